/*
 * Cancel button handler for the logout dialog: it dismisses the dialog and, if a callback exists,
 * only checks that it is the mine-screen logout callback. A callback of another type throws
 * ClassCastException.
 */
package app.logout;

import android.view.View;

import app.mine.MineFragment;
import modules.widgets.popup.PopupDialog;

import java.util.Objects;

public final class DialogCancelListener implements View.OnClickListener {
    public final PopupDialog dialog;
    public final LogoutCallback callback;

    public DialogCancelListener(PopupDialog dialog,LogoutCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            Objects.requireNonNull((MineFragment.LogoutAction.MineLogoutCallback) callback);
        }
    }

}
