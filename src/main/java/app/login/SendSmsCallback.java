/*
 * Reports the SMS code request with a toast. An error shows its message. A reply whose success
 * flag is "1" shows "sent successfully". Anything else, including a null reply, shows "send
 * failed".
 */
package app.login;

import android.widget.Toast;

import com.bramerix.identificaitonphoto.pay.entity.ObjResponseVo;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

import app.net.callback.ApiCallback;
import lib.base.core.log.ErrorLogger;
import com.base.lib.util.ToastUtil;

public class SendSmsCallback extends ApiCallback<ObjResponseVo> {

    public final LoginActivity activity;

    public SendSmsCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(ObjResponseVo objResponseVo) {

        // The literal comes first in "1".equals, so a null flag is treated as a plain failure.
        if (objResponseVo != null
                && "1".equals(objResponseVo.getSuccess())) {
            ToastUtil.show(activity, "发送成功", Toast.LENGTH_SHORT);
        }else{

            ToastUtil.show(activity, "发送失败", Toast.LENGTH_SHORT);

        }
    }
}
