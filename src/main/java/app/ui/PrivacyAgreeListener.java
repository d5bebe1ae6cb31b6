/*
 * Handles the agree button of the privacy dialog. It closes the dialog, sets
 * is_first_start_privacy in the activity's preferences, may let the activity proceed, and then
 * reports the click event.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.upload.EventReporter;

import com.bramerix.identificaitonphoto.ui.MainActivity;

public class PrivacyAgreeListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public PrivacyAgreeListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.preferences.putBoolean("is_first_start_privacy", true);
        // proceed() runs only when checkPermissions() returns false; a true result ends the flow
        // here apart from the report.
        if (!activity.checkPermissions()) {
            activity.proceed();
        }
        new EventReporter().reportButtonClick("privacy-agree");
    }
}
