/*
 * Carries out order actions for a host screen that it holds weakly. pay reopens the pay screen
 * from the order's snapshot JSON, and cancel calls the server and reports through listener.
 * download picks a fetch route by order type, then stores a download record and notifies listener
 * on the UI thread. position is shared state: each download sets it at the start and reads it at
 * the end, so overlapping downloads both report the latest row.
 */
package app.order.list;

import android.net.Uri;
import android.widget.Toast;

import com.base.lib.util.ToastUtil;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsChangeSize;
import com.bramerix.identificaitonphoto.goods.GoodsSnapShot;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.pay.entity.OrderVo;
import com.google.gson.Gson;
import com.zalroren.http.bean.res.CancelOrder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.base.lib.mvvm.view.BaseActivity;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.navigation.AppNavigator;
import app.net.callback.ApiCallback;
import app.photo.PhotoProcessor;

/**
 * The actions on one order of the list or the detail screen: pay it again, cancel it, and save
 * the clean photo of a paid one. activity is the screen that hosts them.
 */
public class OrderActions {
    /**
     * Every use calls get() without a null check, so these actions may only run while the host
     * screen is alive.
     */
    public final WeakReference<BaseActivity> activity;
    /** The saved photos' gallery uris by file name. */
    public final Map<String, Uri> downloadedFiles = new HashMap<>();
    public OnItemActionListener listener;
    /** The row of the order being saved (-1 on the detail screen). */
    public int position;
    public PhotoProcessor downloader;

    public interface OnItemActionListener {
        /** The order at position was saved. */
        void onItemChanged(int position);

        /** The order was cancelled. */
        void onRefresh();
    }

    public OrderActions(BaseActivity host) {
        activity = new WeakReference<>(host);
    }

    /**
     * Opens the pay screen again for the unpaid order, with its money, goods and type.
     */
    public void pay(OrderVo order, int requestCode) {
        // The extend JSON is parsed as a GoodsSnapShot only for the goods name and outline text
        // that the pay screen shows.
        GoodsSnapShot snapShot = new Gson().fromJson(order.getExtendJson(), GoodsSnapShot.class);
        PayActivity.startRepay(activity.get(), order.getMoney().doubleValue(), order.getExtendJson(),
                snapShot.getGoodsName(), snapShot.getGoodsOutlineText(), order.getType(), requestCode, order.getId());
    }

    /**
     * Cancels the unpaid order on the server (DELETE v1/order/{id}); listener.onRefresh() once it
     * is gone, else the server's message.
     */
    public void cancel(OrderVo order) {
        // The id is sent as a string; success means the response field success equals "1", and any
        // other value shows the server's msg instead.
        AppNavigator.subscribe(new OrdersModel().api.cancelOrder(order.getId() + ""), new ApiCallback<CancelOrder>() {
            @Override
            public void onNext(CancelOrder res) {
                if ("1".equals(res.success)) {
                    if (listener != null) listener.onRefresh();
                } else {
                    ToastUtil.show(activity.get(), res.msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Saves the clean photo of the paid order to the album and records it under the order id. A
     * change-background order is rebuilt from its cut-out by PhotoSaver; an ID photo is fetched by
     * its file name, a crop or a file-size order from its URL.
     */
    public void download(final OrderVo order, int position) {
        // Stored in a field because the success callback reads OrderActions.this.position later,
        // not the argument.
        this.position = position;
        // Created on first use and reused for later saves; the fragment disposes it in onDestroy.
        if (downloader == null) {
            downloader = new PhotoProcessor();
        }
        activity.get().showLoading("下载中");
        // Type 2 takes its own route: PhotoSaver rebuilds the picture from the default cut-out and
        // records it, so the shared callback below is not built for it.
        if (order.getType() == 2) {
            GoodsBg goodsBg = new Gson().fromJson(order.getExtendJson(), GoodsBg.class);
            downloader.downloadDefaultPic(goodsBg.getFile_name(), new PhotoSaver(this, goodsBg, order));
            return;
        }
        PhotoProcessor.DownloadCallback saved = new PhotoProcessor.DownloadCallback() {
            @Override
            public void onImageDownloaded(final PhotoProcessor.ImageResult result) {
                // Download callbacks may arrive off the main thread, so the database write, toast,
                // listener and hideLoading all run on the UI thread.
                activity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PicDownloadRecordEntity record = new PicDownloadRecordEntity();
                        record.reflectSavePath = result.filePath;
                        // The record is keyed by the order id as a string (order 42 is stored
                        // under "42"); the result's filePath goes to reflectSavePath and its
                        // fileName to fialPicPath.
                        record.finalPicName = order.getId() + "";
                        record.fialPicPath = result.fileName;
                        PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), record);
                        ToastUtil.show(activity.get(), "保存成功", Toast.LENGTH_SHORT);
                        if (listener != null) listener.onItemChanged(OrderActions.this.position);
                        activity.get().hideLoading();
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                activity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.get().hideLoading();
                        ToastUtil.show(activity.get(), msg, Toast.LENGTH_SHORT);
                    }
                });
            }
        };
        GoodsSnapShot snapShot = new Gson().fromJson(order.getExtendJson(), GoodsSnapShot.class);
        // Type 3 loads the snapshot's img_wm_url; type 4 loads the same URL with ".png" when the
        // GoodsChangeSize origin suffix contains "png", else ".jpg"; any other type is downloaded
        // by its file name, with one cut key for type 1 and another for the rest.
        if (order.getType() == 3) {
            downloader.loadImageFromUrl(snapShot.getImg_wm_url(), saved);
        } else if (order.getType() == 4) {
            downloader.loadImageFromUrlWithKey(snapShot.getImg_wm_url(),
                    new Gson().fromJson(order.getExtendJson(), GoodsChangeSize.class).getOriginSuffix().contains("png") ? ".png" : ".jpg", saved);
        } else {
            downloader.downloadPic(order.getType() == 1 ? "f6aa78100e428dfd7365ead3b57f9a0dfd2df298"
                    : "3592c880c484ed460c9f7d46fa5d4c6d66f23596", snapShot.getFile_name(), saved);
        }
    }
}
