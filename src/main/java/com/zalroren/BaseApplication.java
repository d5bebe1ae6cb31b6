/*
 * Sets up process-wide services once when the app process starts. It stores the instance,
 * initializes the utility library and reads the channel from manifest metadata. It sets up
 * analytics unless the channel names Yingyongbao, starts the device-identifier libraries, then
 * runs and clears tasks queued on the shared TaskManager. getChannel caches its result in a static
 * field, so later calls skip the PackageManager lookup.
 */
package com.zalroren;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.JLibrary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.task.TaskManager;
import app.device.info.DeviceInfo;

public class BaseApplication extends Application {

    /**
     * 当前的 Application 实例，在 onCreate 中赋值
     */
    public static Application application;

    /**
     * 渠道名称
     */
    public static String channel;
    public static String umengAppKey;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The utilcode library starts itself from its manifest's provider; no library manifest is merged here.
        Utils.init(this);
        String channelName = getChannel(this);
        // Both sides are lowercased, so a channel containing "yingyongbao" in any letter case
        // skips analytics setup.
        if (channelName != null && !channelName.toLowerCase().contains("Yingyongbao".toLowerCase())) {
            //UMENG
            Context context = BaseApplication.application;
            String appKey = umengAppKey;
            // The key is read once from UMENG_APPKEY metadata and cached; on lookup failure an
            // empty key is passed and nothing is cached.
            if (appKey == null) {
                try {
                    appKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY");
                    umengAppKey = appKey;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    appKey = "";
                }
            }
            UMConfigure.init(context, appKey, channelName, UMConfigure.DEVICE_TYPE_PHONE, null);
            //统计
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);
        }

        // Failures are printed and swallowed so the queued tasks below still run; if InitEntry
        // throws, initPhone is skipped.
        try {
            JLibrary.InitEntry(this);
            DeviceInfo.initPhone(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Double-checked creation under the class lock keeps a single TaskManager if another
        // thread creates it at the same time.
        if (TaskManager.instance == null) {
            synchronized (TaskManager.class) {
                if (TaskManager.instance == null) {
                    TaskManager.instance = new TaskManager();
                }
            }
        }
        TaskManager taskManager = TaskManager.instance;
        // 执行并清空等待中的任务
        synchronized (taskManager) {
            if (taskManager.tasks.size() > 0) {
                // The size is re-read each step, so tasks appended during the loop also run before
                // the clear.
                for (int i = 0; i < taskManager.tasks.size(); i++) {
                    taskManager.tasks.get(i).run();
                }
                taskManager.tasks.clear();
            }
        }
    }


    /**
     * 根据manifest的UMENG_CHANNEL来获取渠道
     *
     * @param context context
     * @return 渠道名称
     */
    public static String getChannel(Context context) {
        if (channel != null) {
            return channel;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.getString("UMENG_CHANNEL");
            if (TextUtils.isEmpty(channel)) {
                // A numeric channel makes getString return null, so the int is read instead, e.g.
                // 1001 becomes "1001"; an absent key yields "0".
                channel = info.metaData.getInt("UMENG_CHANNEL") + "";
            }
            return channel;
        } catch (Exception e) {
            // Errors such as a missing metadata bundle return "" without caching, so the next call
            // retries.
            e.printStackTrace();
        }
        return "";
    }

}
