/*
 * Handles a finished image download on the payment result screen. It confirms the save, shows the
 * album path and stores a download record. The record's non-empty fialPicPath later makes the save
 * button report the picture as already saved.
 */
package app.wx.save;

import android.os.Handler;
import android.widget.Toast;

import com.base.lib.util.ToastUtil;
import app.db.entity.PicDownloadRecordEntity;
import app.db.dao.PicRecordDao;
import app.photo.PhotoProcessor;
import com.kit.android.utils.ImageUtils;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

public class CertSaveAlbumCallback implements PhotoProcessor.DownloadCallback {

  public final WXPayEntryActivity activity;

  public CertSaveAlbumCallback(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onImageDownloaded(PhotoProcessor.ImageResult imageResult) {
    ToastUtil.show(activity, "保存成功", Toast.LENGTH_SHORT);
    activity.hideLoading();
    // The displayed path is resolved from the result's content uri, not taken from filePath.
    String filePath = ImageUtils.getPathFromUri(activity, imageResult.uri);
    // Posting to the main looper lets the binding views change whatever thread delivers the
    // callback.
    new Handler(activity.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        activity.binding.savePathText.setText("证件照保存在：" + filePath);
        activity.binding.saveOrBackText.setText("已保存到相册");
      }
    });
    activity.downloadRecord = new PicDownloadRecordEntity();
    activity.downloadRecord.reflectSavePath = imageResult.filePath;
    activity.downloadRecord.fialPicPath = imageResult.fileName;
    // Concatenation turns the order id into text, so 42 becomes "42"; WXPayEntryActivity.order
    // must already be set.
    activity.downloadRecord.finalPicName =
        WXPayEntryActivity.order.getObj().getId() + "";
    PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), activity.downloadRecord);
  }

  @Override
  public void onError(String message) {
    // No record is written on failure, so the next tap on save tries the download again.
    ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
    activity.hideLoading();
  }
}
