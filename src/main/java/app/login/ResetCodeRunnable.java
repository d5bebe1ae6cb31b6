/*
 * When run, clears the error text of the activity held by its LoginCallback.
 */
package app.login;

public class ResetCodeRunnable implements Runnable {

    public final LoginCallback callback;

    public ResetCodeRunnable(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.binding.errorText.setText("");
    }
}
