/*
 * Keeps the login screen's phone and code inputs, back icon, countdown, error text and login
 * control as public final fields, assigned once from the subclass's mapped view array.
 * LoginBinding forwards a local field count of 0 to ViewDataBinding, so no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final CheckedTextView loginTab;
    public final EditText codeEdit;
    public final EditText phoneEdit;
    public final ImageView backIcon;
    public final TextView countdownText;
    public final TextView errorText;

    public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView ctvLogin, EditText etCode, EditText etPhone, ImageView ivBack, TextView tvCountdown, TextView tvErr, TextView tvTitle, View viewDivider, View viewDivider1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTab = ctvLogin;
        this.codeEdit = etCode;
        this.phoneEdit = etPhone;
        this.backIcon = ivBack;
        this.countdownText = tvCountdown;
        this.errorText = tvErr;
    }
}
