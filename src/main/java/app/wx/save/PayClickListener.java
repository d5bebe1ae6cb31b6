/*
 * Sends the user to PayActivity through startWithResult, passing -1 as its int argument;
 * PayActivity decides what that value selects.
 */
package app.wx.save;

import android.view.View;

import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

public class PayClickListener implements View.OnClickListener {
    public final WXPayEntryActivity activity;

    public PayClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PayActivity.startWithResult(activity, -1);
    }
}
