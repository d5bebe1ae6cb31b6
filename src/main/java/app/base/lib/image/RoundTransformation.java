/*
 * Draws the source bitmap through a clamped shader onto a same-size pooled bitmap as a rounded
 * rectangle, so only the area inside the margin is painted and its corners are rounded. The dp
 * constructor converts to pixels and delegates to the pixel constructor. equals, hashCode and the
 * disk cache key are all built from radius and margin, so two instances with equal values count as
 * the same transformation for caching.
 */
package app.base.lib.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners, inset by margin.
 */
public class RoundTransformation extends BitmapTransformation {
    public final int radius;
    public final int margin;

    /**
     * radius in dp.
     */
    public RoundTransformation(int radius) {
        // Converts dp to px by rounding to nearest: radius 3 at density 1.5 gives 4.5 + 0.5 = 5.0,
        // so 5 px. The density comes from the system display metrics, and the margin is fixed at
        // 0.
        this(null, (int) (radius * Resources.getSystem().getDisplayMetrics().density + 0.5f), 0);
    }

    /**
     * radius and margin in px.
     */
    public RoundTransformation(Context context, int radius, int margin) {
        // The context argument is not kept. Only the two pixel values are stored.
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's width and height. outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle runs from margin to size minus margin on each axis. For example, a 100x100
        // source with margin 5 paints 5 to 95, and the shader maps source pixels one-to-one.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This key text must change whenever equals changes. Radius 20 and margin 0 give
        // "RoundTransformation20,0".
        messageDigest.update(("RoundTransformation" + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && ((RoundTransformation) o).radius == radius
                && ((RoundTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ("RoundTransformation" + radius + "," + margin).hashCode();
    }
}
