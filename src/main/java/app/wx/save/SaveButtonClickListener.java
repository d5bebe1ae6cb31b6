/*
 * Starts saving the finished photo when the save button is tapped. Five separate checks each
 * handle one goods field on the activity. For each non-null field, the check either reports that a
 * download record already exists, or shows loading, creates the shared PhotoProcessor if needed
 * and starts the download with a matching callback. The checks are independent ifs, so every
 * non-null field is handled in turn. A click event is reported on every tap.
 */
package app.wx.save;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.base.lib.util.ToastUtil;
import app.photo.PhotoProcessor;
import app.upload.EventReporter;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

public class SaveButtonClickListener implements View.OnClickListener {

  public final WXPayEntryActivity activity;

  public SaveButtonClickListener(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Every branch treats a record with a non-empty fialPicPath as already saved. The callbacks
    // create that record, so a second tap only shows the toast.
    if (activity.goodsCreateCertNoCloth != null) {
      if (activity.downloadRecord != null && !TextUtils.isEmpty(activity.downloadRecord.fialPicPath)) {
        ToastUtil.show(activity, "已保存，请前往相册查看", Toast.LENGTH_SHORT);
      } else {
        String imgName = activity.goodsCreateCertNoCloth.getFile_name();
        String printName = activity.goodsCreateCertNoCloth.getFile_name_print();
        activity.showLoading("下载中");
        // The processor is created lazily and kept on the activity, where all branches and later
        // taps share it.
        if (activity.photoProcessor == null) {
          activity.photoProcessor = new PhotoProcessor();
        }
        // The first argument is a fixed string that differs between the no-cloth and cloth
        // branches; printName goes to the callback.
        activity.photoProcessor.downloadPic("3592c880c484ed460c9f7d46fa5d4c6d66f23596", imgName,
            new ImageNormalSaveCallback(activity, printName));
      }
    }
    if (activity.goodsCreateCertCloth != null) {
      if (activity.downloadRecord != null && !TextUtils.isEmpty(activity.downloadRecord.fialPicPath)) {
        ToastUtil.show(activity, "已保存，请前往相册查看", Toast.LENGTH_SHORT);
      } else {
        String imgName = activity.goodsCreateCertCloth.getFile_name();
        String printName = activity.goodsCreateCertCloth.getFile_name_print();
        activity.showLoading("下载中");
        if (activity.photoProcessor == null) {
          activity.photoProcessor = new PhotoProcessor();
        }
        activity.photoProcessor.downloadPic("f6aa78100e428dfd7365ead3b57f9a0dfd2df298", imgName,
            new ImageFrontSaveCallback(activity, printName));
      }
    }
    if (activity.goodsBg != null) {
      if (activity.downloadRecord != null && !TextUtils.isEmpty(activity.downloadRecord.fialPicPath)) {
        ToastUtil.show(activity, "已保存，请前往相册查看", Toast.LENGTH_SHORT);
      } else {
        activity.showLoading("下载中");
        if (activity.photoProcessor == null) {
          activity.photoProcessor = new PhotoProcessor();
        }
        // The bytes come back to ImageSaveCallback, which re-encodes them before saving.
        activity.photoProcessor.downloadDefaultPic(activity.goodsBg.getFile_name(), new ImageSaveCallback(activity));
      }
    }
    if (activity.goodsClip != null) {
      if (activity.downloadRecord != null && !TextUtils.isEmpty(activity.downloadRecord.fialPicPath)) {
        ToastUtil.show(activity, "已保存，请前往相册查看", Toast.LENGTH_SHORT);
      } else {
        activity.showLoading("下载中");
        if (activity.photoProcessor == null) {
          activity.photoProcessor = new PhotoProcessor();
        }
        // Loads the watermarked URL; CertSaveUrlCallback shows the path and records the result.
        activity.photoProcessor.loadImageFromUrl(activity.goodsClip.getImg_wm_url(), new CertSaveUrlCallback(activity));
      }
    }
    if (activity.goodsChangeSize != null) {
      if (activity.downloadRecord != null && !TextUtils.isEmpty(activity.downloadRecord.fialPicPath)) {
        ToastUtil.show(activity, "已保存，请前往相册查看", Toast.LENGTH_SHORT);
      } else {
        activity.showLoading("下载中");
        // Defaults to .jpg and switches to .png only when the suffix mentions png and neither jpg
        // nor jpeg. "png" gives .png, while "jpeg" or "webp" gives .jpg. getOriginSuffix must not
        // be null here.
        String suffix = ".jpg";
        if (!activity.goodsChangeSize.getOriginSuffix().contains("jpg") && !activity.goodsChangeSize
            .getOriginSuffix()
            .contains("jpeg") && activity.goodsChangeSize.getOriginSuffix().contains("png")) {
          suffix = ".png";
        }
        if (activity.photoProcessor == null) {
          activity.photoProcessor = new PhotoProcessor();
        }
        activity.photoProcessor.loadImageFromUrlWithKey(activity.goodsChangeSize.getImg_wm_url(), suffix,
            new CertSaveAlbumCallback(activity));
      }
    }

    // Reported on every tap, even when nothing was downloaded.
    EventReporter eventReporter = new EventReporter();
    eventReporter.reportButtonClick("click-save");

  }
}
