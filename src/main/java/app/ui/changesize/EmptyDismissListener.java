package app.ui.changesize;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import d.h.a.c_2;

/**
 * onDismiss does nothing, so a dismissal leaves this screen open.
 */
public class EmptyDismissListener implements c_2.a {

    public EmptyDismissListener(ChangeSize_SelectPhotoActivity activity) {
    }

    @Override
    public void onDismiss() {
    }
}
