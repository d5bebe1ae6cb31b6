package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the login views. The title and both dividers are accepted positionally but get no field.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    public final CheckedTextView ctvLogin;
    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView ivBack;
    public final TextView tvCountdown;
    public final TextView tvErr;

    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView ctvLogin, EditText etCode, EditText etPhone, ImageView ivBack, TextView tvCountdown, TextView tvErr, TextView tvTitle, View viewDivider, View viewDivider1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvLogin = ctvLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.tvCountdown = tvCountdown;
        this.tvErr = tvErr;
    }
}
