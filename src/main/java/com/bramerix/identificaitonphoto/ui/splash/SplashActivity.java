/*
 * Shows the splash layout, reports a start-up event on creation, and opens MainActivity once the
 * screen has stayed in the foreground for 1.5 seconds, closing itself. onResume posts the delayed
 * launch on the shared handler and onPause removes it, so the 1.5 seconds start over at each
 * resume.
 */
package com.bramerix.identificaitonphoto.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.MainActivity;

import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.mvvm.model.BaseViewModel;
import app.databinding.SplashBinding;
import app.upload.EventReporter;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the delayed launch that onResume posts and onPause takes back.
     */
    public final Handler handler = new Handler();

    @Override
    public void onLoadFinished(androidx.loader.content.Loader source, Object obj) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        // Inflates activity_splash and makes it this screen's content view.
        final SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        initialize();

        // onCreate runs again when the system recreates the screen, so a recreated splash reports
        // start-up again.
        new EventReporter().reportButtonClick("start up");
    }

    @Override
    public void onResume() {
        super.onResume();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish takes the splash off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        }, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Left before the delay ran out: nothing opens in the background, and the next resume
        // posts the launch again.
        handler.removeCallbacksAndMessages(null);
    }
}
