/*
 * Click listener for the introduction screen's confirm button that dismisses the popup dialog
 * given at construction. The introduction activity argument is ignored, so clicking has no other
 * effect.
 */
package app.cert.camera;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

import modules.widgets.popup.PopupDialog;

public class IntroConfirmClickListener implements View.OnClickListener {
    public final PopupDialog dialog;

    public IntroConfirmClickListener(IntroductionActivity activity, PopupDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
