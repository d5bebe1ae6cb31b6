/*
 * Confirm handler for the logout dialog. It dismisses the dialog and, when a callback is present,
 * clears the cached login response, removes the stored login key from shared preferences, shows a
 * toast and asks the mine fragment to refresh its user state. The callback must be the mine-screen
 * logout callback, because it is cast before use.
 */
package app.logout;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.mine.MineFragment;
import com.zalroren.BaseApplication;
import modules.widgets.popup.PopupDialog;
import app.navigation.AppNavigator;

import java.util.Objects;
import com.base.lib.util.ToastUtil;

public final class LogoutClickListener implements View.OnClickListener {
    public final PopupDialog dialog;
    public final LogoutCallback callback;

    public LogoutClickListener(PopupDialog dialog,LogoutCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) {
            MineFragment.LogoutAction.MineLogoutCallback logoutCallback = (MineFragment.LogoutAction.MineLogoutCallback) callback;
            Objects.requireNonNull(logoutCallback);
            // Drop the cached user and the stored login
            AppNavigator.loginRes = null;
            // Preferences are opened lazily here when nothing has created them yet, so the removal
            // below still works.
            if (AppNavigator.prefs == null) {
                AppNavigator.prefs = BaseApplication.application.getSharedPreferences("FILENAME_", Context.MODE_PRIVATE);
            }
            // commit writes synchronously, so the stored login is gone before refreshUserState
            // runs.
            AppNavigator.prefs.edit().remove("KEY_LOGIN").commit();
            // The toast uses the fragment's activity, which getActivity returns as null while the
            // fragment is detached.
            ToastUtil.show(logoutCallback.action.fragment.getActivity(), "已退出", Toast.LENGTH_SHORT);
            logoutCallback.action.fragment.refreshUserState();
        }
    }

}
