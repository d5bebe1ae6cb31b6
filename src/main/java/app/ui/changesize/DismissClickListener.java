package app.ui.changesize;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import modules.widgets.popup.PopupDialog;

/**
 * Keeps only the dialog; a click calls its dismiss() and nothing else.
 */
public class DismissClickListener implements View.OnClickListener {

    public final PopupDialog dialog;

    public DismissClickListener(ChangeSize_SelectPhotoActivity activity, PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
