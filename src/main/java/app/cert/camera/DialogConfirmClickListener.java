package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;

import d.h.a.c_2;

/**
 * Only the dialog is kept. The camera activity argument is not stored.
 */
public class DialogConfirmClickListener implements View.OnClickListener {
    public final c_2 dialog;

    public DialogConfirmClickListener(CameraActivity camera, c_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
    }

}
