/*
 * Handles the reply to the login request. A network or stream error shows its message as a toast.
 * A reply that is not a success shows an inline error, which is cleared 1.5 seconds later. A
 * success saves the phone number as the login record and closes the login screen.
 */
package app.login;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.LoginRes;
import com.bramerix.identificaitonphoto.pay.entity.ObjResponseVo;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

import app.net.callback.ApiCallback;
import com.google.gson.Gson;
import app.navigation.AppNavigator;
import lib.base.core.log.ErrorLogger;
import com.base.lib.util.ToastUtil;

public class LoginCallback extends ApiCallback<ObjResponseVo>{

    public final LoginActivity activity;
    public final String phone;

    public LoginCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, ErrorLogger.getErrorMessage(e) , Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(ObjResponseVo resVo) {
        // A null reply, a missing success flag, or any flag not equal to "1" counts as a rejected
        // code.
        if (resVo == null || resVo.getSuccess() == null || !resVo.getSuccess().equals("1")) {
            activity.binding.errorText.setText("验证码有误，请重新输入");
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. ResetCodeRunnable empties the message after 1500 ms.
            new Handler().postDelayed(new ResetCodeRunnable(this), 1500);
        }else{

            final LoginRes loginRes = new LoginRes();
            loginRes.phone = phone;
            // The record is published through a static field for other screens and is also saved
            // to preferences below.
            AppNavigator.loginRes = loginRes;

            // The preferences object is created on first use and then reused through AppNavigator.
            if (AppNavigator.prefs == null) {
                AppNavigator.prefs = BaseApplication.application.getSharedPreferences(
                        "FILENAME_", Activity.MODE_PRIVATE);
            }
            // commit writes synchronously, so the JSON record is stored before finish() closes the
            // screen.
            AppNavigator.prefs.edit().putString("KEY_LOGIN", new Gson().toJson(loginRes))
                    .commit();

            activity.finish();
        }
    }
}
