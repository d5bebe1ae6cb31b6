/*
 * On click, opens the system wireless settings screen through Settings.ACTION_WIRELESS_SETTINGS
 * and then dismisses the held popup; the activity is used only to start that screen.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bramerix.identificaitonphoto.ui.MainActivity;

import modules.widgets.popup.PopupDialog;

public class WirelessSettingsListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PopupDialog dialog;

    public WirelessSettingsListener(MainActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 跳转到系统的网络设置界面
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // The settings screen is started before dialog.dismiss() is called on the held dialog.
        activity.startActivity(intent);
        // If no activity handles the intent, startActivity throws ActivityNotFoundException and
        // this dismiss is never reached.
        dialog.dismiss();
    }
}
