package app.ui.changebg;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;

import d.h.a.c_2;

public class DismissListener implements c_2.a {

    public final ChangeBgActivity activity;

    public DismissListener(ChangeBgActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity whenever onDismiss is called.
     */
    @Override
    public void onDismiss() {
        activity.finish();
    }
}
