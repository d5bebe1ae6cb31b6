/*
 * Handles the disagree button of the privacy dialog. It closes the dialog, reports the click and
 * finishes the main activity, writing no preference.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.upload.EventReporter;

import com.bramerix.identificaitonphoto.ui.MainActivity;

public class PrivacyDisagreeListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public PrivacyDisagreeListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new EventReporter().reportButtonClick("privacy-disagree");
        // finish() comes last, after the event report has been issued.
        activity.finish();
    }
}
