/*
 * Base binding for the photo-selection step, holding five views as final fields assigned once from
 * constructor arguments. The subclass decides which layout view fills each parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChangeBgSelectPhotoBinding extends ViewDataBinding {
    public final ConstraintLayout certLayout;
    public final ImageView backIcon;
    public final ImageView selectedImage;
    public final TextView selectColorText;
    public final TextView selectPicText;

    /**
     * Mapping is positional. The ConstraintLayout becomes certLayout, the ImageViews backIcon and
     * selectedImage, the second TextView selectColorText and the third selectPicText. The first
     * and fourth TextViews are not stored.
     */
    public ChangeBgSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cslEffectCert, ImageView ivBack, ImageView ivSeletedPic, TextView tvPs, TextView tvSelectColor, TextView tvSelectPic, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments run after the base constructor returns, so ViewDataBinding code called
        // during super cannot see these fields.
        this.certLayout = cslEffectCert;
        this.backIcon = ivBack;
        this.selectedImage = ivSeletedPic;
        this.selectColorText = tvSelectColor;
        this.selectPicText = tvSelectPic;
    }
}
