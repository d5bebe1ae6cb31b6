package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.widget.NumIndicatorTextView;
import com.bramerix.identificaitonphoto.widget.VerticalNumIndicatorTextView;

/**
 * Exposes the photo-edit views. The constructor takes 22 views but keeps fields for 19, so
 * cslEffectCert, llEdit and tvTitle cannot be reached through this class. Parameters are
 * positional.
 */
public abstract class PhotoEditBindingBase extends ViewDataBinding {
    public final ConstraintLayout cslBeauty;
    public final ImageView ivBack;
    public final ImageView ivCert;
    public final LinearLayout llCloths;
    public final NumIndicatorTextView numIndicator;
    public final RecyclerView recyclerViewBeauty;
    public final RecyclerView recyclerViewColors;
    public final RecyclerView recyclerViewColoth;
    public final RelativeLayout rlCloths;
    public final SeekBar seekbar;
    public final CheckedTextView tvBoy;
    public final CheckedTextView tvChangeBg;
    public final CheckedTextView tvChangeCloth;
    public final TextView tvEffectType;
    public final CheckedTextView tvFaceBeauty;
    public final CheckedTextView tvGirl;
    public final TextView tvOk;
    public final CheckedTextView tvYoung;
    public final VerticalNumIndicatorTextView verNumIndicator;

    /**
     * The order must match the subclass's arguments exactly. For example, the fifth and sixth
     * views are two LinearLayouts, so swapping them would compile but store the wrong view in
     * llCloths.
     */
    public PhotoEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cslBeauty, ConstraintLayout cslEffectCert, ImageView ivBack, ImageView ivCert, LinearLayout llCloths, LinearLayout llEdit, NumIndicatorTextView numIndicator, RecyclerView recyclerViewBeauty, RecyclerView recyclerViewColors, RecyclerView recyclerViewColoth, RelativeLayout rlCloths, SeekBar seekbar, CheckedTextView tvBoy, CheckedTextView tvChangeBg, CheckedTextView tvChangeCloth, TextView tvEffectType, CheckedTextView tvFaceBeauty, CheckedTextView tvGirl, TextView tvOk, TextView tvTitle, CheckedTextView tvYoung, VerticalNumIndicatorTextView verNumIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cslBeauty = cslBeauty;
        this.ivBack = ivBack;
        this.ivCert = ivCert;
        this.llCloths = llCloths;
        this.numIndicator = numIndicator;
        this.recyclerViewBeauty = recyclerViewBeauty;
        this.recyclerViewColors = recyclerViewColors;
        this.recyclerViewColoth = recyclerViewColoth;
        this.rlCloths = rlCloths;
        this.seekbar = seekbar;
        this.tvBoy = tvBoy;
        this.tvChangeBg = tvChangeBg;
        this.tvChangeCloth = tvChangeCloth;
        this.tvEffectType = tvEffectType;
        this.tvFaceBeauty = tvFaceBeauty;
        this.tvGirl = tvGirl;
        this.tvOk = tvOk;
        this.tvYoung = tvYoung;
        this.verNumIndicator = verNumIndicator;
    }
}
