/*
 * Saves a new-background order: download asks the photo processor for the default cut-out by
 * goodsBg's file name, and the bytes come back through onImageBytes. That method decodes,
 * rescales, fills the chosen colour and saves the result to the album through AppNavigator. It
 * then writes a low-quality JPEG into the app's files directory and records that path together
 * with the album location.
 */
package app.pay.orderdetail.item;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.base.lib.util.ToastUtil;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;
import com.kit.android.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.navigation.AppNavigator;
import app.photo.PhotoProcessor;
import app.storage.AppStorage;

/**
 * A new-background order: the clean cut-out from the photo service, scaled back to the original
 * size and filled with the chosen colour, saved in the original format (as the pay result screen
 * does), with a small JPEG copy in the app's files.
 */
public class BitmapSaveClickListener extends OrderSaveClickListener {

    public BitmapSaveClickListener(OrderDetailPayActivity activity) {
        super(activity);
    }

    @Override
    public void download() {
        activity.photoProcessor.downloadDefaultPic(activity.goodsBg.getFile_name(), this);
    }

    @Override
    public void onImageBytes(PhotoProcessor.ImageResult imageResult) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageResult.bytes, 0, imageResult.bytes.length);
        // Scaling by the inverse of the stored scale restores the original size, so a scale of 0.5
        // gives a factor of 2.0; exactly 1.0 skips the step.
        if (activity.goodsBg.getOrginScale() != 1.0d) {
            bitmap = ImageUtils.scaleBitmap(bitmap, (float) (1.0f / activity.goodsBg.getOrginScale()));
        }
        bitmap = ImageUtils.fillBackground(bitmap, activity.goodsBg.getBgColor(), activity.goodsBg.getBgColor());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String suffix = activity.goodsBg.getOriginSuffix();
        AppStorage.PhotoFile photoFile;
        if (suffix != null && suffix.toLowerCase().contains("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            photoFile = new AppStorage.PhotoFile("PICTURE_EFFECT", ".png");
        } else {
            // Quality is 80 when the suffix contains "jpg" and 60 otherwise, including a null
            // suffix; the png test above lowercases the suffix, but this one does not.
            bitmap.compress(Bitmap.CompressFormat.JPEG, suffix != null && suffix.contains("jpg") ? 80 : 60, out);
            photoFile = new AppStorage.PhotoFile("PICTURE_EFFECT");
        }
        photoFile.tag = out.toByteArray();
        AppNavigator.saveImage(activity, photoFile);
        File file = new File(activity.getFilesDir(), System.currentTimeMillis() + ".jpg");
        // Reset so that the quality-20 copy does not follow the album bytes into the local file.
        out.reset();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.toByteArray());
        } catch (IOException e) {
            // A failed write ends here with loading hidden and the message shown; no record is
            // stored, though the album save above has already run.
            onError(e.getMessage());
            return;
        }
        ToastUtil.show(activity, "保存成功", Toast.LENGTH_SHORT);
        // photoFile.extra is recorded as the album path, read after saveImage has run.
        record(file.getAbsolutePath(), photoFile.extra);
        activity.hideLoading();
    }
}
