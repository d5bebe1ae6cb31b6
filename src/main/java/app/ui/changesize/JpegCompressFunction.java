/*
 * RxJava map step that JPEG-encodes a bitmap at quality 100. While the output exceeds maxSizeKb,
 * it re-encodes ten points lower until the next step would fall below the quality floor, and then
 * checks the result against both limits.
 */
package app.ui.changesize;

import android.graphics.Bitmap;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import java.io.ByteArrayOutputStream;

import io.reactivex.functions.Function;

public class JpegCompressFunction implements Function {

    public final Bitmap bitmap;
    public final long maxSizeKb;
    public final int minQuality;
    public final long minSizeKb;

    public JpegCompressFunction(ChangeSize_SelectPhotoActivity activity, Bitmap bitmap, long maxSizeKb, int minQuality, long minSizeKb) {
        this.bitmap = bitmap;
        this.maxSizeKb = maxSizeKb;
        this.minQuality = minQuality;
        this.minSizeKb = minSizeKb;
    }

    /**
     * @return 二维数组：[0] 为 {-1}（质量不低于30）或所用的质量，[1] 为图片数据；大小不在范围内时为 null
     */
    @Override
    public Object apply(Object i) {
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        bitmap.compress(format, quality, out);
        // Sizes use integer KB, so 1023 bytes count as 0. Example with limits 10 to 200: outputs
        // of 500, 300 and 180 KB at qualities 100, 90 and 80 stop the loop at 80, which is at
        // least 30, so [0] is {-1}.
        while (out.size() / 1024 > maxSizeKb && quality >= minQuality && (quality = quality - 10) >= minQuality) {
            out.reset();
            bitmap.compress(format, quality, out);
        }
        return out.size() / 1024 >= minSizeKb && out.size() / 1024 <= maxSizeKb ? quality >= 30 ? new byte[][]{new byte[]{-1}, out.toByteArray()} : new byte[][]{{(byte) quality}, out.toByteArray()} : null;
    }
}
