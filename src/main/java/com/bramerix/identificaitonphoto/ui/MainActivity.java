/*
 * Hosts three tab fragments in one container and runs the first-start steps. onCreate sets the
 * binding and the "privacy" preferences before calling initialize, since the overrides below read
 * both. initData either shows the consent dialog or moves on to the permission check. proceed then
 * runs either at once, when the permission is already granted, or from onRequestPermissionsResult
 * once the request is answered. proceed offers the wireless settings when there is no connection.
 * The consent dialog's two buttons are handled by PrivacyAgreeListener and
 * PrivacyDisagreeListener.
 */
package com.bramerix.identificaitonphoto.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.utils.SharedPreferencesUtil;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import app.databinding.MainTabsBinding;
import app.device.info.DeviceInfo;
import app.home.fragment.HomeFragment;
import app.mine.MineFragment;
import app.order.list.OrderListFragment;
import app.ui.PrivacyAgreeListener;
import app.ui.PrivacyDisagreeListener;
import app.ui.PrivacyPolicySpan;
import app.ui.UserAgreementSpan;
import app.ui.WirelessSettingsListener;
import modules.widgets.popup.PopupDialog;

/**
 * The main screen: the Home, Orders and Mine tabs over fl_container. The first start asks for
 * consent to the user agreement and the privacy policy; then it asks for the phone permission and,
 * without a network, offers the wireless settings.
 */
public class MainActivity extends BaseActivity {
    /**
     * These indexes point into tabs, so their order must match the array below.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ORDERS = 1;
    public static final int TAB_MINE = 2;

    public SharedPreferencesUtil preferences;
    public MainTabsBinding binding;
    /**
     * showTab tags each fragment as "tab" plus its index, and onCreate uses that tag to find it
     * again after a recreation.
     */
    public final Fragment[] tabs = {new HomeFragment(), new OrderListFragment(), new MineFragment()};

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        preferences = new SharedPreferencesUtil(this, "privacy");
        // made again: the FragmentManager has restored the tabs' fragments, which stand in for the new ones
        for (int i = 0; savedInstanceState != null && i < tabs.length; i++) {
            // Without this swap, showTab would add a second copy of each restored tab, because the
            // new fragment objects report isAdded as false.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) tabs[i] = restored;
        }
        initialize();
    }

    @Override
    public void initViews() {
        // Home is shown on every creation, so a recreated screen returns to Home rather than to
        // the tab that was last open.
        showTab(TAB_HOME);
    }

    @Override
    public void initListeners() {
        // Each button only switches tabs; showTab also sets the checked state of all three
        // buttons, so the bar always matches the fragment on show.
        binding.mainBottonButtonToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_HOME);
            }
        });
        binding.mainBottonButtonToOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_ORDERS);
            }
        });
        binding.mainBottonButtonToPersionalPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(TAB_MINE);
            }
        });
    }

    @Override
    public void initData() {
        // Until the consent flag is stored as true, only the dialog is shown, and the permission
        // and network steps are not reached from here.
        if (!preferences.getBoolean("is_first_start_privacy", false)) {
            showPrivacyDialog();
        } else if (!checkPermissions()) {
            proceed();
        }
    }

    /**
     * Shows the tab at index and hides the others; a tab's fragment is added, tagged "tab" + index,
     * the first time it is shown.
     */
    public void showTab(int index) {
        // One transaction covers all three tabs, so hiding and showing take effect together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i != index) {
                if (tabs[i].isAdded()) {
                    transaction.hide(tabs[i]);
                }
            } else if (tabs[i].isAdded()) {
                transaction.show(tabs[i]);
            } else {
                // The tag is what onCreate looks up to reuse this fragment after the activity is
                // recreated.
                transaction.add(R.id.fl_container, tabs[i], "tab" + i);
            }
        }
        // Committed synchronously, so isAdded is already true at the next click. Allowing state
        // loss keeps a switch after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss();
        // For example, showTab(TAB_ORDERS) hides Home and Mine if they were added, shows or adds
        // Orders, and leaves only the Orders button checked.
        binding.mainBottonButtonToMain.setChecked(index == TAB_HOME);
        binding.mainBottonButtonToOrder.setChecked(index == TAB_ORDERS);
        binding.mainBottonButtonToPersionalPage.setChecked(index == TAB_MINE);
    }

    public void showPrivacyDialog() {
        View view = View.inflate(this, R.layout.popup_window_comfirm, null);
        PopupDialog popup = PopupDialog.create(this, view);
        // Back and touches outside cannot close this dialog, so the user must press one of its two
        // buttons.
        popup.dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("用户协议和隐私政策");
        String text = "欢迎使用美颜证件照相机！请阅读《用户协议》和《隐私政策》，同意后开始使用。";
        SpannableString message = new SpannableString(text);
        // Each span covers the six characters of a bracketed title, brackets included. The ranges
        // are found with indexOf in the same text, so the text must keep both titles with their
        // brackets, or indexOf gives -1 and setSpan throws.
        message.setSpan(new UserAgreementSpan(this), text.indexOf("《用户协议》"),
                text.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new PrivacyPolicySpan(this), text.indexOf("《隐私政策》"),
                text.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView messageView = view.findViewById(R.id.tv_msg);
        messageView.setText(message);
        // LinkMovementMethod sends taps on the message to the clickable spans inside it; without
        // it the text view does not deliver them.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView disagree = view.findViewById(R.id.tv_cancel);
        disagree.setText("不同意");
        disagree.setOnClickListener(new PrivacyDisagreeListener(this, popup.dialog));
        TextView agree = view.findViewById(R.id.tv_ok);
        agree.setText("同意");
        agree.setBackgroundColor(0xFF2254F4);
        agree.setOnClickListener(new PrivacyAgreeListener(this, popup.dialog));
        popup.setWidth(300, true);
        popup.show(Gravity.CENTER);
    }

    /**
     * Asks for the phone permission when it is not granted yet; true while the request is open
     * (onRequestPermissionsResult then proceeds), false when there is nothing to ask.
     */
    public boolean checkPermissions() {
        // Only READ_PHONE_STATE is checked, and it is requested with code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // proceed runs for any request code and whether the permission was granted or denied.
        proceed();
    }

    /**
     * Reads the phone identity, and without a network offers the wireless settings.
     */
    public void proceed() {
        // Called before the network check, so it runs with or without a connection.
        DeviceInfo.initPhone(this);
        // getActiveNetworkInfo is null when no network is active; that case and a network that is
        // not connected both lead to the dialog below.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return;
        }
        View view = View.inflate(this, R.layout.popup_window_comfirm, null);
        final PopupDialog popup = PopupDialog.create(this, view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("网络未连接");
        ((TextView) view.findViewById(R.id.tv_msg)).setText("请检查网络设置后重试");
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and the screen carries on without a network.
                popup.dismiss();
            }
        });
        TextView settings = view.findViewById(R.id.tv_ok);
        settings.setText("去设置");
        settings.setBackgroundColor(0xFF2254F4);
        settings.setOnClickListener(new WirelessSettingsListener(this, popup));
        popup.setWidth(300, true);
        popup.show(Gravity.CENTER);
    }
}
