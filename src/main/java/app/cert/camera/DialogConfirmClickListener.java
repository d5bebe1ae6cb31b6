/*
 * Click listener that only dismisses the popup dialog it was built with. The camera activity
 * argument is accepted but never stored, so the listener holds nothing else.
 */
package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;

import modules.widgets.popup.PopupDialog;

public class DialogConfirmClickListener implements View.OnClickListener {
    public final PopupDialog dialog;

    public DialogConfirmClickListener(CameraActivity camera, PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
