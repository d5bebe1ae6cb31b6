/*
 * Handles a finished URL image load on the payment result screen. It confirms the save and shows
 * the result's filePath as given. It then stores a download record so that later save taps report
 * the picture as already saved.
 */
package app.wx.save;

import android.os.Handler;
import android.widget.Toast;

import com.base.lib.util.ToastUtil;
import app.db.entity.PicDownloadRecordEntity;
import app.db.dao.PicRecordDao;
import app.photo.PhotoProcessor;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

public class CertSaveUrlCallback implements PhotoProcessor.DownloadCallback {

  public final WXPayEntryActivity activity;

  public CertSaveUrlCallback(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onImageDownloaded(PhotoProcessor.ImageResult imageResult) {
    ToastUtil.show(activity, "保存成功", Toast.LENGTH_SHORT);
    activity.hideLoading();
    String filePath = imageResult.filePath;
    // Text is changed on the main looper whatever thread calls back.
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
    // finalPicName is the order id as text; WXPayEntryActivity.order must already be set.
    activity.downloadRecord.finalPicName =
        WXPayEntryActivity.order.getObj().getId() + "";
    PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), activity.downloadRecord);
  }

  @Override
  public void onError(String message) {
    // No record is stored on error, which leaves the save button free to retry.
    ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
    activity.hideLoading();
  }
}
