/*
 * Static helpers for bitmaps, display units and picked images. Scaling, rotating and mirroring
 * each build a Matrix and pass it to one shared transform, which copies the whole source through
 * it with filtering. The other helpers draw onto a fresh canvas, hand the work to Glide, or query
 * the content resolver.
 */
package com.kit.android.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class ImageUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 is 27.5, and plus 0.5 it becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also reflects the user's font size setting, so the same sp gives more
        // pixels when the system text is larger.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        // A scale of 0.5 on a 400x300 bitmap gives a 200x150 result.
        matrix.postScale(scale, scale);
        return transform(bitmap, matrix);
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        // The result is sized to the rotated bounds, so 90 degrees turns a 400x300 bitmap into a
        // 300x400 one.
        matrix.postRotate(degree);
        return transform(bitmap, matrix);
    }

    /**
     * Flipped left to right, as a front camera's picture must be.
     */
    public static Bitmap mirror(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scaling x by -1 flips the image; createBitmap shifts it back into view, so the output
        // keeps the source's size.
        matrix.postScale(-1, 1);
        return transform(bitmap, matrix);
    }

    private static Bitmap transform(Bitmap bitmap, Matrix matrix) {
        // filter set to true smooths pixels when scaling or rotating. When the source is immutable
        // and the matrix changes nothing, createBitmap can return the source itself instead of a
        // copy.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A new bitmap of the same size: a top-to-bottom gradient of the two colours with the bitmap
     * drawn over it, so its transparent parts show the colour (the same colour twice fills it).
     */
    public static Bitmap fillBackground(Bitmap bitmap, int topColor, int bottomColor) {
        // ARGB_8888 is used whatever the source's config, so the bitmap's alpha blends over the
        // gradient at full depth.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{topColor, bottomColor});
        background.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        background.draw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
        return result;
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, int radiusPx) {
        // BitmapPoolAdapter pools nothing, so each call allocates its own result.
        return TransformationUtils.roundedCorners(new BitmapPoolAdapter(), bitmap, radiusPx);
    }

    /**
     * The file path behind a picked image: a file uri's own path, or the media store's DATA
     * column of a content uri; null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file uri already carries its path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // DATA is the only column requested, which is why the value is read from index 0.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null, and the finally block closes the cursor on every path,
            // including when getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
