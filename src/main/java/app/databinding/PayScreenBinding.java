/*
 * Exposes four views of the payment screen as public final fields: the pay-way container, the
 * radio group and two text views. The four RadioButton arguments are accepted but not kept as
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PayScreenBinding extends ViewDataBinding {
  public final LinearLayout llPayWay;

  public final RadioGroup rgPayWay;

  public final TextView tvPay;

  public final TextView tvTitle;

  /**
   * The argument order must match the casts in the subclass constructor, because every RadioButton
   * argument has the same type.
   */
  public PayScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPayWay, RadioButton rbAliPay, RadioButton rbAliScanPay, RadioButton rbWxPay,
      RadioButton rbWxScanPay, RadioGroup rgPayWay, TextView tvPay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPayWay = llPayWay;
    this.rgPayWay = rgPayWay;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }
}
