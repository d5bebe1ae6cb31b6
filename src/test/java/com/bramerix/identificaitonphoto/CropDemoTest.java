package com.bramerix.identificaitonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.AppTestBase;
import com.bramerix.identificaitonphoto.widget.ClipImageView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The crop demo: the sample in the clip frame, cropped from the menu, shown by PreviewActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropDemoTest extends AppTestBase {

    @Test
    public void menuCropsTheSampleAndPreviewShowsIt() {
        MainActivity1 demo = Robolectric.buildActivity(MainActivity1.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ClipImageView clip = demo.clipImageView;
        assertTrue(clip.initialized);

        // the menu's 裁剪 is a button on the action bar
        assertTrue(demo.getActionBar().isShowing());
        demo.findViewById(R.id.action_clip).performClick();
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.preview)).getDrawable()).getBitmap();
        assertEquals(clip.clipWidth, shown.getWidth());
        assertEquals(clip.clipHeight, shown.getHeight());
        // the frame is filled by the sample (a solid pink), not by the mask or the window
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        int corner = shown.getPixel(1, 1);
        Bitmap sample = ((BitmapDrawable) demo.getResources().getDrawable(R.mipmap.girl)).getBitmap();
        int pink = sample.getPixel(sample.getWidth() / 2, sample.getHeight() / 2);
        for (int pixel : new int[]{centre, corner}) {
            assertEquals(pink >> 16 & 0xff, pixel >> 16 & 0xff, 8);
            assertEquals(pink >> 8 & 0xff, pixel >> 8 & 0xff, 8);
            assertEquals(pink & 0xff, pixel & 0xff, 8);
        }
    }
}
