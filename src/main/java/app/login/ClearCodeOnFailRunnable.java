/*
 * Clears the login activity's error text each time it runs, so it can be posted to a Handler and
 * run later.
 */
package app.login;

import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

public class ClearCodeOnFailRunnable implements Runnable {

    public final LoginActivity activity;

    public ClearCodeOnFailRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.errorText.setText("");
    }
}
