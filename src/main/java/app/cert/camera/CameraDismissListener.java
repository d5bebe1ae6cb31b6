/*
 * When a popup dialog is dismissed, restarts the held camera activity's preview by calling start
 * on its bound camera view.
 */
package app.cert.camera;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;

import modules.widgets.popup.PopupDialog;

public class CameraDismissListener implements PopupDialog.OnDismissListener {
    public final CameraActivity activity;

    public CameraDismissListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.binding.cameraView.start();
    }
}
