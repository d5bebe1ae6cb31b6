/*
 * Observes the resend countdown and sends the SMS code request from it. Subscribing stores the
 * countdown's Disposable on the activity and fires the code request at once. Each tick rewrites
 * the countdown label. An error or completion clears the activity's countingDown flag.
 */
package app.login;

import android.widget.Toast;

import com.zalroren.BaseApplication;
import com.bramerix.identificaitonphoto.pay.utils.MD5Util;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

import app.device.info.DeviceInfo;
import app.navigation.AppNavigator;
import app.info.AppInfo;
import lib.base.core.log.ErrorLogger;
import com.base.lib.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SendSmsCodeSubscriber implements Observer<Object> {

    public final LoginActivity activity;

    public SendSmsCodeSubscriber(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // The activity owns both this countdown Disposable and the sendSmsDisposable set below.
        activity.timerDisposable = s;

        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("tel", activity.binding.phoneEdit.getText().toString());
        mapParams.put("type", "sms");
        mapParams.put("apkId", "2");
        mapParams.put("phoneOs", "0");
        mapParams.put("apkChannel",
                BaseApplication.getChannel(BaseApplication.application));
        mapParams.put(
                "apkVersionCode",
                ""
                        + AppInfo.getVersionCode(BaseApplication.application));
        // Device info is initialised on first need. A null signature is sent as an empty phoneId
        // rather than omitted.
        if (DeviceInfo.phone == null) {
            DeviceInfo.initPhone(BaseApplication.application);
        }
        final String phoneSignature = DeviceInfo.phoneSignature();
        mapParams.put("phoneId", phoneSignature == null ? "" : phoneSignature);

        // key is the MD5 of the same phone text that is sent as tel.
        mapParams.put("key", MD5Util.MD5(activity.binding.phoneEdit.getText().toString()));

        // The request goes out when the countdown is subscribed, not when it ends.
        activity.sendSmsDisposable = AppNavigator.subscribe(activity.apiService.sendSmsCode(mapParams),
                new SendSmsCallback(activity));
    }

    @Override
    public void onNext(Object s) {

        // The countdown must emit Long values, or this cast throws. Tick 0 shows "60S", tick 59
        // shows "1S", and tick 60 switches the label to the resend text.
        final Long tick = (Long) s;
        if (tick == 60) {
            activity.binding.countdownText.setText("重新发送");
        } else {
            activity.binding.countdownText.setText((60 - tick) + "S");
        }
    }

    @Override
    public void onError(Throwable t) {
        ToastUtil.show(activity, ErrorLogger.getErrorMessage(t), Toast.LENGTH_SHORT);
        // Both terminal paths reset countingDown.
        activity.countingDown = false;
    }

    @Override
    public void onComplete() {
        activity.countingDown = false;
    }
}
