/*
 * Turns downloaded bytes into the saved certificate photo. Glide decodes them; the bitmap is
 * rescaled by the inverse of the original scale and filled with the chosen background colour. It
 * is then encoded in a format picked from the original suffix and handed to
 * AppNavigator.saveImage. A second, quality-20 JPEG copy goes to the app's files directory, and
 * both locations go into the download record that marks the picture as saved. onResourceReady
 * hides loading as its last step, and onError hides it on failure.
 */
package app.wx.save;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import lib.base.core.log.ErrorLogger;
import com.base.lib.util.ToastUtil;
import app.db.entity.PicDownloadRecordEntity;
import app.db.dao.PicRecordDao;
import app.photo.PhotoProcessor;
import com.kit.android.utils.ImageUtils;
import app.navigation.AppNavigator;
import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;
import app.storage.AppStorage.PhotoFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageSaveCallback implements PhotoProcessor.ImageBytesCallback {

  public final WXPayEntryActivity activity;

  public ImageSaveCallback(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onImageBytes(PhotoProcessor.ImageResult imageResult) {
    // Glide performs the decode, and the rest of the save runs in onResourceReady once the bitmap
    // is ready.
    Glide.with(activity)
    .asBitmap()
            .load(imageResult.bytes)
    .into(new SimpleTarget<Bitmap>() {

      @Override
      public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        //  有缩放
        double scale = activity.goodsBg.getOrginScale();
        // Scales by the inverse, so an original scale of 2.0 gives a factor of 0.5, while 1.0
        // skips scaling.
        if (scale != 1.0d) {
          bitmap = ImageUtils.scaleBitmap(bitmap, (float) (1.0f / scale));
        }
        Bitmap correctBitmap = ImageUtils.fillBackground(bitmap,
            activity.goodsBg.getBgColor(),
            activity.goodsBg.getBgColor());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PhotoFile photoFile;
        // Only the png test lowercases the suffix. "PNG" therefore picks PNG at 100, while "JPG"
        // and a null suffix fall to the quality-60 branch.
        if (activity.goodsBg.getOriginSuffix() != null && activity.goodsBg
            .getOriginSuffix()
            .toLowerCase()
            .contains("png")) {
          correctBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
          photoFile = new PhotoFile("PICTURE_EFFECT", ".png");
        } else if (activity.goodsBg.getOriginSuffix() != null && activity.goodsBg
            .getOriginSuffix()
            .contains("jpg")) {
          correctBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
          photoFile = new PhotoFile("PICTURE_EFFECT");
        } else {
          correctBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
          photoFile = new PhotoFile("PICTURE_EFFECT");
        }
        // toByteArray returns a copy, so the reset further down leaves these album bytes
        // unchanged.
        photoFile.tag = baos.toByteArray();
        AppNavigator.saveImage(activity, photoFile);
        ToastUtil.show(activity, "保存成功", Toast.LENGTH_SHORT);
        // Read after saveImage, so this path and fialPicPath below take whatever value
        // photoFile.extra holds by then.
        activity.binding.savePathText.setText("证件照保存在：" + photoFile.extra);
        activity.binding.saveOrBackText.setText("已保存到相册");

        try {
          final File file = new File(
              BaseApplication.application.getFilesDir().getAbsolutePath()
                  + File.separator
                  + System.currentTimeMillis() + ".jpg");
          // The file is named from the current time in milliseconds; the parent directory and the
          // file are created when absent.
          if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
          }
          // Reuses the stream for a quality-20 JPEG copy, always JPEG whatever format the album
          // copy used.
          baos.reset();
          correctBitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
          try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
          }
          // If writing fails, the exception is logged and filePath keeps the value it arrived
          // with; that value then goes into reflectSavePath.
          imageResult.filePath = file.getAbsolutePath();
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        activity.downloadRecord = new PicDownloadRecordEntity();
        activity.downloadRecord.reflectSavePath = imageResult.filePath;
        // SaveButtonClickListener checks that this is non-empty to decide that the photo is
        // already saved.
        activity.downloadRecord.fialPicPath = photoFile.extra;
        activity.downloadRecord.finalPicName =
            WXPayEntryActivity.order.getObj().getId() + "";

        PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), activity.downloadRecord);
        // Loading is hidden only after the record is stored.
        activity.hideLoading();
      }
    });
  }

  @Override
  public void onError(String message) {
    activity.hideLoading();
    ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
  }
}
