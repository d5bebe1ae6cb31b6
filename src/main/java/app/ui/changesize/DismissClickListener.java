package app.ui.changesize;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import d.h.a.c_2;

/**
 * Keeps only the dialog; a click calls its a() and nothing else.
 */
public class DismissClickListener implements View.OnClickListener {

    public final c_2 dialog;

    public DismissClickListener(ChangeSize_SelectPhotoActivity activity, c_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
    }
}
