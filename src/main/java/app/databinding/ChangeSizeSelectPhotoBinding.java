package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChangeSizeSelectPhotoBinding extends ViewDataBinding {
    public final ConstraintLayout clipLayout;
    public final EditText etMax;
    public final EditText etMin;
    public final ImageView backIcon;
    public final ImageView selectedImage;
    public final TextView exportText;
    public final TextView firstStepText;
    public final TextView selectPicText;

    /**
     * Thirteen views mapped by position. The first EditText is stored as etMax and the second as
     * etMin. TextViews 2, 3 and 6 become exportText, firstStepText and selectPicText, and the
     * remaining arguments are not stored.
     */
    public ChangeSizeSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, EditText editText, EditText editText2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipLayout = constraintLayout;
        this.etMax = editText;
        this.etMin = editText2;
        this.backIcon = imageView;
        this.selectedImage = imageView2;
        this.exportText = textView2;
        this.firstStepText = textView3;
        this.selectPicText = textView6;
    }
}
