package app.ui.changebg;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;

import d.h.a.c_2;

/**
 * Keeps only the dialog; a click calls its a() and nothing else.
 */
public class DialogCloseListener implements View.OnClickListener {

    public final c_2 dialog;

    public DialogCloseListener(ChangeBgActivity activity, c_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
    }
}
