/*
 * Receives the photo bytes that ChangeBgActivity.downloadOriginImage loads and uploads them for
 * background removal. It records the byte length, halves images wider or taller than 3072 pixels
 * and re-encodes them as JPEG at quality 100. It then uploads through the activity's
 * PhotoProcessor, with ExportCallback handling the reply. It writes uploader, originLength and
 * originScale directly on the activity, which goToPay later puts into the order snapshot.
 */
package com.bramerix.identificaitonphoto.ui.change_bg.mvp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.kit.android.utils.ImageUtils;
import app.photo.PhotoProcessor;
import app.ui.changebg.ExportCallback;

import java.io.ByteArrayOutputStream;

public class ImageBytesTarget extends SimpleTarget<byte[]> {
    public final ChangeBgActivity activity;

    public ImageBytesTarget(ChangeBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
        // Created on first use and stored on the activity, so the activity can dispose it on
        // destroy or on back press.
        if (activity.uploader == null) activity.uploader = new PhotoProcessor();
        // Length of the bytes as received, taken before any scaling or re-encoding.
        activity.originLength = resource.length;
        // 宽或高大于 3072 时将图片尺寸缩放为原图1/2
        Bitmap bitmap = BitmapFactory.decodeByteArray(resource, 0, resource.length);
        // Either side over 3072 triggers halving: 4000x3000 becomes 2000x1500 with originScale
        // 0.5, while 3072x3072 stays as it is with 1.0.
        if (bitmap.getWidth() > 3072 || bitmap.getHeight() > 3072) {
            bitmap = ImageUtils.scaleBitmap(bitmap, 0.5f);
            activity.originScale = 0.5;
        } else {
            activity.originScale = 1.0;
        }
        //转码
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The upload is always JPEG under a timestamped ".jpg" name, whatever originSuffix the
        // activity recorded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos); //将bitmap放入字节数组流中
        String fileName = System.currentTimeMillis() + ".jpg";
        byte[] imgBytes = bos.toByteArray();
        //上传原图
        activity.uploader.uploadPic(fileName, imgBytes, new ExportCallback(this));
    }
}
