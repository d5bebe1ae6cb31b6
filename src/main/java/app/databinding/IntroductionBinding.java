/*
 * Holds seven introduction views as public final fields, each assigned once from a positional
 * constructor argument. Field names differ from the parameter names the subclass fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the introduction views. Parameters are positional, and the four extra TextViews and the
 * divider have no field here.
 */
public abstract class IntroductionBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ImageView backIcon;
    public final ImageView sampleIcon;
    public final TextView psText;
    /**
     * shotText and uploadText are both TextView and come from tvShot and tvUpload, so only
     * argument position keeps them apart.
     */
    public final TextView shotText;
    public final TextView titleText;
    public final TextView uploadText;

    /**
     * The four TextViews after tvPs receive tv_ps1 to tv_ps4 from the subclass, in that order.
     */
    public IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cslBtm, ImageView ivBack, ImageView ivSample, TextView tvPs, TextView tvPs1, TextView tvPs2, TextView tvPs3, TextView tvPs4, TextView tvShot, TextView tvTitle, TextView tvUpload, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = cslBtm;
        this.backIcon = ivBack;
        this.sampleIcon = ivSample;
        // psText takes tvPs, the first of five consecutive TextView arguments, and the four after
        // it are dropped.
        this.psText = tvPs;
        this.shotText = tvShot;
        this.titleText = tvTitle;
        this.uploadText = tvUpload;
    }
}
