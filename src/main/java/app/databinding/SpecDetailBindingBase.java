package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the spec-detail views. Parameters are positional, and several of them get no field.
 */
public abstract class SpecDetailBindingBase extends ViewDataBinding {
    public final RelativeLayout cslFirst;
    public final RelativeLayout cslFourth;
    public final ImageView ivIcon;
    public final RelativeLayout rlThird;
    public final RelativeLayout rlSecond;
    public final TextView tvFirst;
    public final TextView secondText;
    public final TextView thirdText;

  public SpecDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivSample, LinearLayout llTopBtn,
      RelativeLayout cslFirst, RelativeLayout cslThird, RelativeLayout rlSecond,
      RelativeLayout cslFourth, ScrollView svPic, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.cslFirst = cslFirst;
    // The rlThird field is filled from the cslThird parameter, so keep the two names aligned when
    // reordering.
    this.rlThird = cslThird;
    this.rlSecond = rlSecond;
    this.cslFourth = cslFourth;
    this.tvFirst = tvFirst;
    this.secondText = tvSecond;
    this.thirdText = tvThird;
  }
}
