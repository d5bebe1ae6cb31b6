/*
 * Dismiss listener with no effect: the activity argument is dropped and onDismiss does nothing, so
 * closing the popup triggers no follow-up.
 */
package app.ui.changesize;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import modules.widgets.popup.PopupDialog;

public class EmptyDismissListener implements PopupDialog.OnDismissListener {

    public EmptyDismissListener(ChangeSize_SelectPhotoActivity activity) {
    }

    @Override
    public void onDismiss() {
    }
}
