/*
 * Empties the login screen's error text view when run, so the clearing can be scheduled through a
 * Handler.
 */
package app.login;

import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

public class ClearCodeRunnable implements Runnable {

    public final LoginActivity activity;

    public ClearCodeRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.errorText.setText("");
    }
}
