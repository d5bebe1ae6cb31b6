/*
 * Dismiss listener with no work, for dialogs that require one.
 */
package app.logout;

import modules.widgets.popup.PopupDialog;

public final class EmptyDismissListener implements PopupDialog.OnDismissListener {

    @Override
    public void onDismiss() {
        // Required empty method
    }
}
