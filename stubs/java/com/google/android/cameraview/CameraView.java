package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.google.android.cameraview.CameraView (the camera preview view; the camera is a
 * device and the library is not served): a plain view the camera screen's layout inflates. Its
 * "sensor" is the view itself: takePicture, while started, hands the callbacks a JPEG of what the
 * view draws (480x640 before layout), as the fork's 5-argument onPictureTaken with the
 * take-or-gallery flag 1 (taken) and rotation 0.
 */
public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    final List<Callback> callbacks = new ArrayList<>();
    boolean opened;
    int facing = FACING_BACK;
    boolean autoFocus;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        if (!opened) {
            opened = true;
            for (Callback c : callbacks) c.onCameraOpened(this);
        }
    }

    public void stop() {
        if (opened) {
            opened = false;
            for (Callback c : callbacks) c.onCameraClosed(this);
        }
    }

    public void takePicture() {
        if (!opened) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(getWidth() > 0 ? getWidth() : 480, getHeight() > 0 ? getHeight() : 640, Bitmap.Config.ARGB_8888);
        draw(new Canvas(frame));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(this, jpeg.toByteArray(), 1, facing, 0);
    }

    public int getFacing() {
        return facing;
    }

    /**
     * This stub only stores the value; in the cameraview library an open camera is closed and
     * reopened on the new lens, which fires both callbacks.
     */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    /**
     * Only stored and never read in this stub, whereas the library sets the camera's focus mode.
     */
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data, int takeOrGallery, int facing, int degree) {
        }
    }
}
