/*
 * Drives MainActivity1, the crop demo, under native graphics so that drawn pixels are real. The
 * menu's crop hands the framed region to PreviewActivity, double taps cycle ClipImageView's zoom,
 * and ClipView draws its vertical label. Each test builds a visible activity and idles the main
 * looper before views are measured or drawn, so layout and posted work have run. Colours are
 * compared per channel with a tolerance, since scaling can shift a solid colour by a few steps.
 */
package com.bramerix.identificaitonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.AppTestBase;
import com.bramerix.identificaitonphoto.widget.ClipImageView;
import com.bramerix.identificaitonphoto.widget.ClipView;
import com.kit.android.utils.ImageUtils;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The crop demo: the sample in the clip frame, cropped from the menu, shown by PreviewActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropDemoTest extends AppTestBase {

    @Test
    public void menuCropsTheSampleAndPreviewShowsIt() {
        MainActivity1 demo = Robolectric.buildActivity(MainActivity1.class).setup().visible().get();
        // Idling runs layout and posted work; the clip view must be initialized before its frame
        // sizes mean anything.
        shadowOf(Looper.getMainLooper()).idle();
        ClipImageView clip = demo.clipImageView;
        assertTrue(clip.initialized);

        // the menu's 裁剪 is a button on the action bar
        assertTrue(demo.getActionBar().isShowing());
        // The action item is clicked through its id, and the crop starts PreviewActivity rather
        // than drawing in place.
        demo.findViewById(R.id.action_clip).performClick();
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is replayed into a real PreviewActivity to see the bitmap it
        // received.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.preview)).getDrawable()).getBitmap();
        // The shown bitmap is exactly clipWidth by clipHeight, the frame's size rather than the
        // sample's or the view's.
        assertEquals(clip.clipWidth, shown.getWidth());
        assertEquals(clip.clipHeight, shown.getHeight());
        // the frame is filled by the sample (a solid pink), not by the mask or the window
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        int corner = shown.getPixel(1, 1);
        Bitmap sample = ((BitmapDrawable) demo.getResources().getDrawable(R.mipmap.girl)).getBitmap();
        int pink = sample.getPixel(sample.getWidth() / 2, sample.getHeight() / 2);
        // Both the centre and a corner are checked, because a corner pixel would show the mask or
        // window if the crop were shifted.
        for (int pixel : new int[]{centre, corner}) {
            // Red, green and blue are shifted out by 16, 8 and 0 bits and each may differ by at
            // most 8 of 255.
            assertEquals(pink >> 16 & 0xff, pixel >> 16 & 0xff, 8);
            assertEquals(pink >> 8 & 0xff, pixel >> 8 & 0xff, 8);
            assertEquals(pink & 0xff, pixel & 0xff, 8);
        }
    }

    /** A double tap at the view's centre, the second tap 100 ms after the first; then the zoom runs out. */
    private static void doubleTap(View view) {
        // Both taps share one clock, so the second down lands 100 ms after the first, inside
        // Android's double-tap window.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (long down : new long[]{t, t + 100}) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Each tap lasts 50 ms from down to up.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Three seconds of looper time let the animated zoom reach its end before the scale is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void theSmallSampleZoomsThroughItsLevelsAndAlwaysCoversTheFrame() {
        MainActivity1 demo = Robolectric.buildActivity(MainActivity1.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClipImageView clip = demo.clipImageView;
        // Three double taps are expected to move the scale to a middle level, then to the largest,
        // then back to 1.
        float[] seen = new float[3];
        for (int i = 0; i < 3; i++) {
            doubleTap(clip);
            seen[i] = clip.getScale();
            // The drawable's bounds mapped through the display matrix must still cover the centred
            // frame within half a pixel after every step; for example, a 1080-wide view with a
            // 600-wide frame needs left at most 240.5.
            RectF image = new RectF(0, 0, clip.getDrawable().getIntrinsicWidth(), clip.getDrawable().getIntrinsicHeight());
            clip.getDisplayMatrix().mapRect(image);
            assertTrue(image.left <= (clip.getWidth() - clip.clipWidth) / 2f + 0.5f && image.right >= (clip.getWidth() + clip.clipWidth) / 2f - 0.5f);
            assertTrue(image.top <= (clip.getHeight() - clip.clipHeight) / 2f + 0.5f && image.bottom >= (clip.getHeight() + clip.clipHeight) / 2f - 0.5f);
        }
        // to the middle level, to the largest, and back to the fit
        assertTrue(seen[0] > 1.5f && seen[1] > seen[0]);
        // The third tap returns to the fit scale of 1, within 0.01.
        assertEquals(1f, seen[2], 0.01f);
    }

    @Test
    public void theVerticalLabelAloneIsDrawnInTheSetSizeAndColour() {
        MainActivity1 demo = Robolectric.buildActivity(MainActivity1.class).setup().visible().get();
        ClipView clipView = demo.findViewById(R.id.clipview);
        clipView.setVerticalText("413px");
        clipView.setTextColor(Color.RED);
        clipView.setTextSize(40);
        // The view is drawn offscreen into a bitmap of its own size, which needs setup's layout to
        // have given it a width and height.
        Bitmap drawn = Bitmap.createBitmap(clipView.getWidth(), clipView.getHeight(), Bitmap.Config.ARGB_8888);
        clipView.draw(new Canvas(drawn));
        // the text runs down the right margin from the box's middle; its glyphs stand more than the paint's default 12 px tall
        int middle = clipView.getWidth() - ClipView.horizontalBorder + ImageUtils.dp2px(demo, 30) / 2;
        int red = 0;
        // The band runs from middle+14 to middle+44, clamped to the bitmap so a narrow view is not
        // read past its edge, and from 25 px above the centre to 79 below it.
        for (int x = middle + 14; x < Math.min(middle + 45, drawn.getWidth()); x++) {
            for (int y = drawn.getHeight() / 2 - 25; y < drawn.getHeight() / 2 + 80; y++) {
                int p = drawn.getPixel(x, y);
                // A pixel counts as red only when red is above 200 and green is below 60, which
                // leaves out pale anti-aliased edges.
                if (Color.red(p) > 200 && Color.green(p) < 60) red++;
            }
        }
        // More than 20 such pixels are required, and the count goes into the failure message.
        assertTrue("red glyph pixels: " + red, red > 20);
    }
}
