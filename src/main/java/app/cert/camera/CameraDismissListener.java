package app.cert.camera;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;

import d.h.a.c_2;

/**
 * Runs when the dialog is dismissed and calls the camera view from the activity's binding.
 */
public class CameraDismissListener implements c_2.a {
    public final CameraActivity activity;

    public CameraDismissListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.binding.cameraView.a();
    }
}
