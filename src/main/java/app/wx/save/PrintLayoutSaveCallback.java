/*
 * Second step after ImageNormalSaveCallback. It adds the print layout's file name to the
 * activity's download record, writes the record again and ends the loading dialog on either
 * outcome.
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
 * Stores the print layout's file name in the activity's current download record, creating one if
 * none exists yet.
 */
public class PrintLayoutSaveCallback implements PhotoProcessor.ImageBytesCallback {

  public final WXPayEntryActivity activity;

  public PrintLayoutSaveCallback(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onImageBytes(PhotoProcessor.ImageResult imageResult) {
    ToastUtil.show(activity, "排版保存成功", Toast.LENGTH_SHORT);
    // Null when no photo save has set a record on this activity.
    if (activity.downloadRecord == null) {
      activity.downloadRecord = new PicDownloadRecordEntity();
    }
    // Only finalPicPrintPath is set here. fialPicPath, which the save button checks, stays as it
    // was.
    activity.downloadRecord.finalPicPrintPath = imageResult.fileName;
    // Upserts the whole entity again, now with the print path added.
    PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(),
        activity.downloadRecord);
    activity.hideLoading();
  }

  @Override
  public void onError(String message) {
    activity.hideLoading();
    ToastUtil.show(activity, "保存失败", Toast.LENGTH_SHORT);
  }
}
