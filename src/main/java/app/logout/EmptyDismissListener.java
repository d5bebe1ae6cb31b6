package app.logout;

import d.h.a.c_2;

/**
 * Dismiss listener for dialogs that need no action when they close.
 */
public final class EmptyDismissListener implements c_2.a {

    @Override
    public void onDismiss() {
        // Required empty method
    }
}
