/*
 * Signs a user in with a phone number and an SMS code. Tapping the countdown text starts a 61-tick
 * timer delivered on the main thread to SendSmsCodeSubscriber, but only if the field holds at
 * least 11 characters. Shorter input shows an error that a delayed runnable handles after 1.5 s.
 * One shared watcher enables the login button while both fields are non-empty. The login click
 * posts the trimmed phone and code, with app and device details, to checkSms and hands the phone
 * to LoginCallback. onDestroy disposes each of the three Disposable fields that is set.
 */
package com.bramerix.identificaitonphoto.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;

import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.R;

import app.info.AppInfo;
import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import base.util.ClickUtils;
import base.util.ShapeDrawableUtils;
import app.net.api.ServerApi;
import app.net.component.DaggerAppComponent;
import app.net.module.NetworkModule;
import app.databinding.LoginBindingBase;
import app.device.info.DeviceInfo;
import app.login.ClearCodeOnFailRunnable;
import app.login.ClearCodeRunnable;
import app.login.LoginCallback;
import app.login.SendSmsCodeSubscriber;
import app.navigation.AppNavigator;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableTake;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {

    public LoginBindingBase binding;

    public ServerApi apiService;

    /**
     * In this file only checkSmsDisposable is assigned, in the login click; onDestroy disposes
     * whichever of the three is non-null.
     */
    public Disposable timerDisposable;
    public Disposable checkSmsDisposable;
    public Disposable sendSmsDisposable;

    /**
     * Set true when the countdown starts; while it is true, further taps on the countdown text are
     * ignored.
     */
    public boolean countingDown;

    @Override
    public void initViews() {
        // disabled and enabled backgrounds of the login button
        ShapeDrawableUtils.ShapeStyle style = new ShapeDrawableUtils.ShapeStyle(6, 0x332254F4);
        GradientDrawable disabled = ShapeDrawableUtils.createDrawable(this, style);
        style.color = 0xFF2254F4;
        GradientDrawable normal = ShapeDrawableUtils.createDrawable(this, style);
        int[][] states = {new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}};
        Drawable[] drawables = {disabled, normal};
        CheckedTextView loginTab = binding.loginTab;
        // Drawables loaded from one resource share their state, so mutate() below gives this one
        // its own before states are added, leaving other views that use the selector unchanged.
        StateListDrawable stateDrawable = (StateListDrawable) getResources().getDrawable(R.drawable.common_selector);
        // States and drawables are paired up to the shorter array; with two of each, both pairs
        // are added, the not-enabled state first.
        int length = states.length;
        if (drawables.length < length) {
            length = drawables.length;
        }
        stateDrawable.mutate();
        for (int i = 0; i < length; i++) {
            stateDrawable.addState(states[i], drawables[i]);
        }
        loginTab.setBackground(stateDrawable);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_login);
        initialize();

        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.networkModule = new NetworkModule();
        apiService = (builder.build()).serverApiProvider.get();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps, and countingDown stops a second timer from
                // starting while one runs.
                if (ClickUtils.isFastClick() || countingDown){
                    return;
                }
                // Checks the raw length, so spaces count here, unlike the trimmed check on the
                // login button.
                if (TextUtils.isEmpty(binding.phoneEdit.getText().toString())
                        || binding.phoneEdit.getText().toString().length() < 11) {
                    binding.errorText.setText("请输入正确的11位手机号");
                    // A Handler made here posts to the main thread's looper, and the runnable runs
                    // after 1500 ms.
                    new Handler().postDelayed(new ClearCodeOnFailRunnable(LoginActivity.this), 1500L);
                }else {
                    countingDown = true;
                    //倒计时60秒
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // First tick after 500 ms, then one every 1000 ms; Math.max only clamps
                    // negative values to 0 and leaves these as they are.
                    ObservableInterval interval = new ObservableInterval(Math.max(0L, 500L), Math.max(0L, 1000L), unit, scheduler);
                    // Take 61 yields ticks 0 through 60, so the last arrives at 500 + 60 × 1000 =
                    // 60 500 ms.
                    new ObservableTake<>(interval, 61L)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SendSmsCodeSubscriber(LoginActivity.this));
                }
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only while both fields hold text; the phone length rule is enforced again
                // on click.
                binding.loginTab.setEnabled(false);
                // Example: phone "138" with code "1234" enables the button; the click then shows
                // the length error.
                if (binding.codeEdit.getText().toString().trim().length()>0 && binding.phoneEdit.getText().toString().trim().length()>0){
                    binding.loginTab.setEnabled(true);
                }
            }
        };

        // One watcher instance serves both fields, so an edit to either one rechecks both.
        binding.phoneEdit.addTextChangedListener(textWatcher);
        binding.codeEdit.addTextChangedListener(textWatcher);
        binding.loginTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastClick()){
                    return;
                }

                // Length is measured trimmed, as the phone is sent.
                if (binding.phoneEdit.getText().toString().trim().length() < 11) {
                    binding.errorText.setText("请输入正确的11位手机号");
                    new Handler().postDelayed(new ClearCodeRunnable(LoginActivity.this), 1500L);
                }else {

                    // Every value is sent as a string: the version code is turned into text with
                    // "" +, and the two fixed ids are written as "2" and "0".
                    HashMap params = new HashMap<>();
                    String phone = binding.phoneEdit.getText().toString().trim();
                    params.put("tel", phone);
                    params.put("code", binding.codeEdit.getText().toString().trim());
                    params.put("apkId", "2");
                    params.put("phoneOs", "0");
                    params.put("apkChannel", BaseApplication.getChannel(BaseApplication.application));
                    params.put("apkVersionCode", "" + AppInfo.getVersionCode(BaseApplication.application));
                    if (DeviceInfo.phone == null){
                        DeviceInfo.initPhone(BaseApplication.application);
                    }
                    // Device info is filled on first use; a null signature is sent as an empty
                    // string.
                    String phoneId = DeviceInfo.phoneSignature();
                    params.put("phoneId", phoneId != null ? phoneId : "");

                    // Kept so onDestroy can drop the check if the screen closes first;
                    // LoginCallback receives the trimmed phone.
                    checkSmsDisposable = AppNavigator.subscribe(apiService.checkSms(params), new LoginCallback(LoginActivity.this, phone));
                }
            }
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable!= null){
            timerDisposable.dispose();
        }
        if (checkSmsDisposable != null){
            checkSmsDisposable.dispose();
        }

        if (sendSmsDisposable != null){
            sendSmsDisposable.dispose();
        }
    }

    /**
     * Launches the login screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
