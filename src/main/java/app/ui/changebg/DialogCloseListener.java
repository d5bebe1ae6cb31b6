package app.ui.changebg;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;

import modules.widgets.popup.PopupDialog;

/**
 * Keeps only the dialog; a click calls its dismiss() and nothing else.
 */
public class DialogCloseListener implements View.OnClickListener {

    public final PopupDialog dialog;

    public DialogCloseListener(ChangeBgActivity activity, PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
