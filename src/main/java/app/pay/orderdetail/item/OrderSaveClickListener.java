/*
 * Saves a paid order's photo on tap; subclasses change only download(). onClick stops if the
 * activity already holds a record with a saved path; otherwise it shows loading, creates the
 * processor on first use and calls download(). The processor answers through onImageDownloaded,
 * onImageBytes or onError. When printName is set, a second request for the print layout follows
 * and updates the same record. Every path ends by hiding the loading.
 */
package app.pay.orderdetail.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.base.lib.util.ToastUtil;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.photo.PhotoProcessor;

/**
 * Saves a paid crop order's photo (its uploaded crop) to the album, as the pay result screen does,
 * and records it under the order id; the other goods' listeners change only what is fetched. A
 * certificate photo then fetches its print layout (printName) into the same record.
 */
public class OrderSaveClickListener implements View.OnClickListener, PhotoProcessor.DownloadCallback,
        PhotoProcessor.ImageBytesCallback {
    public final OrderDetailPayActivity activity;
    /** the cut code the clean photo and its print layout are taken with (certificate photos) */
    public String appKey;
    public String printName;

    public OrderSaveClickListener(OrderDetailPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A record with a non-empty album path means the order was already saved, so a second tap
        // only tells the user to look in the album.
        if (activity.picDownloadRecordEntity != null && !TextUtils.isEmpty(activity.picDownloadRecordEntity.fialPicPath)) {
            ToastUtil.show(activity, "已保存，请前往相册查看", Toast.LENGTH_SHORT);
            return;
        }
        activity.showLoading("下载中");
        if (activity.photoProcessor == null) {
            activity.photoProcessor = new PhotoProcessor();
        }
        download();
    }

    public void download() {
        activity.photoProcessor.loadImageFromUrl(activity.goodsClip.getImg_wm_url(), this);
    }

    @Override
    public void onImageDownloaded(PhotoProcessor.ImageResult imageResult) {
        ToastUtil.show(activity, "保存成功", Toast.LENGTH_SHORT);
        record(imageResult.filePath, imageResult.fileName);
        // Only the certificate subclasses set printName; the layout request reuses appKey, passes
        // true, and answers through onImageBytes.
        if (printName != null) {
            activity.photoProcessor.downloadPicBytes(appKey, printName, true, this);
        } else {
            activity.hideLoading();
        }
    }

    /** The print layout is in the album too. */
    @Override
    public void onImageBytes(PhotoProcessor.ImageResult imageResult) {
        ToastUtil.show(activity, "排版保存成功", Toast.LENGTH_SHORT);
        // Relies on record() having created picDownloadRecordEntity in the first step; the print
        // file name is added and the same entity is written again.
        activity.picDownloadRecordEntity.finalPicPrintPath = imageResult.fileName;
        PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), activity.picDownloadRecordEntity);
        activity.hideLoading();
    }

    /** The local copy (shown) and the album location (the saved path) of the order's photo. */
    public void record(String localPath, String albumPath) {
        // A new entity replaces any earlier one and is keyed by the id of the static signOrder as
        // a string, so order 42 is stored under "42".
        activity.picDownloadRecordEntity = new PicDownloadRecordEntity();
        activity.picDownloadRecordEntity.reflectSavePath = localPath;
        activity.picDownloadRecordEntity.fialPicPath = albumPath;
        activity.picDownloadRecordEntity.finalPicName = OrderDetailPayActivity.signOrder.getObj().getId() + "";
        PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), activity.picDownloadRecordEntity);
        // The screen's save-path label is updated to the album location just recorded.
        activity.binding.savePath.setText("保存路径：" + albumPath);
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
    }
}
