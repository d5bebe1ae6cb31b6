package com.bramerix.identificaitonphoto.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.MainActivity;

import core.mvvm.base.arch.activity.BaseActivity;
import core.mvvm.base.arch.viewmodel.BaseViewModel;
import app.databinding.AbstractLogoBinding;
import app.upload.EventReporter;

public class SplashActivity extends BaseActivity {
    @Override
    public void onDataChanged(c.r.b.a source, Object obj) {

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
    public void initEvents() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preSetContentView();

        final AbstractLogoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        postSetContentView();

        // Reports one "start up" event each time the activity is created, including re-creation
        // after a configuration change.
        new EventReporter().reportButtonClick("start up");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume and waits 1500 ms before opening MainActivity. finish() removes
        // this screen, so Back from MainActivity does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 1500);
    }
}
