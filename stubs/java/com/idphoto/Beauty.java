package com.idphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Stand-in for the vendor beauty SDK's local beauty call (a native library, not served). The
 * face-shape levels (eyes, face, mouth) need the SDK's face model and are not drawn; whitening
 * (skinwhite) lifts the brightness and soft skin (skinsoft) lowers the contrast, each by its level
 * (0 to 100 on the editor's slider). The intermediate data is the service's and is not read.
 */
public class Beauty {
    public static Bitmap beauty(FairLevel level, byte[] intermediate, Bitmap source) {
        float lift = (float) (level.getSkinwhite() * 0.6);
        float contrast = (float) (1 - level.getSkinsoft() * 0.004);
        float offset = lift + 128 * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix(new float[] {
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
