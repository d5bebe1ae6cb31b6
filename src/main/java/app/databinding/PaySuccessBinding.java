/*
 * Holds typed references to views of a pay-success screen for the data binding runtime. A concrete
 * subclass finds the views and passes them into the constructor by position, and the superclass
 * keeps the binding machinery.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * textTitle, tvTitle and viewStatusBar are accepted but not stored. Only the five fields below are
 * reachable.
 */
public abstract class PaySuccessBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final LinearLayout llOp;

  public final TextView tvSave;

  public final TextView tvSavePath;

  public final TextView tvSeeOrder;

  /**
   * Arguments are matched by position, so a caller that swaps two TextViews also swaps which field
   * gets which view.
   */
  public PaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llOp, TextView textTitle, TextView tvSave, TextView tvSavePath,
      TextView tvSeeOrder, TextView tvTitle, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llOp = llOp;
    this.tvSave = tvSave;
    this.tvSavePath = tvSavePath;
    this.tvSeeOrder = tvSeeOrder;
  }
}
