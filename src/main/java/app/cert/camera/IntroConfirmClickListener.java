package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

import d.h.a.c_2;

/**
 * Only the confirm dialog is kept. The introduction activity argument is not stored.
 */
public class IntroConfirmClickListener implements View.OnClickListener {
    public final c_2 dialog;

    public IntroConfirmClickListener(IntroductionActivity activity, c_2 confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
    }

}
