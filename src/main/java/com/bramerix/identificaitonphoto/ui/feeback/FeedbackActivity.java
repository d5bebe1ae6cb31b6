/*
 * Collects a phone number and a feedback note, then sends them as one feedback request together
 * with device and app details. Two text watchers rerun checkInput on every edit. The submit button
 * is enabled only while the trimmed phone has exactly 11 characters and the trimmed note has at
 * least 3. The click handler applies the same two rules again and shows a toast for the first one
 * that fails. A passing click shows a loading message, builds a FeedBackReq and subscribes to the
 * server call, keeping the Disposable so onDestroy can drop it.
 */
package com.bramerix.identificaitonphoto.ui.feeback;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.zalroren.BaseApplication;
import com.zalroren.http.bean.req.FeedBackReq;
import com.bramerix.identificaitonphoto.R;

import app.info.AppInfo;
import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import com.base.lib.util.ToastUtil;
import app.net.api.ServerApi;
import app.net.component.DaggerAppComponent;
import app.net.module.NetworkModule;
import app.databinding.FeedbackBindingBase;
import app.device.info.DeviceInfo;
import app.feedback.FeedbackCallback;
import app.navigation.AppNavigator;
import io.reactivex.disposables.Disposable;

public class FeedbackActivity extends BaseActivity {

    public FeedbackBindingBase binding;

    public ServerApi apiService;
    /**
     * Holds the running submit request; each submit replaces it, and onDestroy disposes it.
     */
    public Disposable feedbackDisposable;

    /**
     * Static so the watchers can call it with the outer activity. Both checks use trimmed text: "
     * 13800000000 " counts as 11 and passes, while a note of "ab" has 2 characters and keeps the
     * button disabled.
     */
    public static void checkInput(FeedbackActivity activity){
        if (activity.binding.phoneEdit.getText().toString().trim().length() == 11
            && activity.binding.noteEdit.getText().toString().trim().length() >= 3){
            activity.binding.submitButton.setEnabled(true);
        }else {
            activity.binding.submitButton.setEnabled(false);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(
                this, R.layout.activity_feedback);
        initialize();

        // apiService is set after initialize(); the listeners read it only inside the submit click,
        // so it is in place before any request can start.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.networkModule = new NetworkModule();
        apiService = (builder.build()).serverApiProvider.get();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change to the phone field, so the button state always follows
                // the latest text.
                checkInput(FeedbackActivity.this);
            }
        });

        binding.noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput(FeedbackActivity.this);
            }
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FeedbackActivity activity = FeedbackActivity.this;
                // Assigned only in the two error branches; the success branch returns before the
                // toast, so the toast line always has a message.
                final String toast;
                // Same rule as checkInput, checked again here so the toast names the field that
                // failed.
                if (activity.binding.phoneEdit.getText().toString().trim().length() != 11) {
                    toast = "请输入正确的手机号";
                } else if (activity.binding.noteEdit.getText().toString().trim().length() < 3) {
                    toast = "描述太短";
                } else {
                    activity.showLoading("提交中");
                    FeedBackReq req = new FeedBackReq();
                    // Device info is filled on first use; if it is still null afterwards, the
                    // phone id is sent as an empty string.
                    if (DeviceInfo.phone == null) {
                        DeviceInfo.initPhone(BaseApplication.application);
                    }
                    req.setPhoneId(DeviceInfo.phone != null ? DeviceInfo.phoneSignature() : "");
                    req.setApkId(2);
                    req.setPhoneOs(0);
                    req.setApkChannel(BaseApplication.getChannel(BaseApplication.application));
                    req.setApkVersionName(AppInfo.getVersionName(BaseApplication.application));
                    req.setApkVersionCode(AppInfo.getVersionCode(BaseApplication.application));
                    req.setPhoneOsVersion("" + Build.VERSION.RELEASE);
                    req.setPhoneMaker(Build.MANUFACTURER);
                    req.setPhoneModel(Build.PRODUCT);
                    req.setRemark("");
                    // Phone and note are sent as typed, without the trim used by the length
                    // checks.
                    req.setTel(activity.binding.phoneEdit.getText().toString());
                    req.setContent(activity.binding.noteEdit.getText().toString());
                    // The callback receives the activity, and the returned Disposable is kept for
                    // onDestroy.
                    activity.feedbackDisposable = AppNavigator.subscribe(activity.apiService.submitFeedback(req), new FeedbackCallback(activity));
                    return;
                }

                // Reached only when a check failed, with the message for that field.
                ToastUtil.show(activity, toast, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void initViews() {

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
        // The request still running when the screen goes is dropped with it.
        if (feedbackDisposable != null) {
            feedbackDisposable.dispose();
        }
    }
}
