/*
 * Opens the order detail screen for the current signed order. It sets that order's status to 1,
 * hands the same object over through the static OrderDetailPayActivity.signOrder, then starts the
 * activity. PayActivity.instance and its signOrder must exist, or this throws
 * NullPointerException.
 */
package app.wx.save;

import android.content.Intent;
import android.view.View;

import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

public class OrderDetailClickListener implements View.OnClickListener {

  public final WXPayEntryActivity activity;

  public OrderDetailClickListener(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    PayActivity.instance.signOrder.getObj().setStatus(1);
    OrderDetailPayActivity.signOrder = PayActivity.instance.signOrder;
    activity.startActivity(new Intent(activity, OrderDetailPayActivity.class));
  }
}
