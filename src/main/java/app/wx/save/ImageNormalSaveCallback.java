/*
 * First step of a two-step save. Once the photo download ends, it writes a fresh download record.
 * It then either chains PrintLayoutSaveCallback, which updates that same record, or hides the
 * loading dialog itself.
 */
package app.wx.save;

import android.widget.Toast;

import com.base.lib.util.ToastUtil;
import app.db.entity.PicDownloadRecordEntity;
import app.db.dao.PicRecordDao;
import app.photo.PhotoProcessor;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

/**
 * The clean ID photo (no outfit) is in the album: shows where, records the save under the order
 * id, then fetches the print layout, when the spec has one, into the same record.
 */
public class ImageNormalSaveCallback implements PhotoProcessor.DownloadCallback {

  public final WXPayEntryActivity activity;
  /**
   * Null skips the print-layout download.
   */
  public final String printName;
  /** the cut code the print layout is taken with (the photo's own) */
  public String appKey = "353d29020f8b99300bfd0f054b62602142a02308";

  public ImageNormalSaveCallback(WXPayEntryActivity activity, String printName) {
    this.activity = activity;
    this.printName = printName;
  }

  @Override
  public void onImageDownloaded(PhotoProcessor.ImageResult imageResult) {
    ToastUtil.show(activity, "保存成功", Toast.LENGTH_SHORT);
    activity.binding.savePathText.setText("证件照保存在：" + imageResult.fileName);
    activity.binding.saveOrBackText.setText("已保存到相册");
    // A new record is made each time, replacing any earlier one on the activity, so
    // PrintLayoutSaveCallback updates the record of this save.
    activity.downloadRecord = new PicDownloadRecordEntity();
    activity.downloadRecord.reflectSavePath = imageResult.filePath;
    activity.downloadRecord.fialPicPath = imageResult.fileName;
    // The order id as a string, e.g. 42 gives "42". WXPayEntryActivity.order must already be set,
    // as PayActivity.onPaid does.
    activity.downloadRecord.finalPicName = WXPayEntryActivity.order.getObj().getId() + "";
    PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), activity.downloadRecord);
    if (printName != null) {
      activity.photoProcessor.downloadPicBytes(appKey, printName, true, new PrintLayoutSaveCallback(activity));
    } else {
      // When the print layout is fetched, PrintLayoutSaveCallback hides the dialog instead.
      activity.hideLoading();
    }
  }

  @Override
  public void onError(String message) {
    ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
    activity.hideLoading();
  }
}
