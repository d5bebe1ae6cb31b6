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
            ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certLayout = constraintLayout;
        this.backIcon = imageView;
        this.selectedImage = imageView2;
        this.selectColorText = textView2;
        this.selectPicText = textView3;
    }
}
