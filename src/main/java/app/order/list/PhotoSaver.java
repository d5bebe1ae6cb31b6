/*
 * Finishes saving a processed order photo. Glide decodes the returned image bytes into a bitmap.
 * The bitmap is rescaled and filled with the goods background colour, then encoded in a format
 * chosen from the original suffix and saved through AppNavigator. The saved URI is recorded in
 * orderActions.downloadedFiles by file name. A low-quality JPEG copy is written to the app files
 * directory, and a download record pointing to it is upserted. The code then shows a toast,
 * notifies the item listener and hides the loading indicator. The success path and onError both
 * end by hiding loading, so the caller is expected to have shown it.
 */
package app.order.list;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.pay.entity.OrderVo;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.goods.GoodsBg;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.photo.PhotoProcessor.ImageBytesCallback;
import app.photo.PhotoProcessor.ImageResult;
import app.storage.AppStorage.PhotoFile;
import lib.base.core.log.ErrorLogger;
import com.base.lib.util.ToastUtil;
import com.kit.android.utils.ImageUtils;
import app.navigation.AppNavigator;

public class PhotoSaver implements ImageBytesCallback {
    public final OrderActions orderActions;
    public final GoodsBg goodsBg;
    public final OrderVo order;

    @Override
    public void onImageBytes(ImageResult result) {
        Glide.with(orderActions.activity.get()).asBitmap().load(result.bytes).into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                Bitmap bitmap = (Bitmap) resource;

                // Undoes the original scale, e.g. an orginScale of 2.0 gives a factor of 0.5; at
                // exactly 1.0 the bitmap is left as decoded.
                if (goodsBg.getOrginScale() != 1.0d) {
                    float scale = (float) (1.0 / goodsBg.getOrginScale());
                    bitmap = ImageUtils.scaleBitmap(bitmap, scale);
                }

                bitmap = ImageUtils.fillBackground(bitmap, goodsBg.getBgColor(), goodsBg.getBgColor());

                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                PhotoFile photoFile;

                // Only the png check ignores case, so a suffix like "JPG" falls to the last
                // branch, as does a null suffix, and is saved as JPEG at quality 60.
                if (goodsBg.getOriginSuffix() != null && goodsBg.getOriginSuffix().toLowerCase().contains("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    photoFile = new PhotoFile("PICTURE_EFFECT", ".png");
                } else if (goodsBg.getOriginSuffix() != null && goodsBg.getOriginSuffix().contains("jpg")) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                    photoFile = new PhotoFile("PICTURE_EFFECT");
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                    photoFile = new PhotoFile("PICTURE_EFFECT");
                }

                // The encoded bytes travel to saveImage on the PhotoFile's tag field.
                photoFile.tag = baos.toByteArray();
                Uri uri = AppNavigator.saveImage(orderActions.activity.get(), photoFile);
                orderActions.downloadedFiles.put(goodsBg.getFile_name(), uri);

                // Keep a low-quality JPEG copy in the app's files dir for the download record
                try {
                    // The name comes from the current time in milliseconds, so two saves in the
                    // same millisecond would share a file.
                    File file = new File(BaseApplication.application.getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");

                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }

                    // The stream is reused; its earlier bytes were already copied into
                    // photoFile.tag, so resetting does not affect the saved image.
                    baos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(baos.toByteArray());
                    fos.flush();
                    fos.close();

                    // This is set only when the copy is written, so after an exception the record
                    // below stores whatever filePath held before.
                    result.filePath = file.getAbsolutePath();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }

                PicDownloadRecordEntity picDownloadRecordEntity = new PicDownloadRecordEntity();
                picDownloadRecordEntity.reflectSavePath = result.filePath;
                // The record is keyed to the order id as a string, and the upsert replaces any
                // existing record for the same key.
                picDownloadRecordEntity.finalPicName = order.getId() + "";
                picDownloadRecordEntity.fialPicPath = photoFile.extra;
                PicRecordDao.STORE.upsert(DownloadDb.instance.getPicDownloadRecordDao(), picDownloadRecordEntity);

                ToastUtil.show(orderActions.activity.get(), "保存成功", Toast.LENGTH_SHORT);

                // The listener is optional; when present it is told which position changed so that
                // row can refresh.
                if (orderActions.listener != null) orderActions.listener.onItemChanged(orderActions.position);

                orderActions.activity.get().hideLoading();
            }
        });
    }

    /**
     * On failure, loading is hidden first, then the error text is shown as a toast.
     */
    @Override
    public void onError(String error) {
        orderActions.activity.get().hideLoading();
        ToastUtil.show(orderActions.activity.get(), error, Toast.LENGTH_SHORT);
    }

    public PhotoSaver(OrderActions orderActions, GoodsBg goodsBg, OrderVo order) {
        this.orderActions = orderActions;
        this.goodsBg = goodsBg;
        this.order = order;
    }
}
