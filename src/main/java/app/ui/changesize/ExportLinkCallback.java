/*
 * Upload callback for the resize screen that acts only in onError. The message "204" logs the
 * compressor's originPicUrl, records it and the picKey under a key made of the uri plus both size
 * limits, stores the byte count of the exported data, hides loading and starts payment. Any other
 * message logs, hides loading and shows an export-failed toast.
 */
package app.ui.changesize;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import app.photo.PhotoProcessor;
import com.base.lib.util.ToastUtil;
import common.util.LogUtil;

public class ExportLinkCallback implements PhotoProcessor.UploadCallback {

    public final ChangeSize_SelectPhotoActivity activity;
    public final Uri uri;
    public final long minSizeKb;
    public final long maxSizeKb;
    public final byte[] data;

    public ExportLinkCallback(ChangeSize_SelectPhotoActivity activity, Uri uri, long minSizeKb,
                              long maxSizeKb, byte[] data) {
        this.activity = activity;
        this.uri = uri;
        this.minSizeKb = minSizeKb;
        this.maxSizeKb = maxSizeKb;
        this.data = data;
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onError(String message) {
        if (message.equals("204")) {
            String link = "导出链接：" + activity.compressor.originPicUrl;
            Log.e(LogUtil.TAG, link);
            // 记录导出链接和picKey
            activity.imageUrlMap.put(uri.toString() + minSizeKb + maxSizeKb, activity.compressor.originPicUrl);
            activity.fileNameMap.put(uri.toString() + minSizeKb + maxSizeKb, activity.compressor.picKey);
            activity.hideLoading();
            // fileSize is the length in bytes of the compressed output, not in KB.
            activity.fileSize = data.length;
            activity.startPay(uri, minSizeKb, maxSizeKb);
        } else {
            Log.e(LogUtil.TAG, message);
            activity.hideLoading();
            ToastUtil.show(activity, "导出失败，请重新设置文件大小", Toast.LENGTH_SHORT);
        }
    }
}
