/*
 * Holds seventeen views of the certificate preview layout as public final fields, each assigned
 * once from the positional constructor arguments the subclass supplies. Field names differ from
 * parameter names, so only the constructor body shows which view backs which field. cslEffectCert,
 * guideline1, guideline2 and tvTitle are taken in but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bramerix.identificaitonphoto.widget.NumIndicatorTextView;
import com.bramerix.identificaitonphoto.widget.VerticalNumIndicatorTextView;

/**
 * Base of the fragment_cert_preview binding (FragmentCertPreviewBindingImpl). Parameters are
 * positional; the fields carry the names CertPreviewFragment and EditCertFragment use.
 */
public abstract class FragmentCertPreviewBinding extends ViewDataBinding {
    /**
     * Comes from the cslPrints argument; cslEffectCert, the argument before it, is not stored.
     */
    public final ConstraintLayout layoutPrint;
    /**
     * ivPrintN receives ivN for N from 1 to 8, so the print images keep the same order as the
     * arguments.
     */
    public final ImageView ivPrint1;
    public final ImageView ivPrint2;
    public final ImageView ivPrint3;
    public final ImageView ivPrint4;
    public final ImageView ivPrint5;
    public final ImageView ivPrint6;
    public final ImageView ivPrint7;
    public final ImageView ivPrint8;
    public final ImageView backIcon;
    public final ImageView ivPreview;
    public final RadioGroup rgPreviewMode;
    /**
     * tvWidth is fed numIndicator and tvHeight is fed vernumIndicator. The two have different
     * declared types, so swapping them at the call site fails to compile.
     */
    public final NumIndicatorTextView tvWidth;
    /**
     * editTab comes from tvImg and previewTab from tvImgPrint. Both are RadioButton, so only their
     * order in the argument list keeps them apart.
     */
    public final RadioButton editTab;
    public final RadioButton previewTab;
    public final TextView tvSave;
    public final VerticalNumIndicatorTextView tvHeight;

    public FragmentCertPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cslEffectCert, ConstraintLayout cslPrints, Guideline guideline1, Guideline guideline2,
            ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, ImageView iv6, ImageView iv7,
            ImageView iv8, ImageView ivBack, ImageView ivCert, RadioGroup llTopBtn, NumIndicatorTextView numIndicator,
            RadioButton tvImg, RadioButton tvImgPrint, TextView tvSave, TextView tvTitle,
            VerticalNumIndicatorTextView vernumIndicator) {
        // guideline1 and guideline2 fill positions in the parameter list, but no field keeps them.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrint = cslPrints;
        this.ivPrint1 = iv1;
        this.ivPrint2 = iv2;
        this.ivPrint3 = iv3;
        this.ivPrint4 = iv4;
        this.ivPrint5 = iv5;
        this.ivPrint6 = iv6;
        this.ivPrint7 = iv7;
        this.ivPrint8 = iv8;
        this.backIcon = ivBack;
        this.ivPreview = ivCert;
        this.rgPreviewMode = llTopBtn;
        this.tvWidth = numIndicator;
        this.editTab = tvImg;
        this.previewTab = tvImgPrint;
        this.tvSave = tvSave;
        this.tvHeight = vernumIndicator;
    }
}
