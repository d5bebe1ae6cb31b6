package app.logout;

import android.view.View;

import app.ui.mine.page.MineFragment;
import com.zalroren.BaseApplication;
import d.h.a.c_2;
import d.n.a.k_2;

import java.util.Objects;

/**
 * Confirm button for logout. A null callback skips the whole logout.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final c_2 dialog;
    public final LogoutCallback callback;

    public LogoutClickListener(c_2 dialog,LogoutCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.a();
        if (callback != null) {
            // Other LogoutCallback types throw on this cast.
            MineFragment.LogoutAction.MineLogoutCallback logoutCallback = (MineFragment.LogoutAction.MineLogoutCallback) callback;
            Objects.requireNonNull(logoutCallback);
            // Drop the cached user and the stored login
            k_2.a_4 = null;
            // The preferences handle is opened lazily, so it may still be null here.
            if (k_2.b == null) {
                k_2.b = BaseApplication.instance.getSharedPreferences("FILENAME_", 0);
            }
            // commit writes synchronously, so the stored login is gone before updateLoginState
            // runs.
            k_2.b.edit().remove("KEY_LOGIN").commit();
            d.l.a.f.d_2.a(logoutCallback.action.fragment.e(), "已退出", 0);
            logoutCallback.action.fragment.updateLoginState();
        }
    }

}
