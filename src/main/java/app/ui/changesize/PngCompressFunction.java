/*
 * RxJava map step that first tries a lossless PNG encode and returns it with marker -2 when its
 * size falls within the limits. Otherwise it switches to the same JPEG quality descent as
 * JpegCompressFunction, starting from the oversized PNG output.
 */
package app.ui.changesize;

import android.graphics.Bitmap;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import java.io.ByteArrayOutputStream;

import io.reactivex.functions.Function;

public class PngCompressFunction implements Function {

    public final Bitmap bitmap;
    public final long minSizeKb;
    public final long maxSizeKb;
    public final int minQuality;

    public PngCompressFunction(ChangeSize_SelectPhotoActivity activity, Bitmap bitmap, long minSizeKb, long maxSizeKb, int minQuality) {
        this.bitmap = bitmap;
        this.minSizeKb = minSizeKb;
        this.maxSizeKb = maxSizeKb;
        this.minQuality = minQuality;
    }

    /**
     * 如果PNG图片大小已在指定范围内 则直接返回 否则改用JPEG逐步压缩
     *
     * @return 二维数组：[0] 为 {-2}（PNG）、{-1}（质量不低于30）或所用的质量，[1] 为图片数据；大小不在范围内时为 null
     */
    @Override
    public Object apply(Object i) {
        int quality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (stream.size() / 1024 >= minSizeKb && stream.size() / 1024 <= maxSizeKb) {
            return new byte[][]{{-2}, stream.toByteArray()};
        }
        // The first test compares the PNG size, so a PNG below minSizeKb skips the loop and ends
        // out of range. Each later pass holds a JPEG at quality 90, 80 and so on.
        while (stream.size() / 1024 > maxSizeKb && quality >= minQuality && (quality = quality - 10) >= minQuality) {
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        // A null out-of-range result reaches the observer's onError, since RxJava 2's map rejects
        // null values.
        return stream.size() / 1024 >= minSizeKb &&
                stream.size() / 1024 <= maxSizeKb ? quality >= 30 ? new byte[][]{new byte[]{-1}, stream.toByteArray()} :
                new byte[][]{{(byte) quality}, stream.toByteArray()} : null;
    }
}
