/*
 * Declares the abstract base binding that keeps five views as public final fields, each assigned
 * once in the constructor from an argument the subclass supplies. The constructor takes seven
 * views, and tvPs and tvTitle fill their positions without being kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views callers use. The constructor parameters are positional and must match the
 * subclass's argument order, and only views with a field here remain reachable.
 */
public abstract class ClipSelectPhotoBinding extends ViewDataBinding {
    public final ConstraintLayout cslEffectCert;
    public final ImageView ivBack;
    public final ImageView ivSeletedPic;
    public final TextView tvSelectPic;
    public final TextView tvSelectSpec;

    public ClipSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cslEffectCert, ImageView ivBack, ImageView ivSeletedPic, TextView tvPs, TextView tvSelectPic, TextView tvSelectSpec, TextView tvTitle) {
        // super runs before any field is assigned, and _localFieldCount goes to ViewDataBinding
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cslEffectCert = cslEffectCert;
        this.ivBack = ivBack;
        this.ivSeletedPic = ivSeletedPic;
        this.tvSelectPic = tvSelectPic;
        this.tvSelectSpec = tvSelectSpec;
    }
}
