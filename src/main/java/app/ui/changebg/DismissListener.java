/*
 * Any dismissal of the popup this listener is set on finishes ChangeBgActivity, so closing the
 * popup by any route also leaves that screen.
 */
package app.ui.changebg;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;

import modules.widgets.popup.PopupDialog;

public class DismissListener implements PopupDialog.OnDismissListener {

    public final ChangeBgActivity activity;

    public DismissListener(ChangeBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
