/*
 * Keeps every created screen in AppNavigator.activities until it is destroyed, builds and attaches
 * the screen's view model, and manages one shared loading dialog. presenter.view is only set
 * inside onCreate, so the view model cannot reach its screen before then.
 */
package app.base.lib.mvvm.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;

import app.base.lib.mvvm.model.BaseViewModel;
import app.logout.LottieDialogFragment;
import app.navigation.AppNavigator;

/**
 * Base of the app's screens. A subclass calls super.onCreate, initWindow() and sets its content
 * view, then calls initialize(), which runs its hooks: initViews, initData, initListeners and
 * initObservers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * From createViewModel (may be null), attached to this screen.
     */
    public BaseViewModel presenter;
    /**
     * The dialog showLoading opened, until hideLoading.
     */
    public LottieDialogFragment loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen joins the shared list before createViewModel runs, and onDestroy removes it.
        AppNavigator.activities.add(this);
        presenter = createViewModel();
        // createViewModel may return null. presenter then stays null, so subclasses must check it
        // before use.
        if (presenter != null) {
            presenter.view = this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppNavigator.activities.remove(this);
    }

    public abstract BaseViewModel createViewModel();

    /**
     * A white status bar with dark icons.
     */
    public void initWindow() {
        getWindow().setStatusBarColor(Color.WHITE);
        // This flag makes status bar icons dark so they show on the white bar. The call sets the
        // whole visibility value, replacing any other flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Runs the hooks in a fixed order, so an override can rely on the earlier hooks having already
     * run.
     */
    public void initialize() {
        initViews();
        initData();
        initListeners();
        initObservers();
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void initObservers() {
    }

    public void onLoadFinished(Loader<Object> loader, Object data) {
    }

    /**
     * Shows the app's loading dialog with message.
     */
    public void showLoading(String message) {
        // Any dialog already open is dismissed first, so only one loading dialog is ever tracked
        // and repeated calls leave none behind.
        hideLoading();
        loadingDialog = new LottieDialogFragment();
        loadingDialog.message = message;
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            // The state-loss variant can run after the screen's state is saved without throwing.
            // Nulling the field makes a second call do nothing.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
