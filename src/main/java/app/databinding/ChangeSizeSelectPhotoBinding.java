/*
 * Base binding for the size-selection screen. It keeps eight of the thirteen views it receives,
 * including both size inputs, as final fields. The field each layout view fills depends only on
 * argument position in the subclass, so swapping two arguments of the same type stores the wrong
 * view with no error.
 */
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
            ConstraintLayout cslClipCert, EditText etMax, EditText etMin, ImageView ivBack, ImageView ivSeletedPic, TextView tv1, TextView tvExport, TextView tvFirstStep, TextView tvPs, TextView tvSecStep, TextView tvSelectPic, TextView tvTitle, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipLayout = cslClipCert;
        // etMax comes from the first EditText argument and etMin from the second, whatever layout
        // ids the subclass gives them.
        this.etMax = etMax;
        this.etMin = etMin;
        this.backIcon = ivBack;
        this.selectedImage = ivSeletedPic;
        this.exportText = tvExport;
        this.firstStepText = tvFirstStep;
        this.selectPicText = tvSelectPic;
    }
}
