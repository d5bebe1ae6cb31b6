/*
 * Holds the photo editing screen's views as public final fields, each assigned once from the view
 * array that PhotoEditBinding maps and passes in. The constructor takes its views in one fixed
 * order, and the subclass must supply its casts in exactly that order. Neighbouring parameters
 * often share a type, so a swap would still compile but wire the wrong view. The two custom widget
 * types, NumIndicatorTextView and VerticalNumIndicatorTextView, arrive here as already-cast
 * references.
 */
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

public abstract class PhotoEditBindingBase extends ViewDataBinding {
    public final ConstraintLayout beautyLayout;
    public final ImageView backIcon;
    public final ImageView certIcon;
    public final LinearLayout clothesLayout;
    public final NumIndicatorTextView numIndicator;
    public final RecyclerView beautyRecycler;
    public final RecyclerView colorsRecycler;
    public final RecyclerView clothRecycler;
    public final RelativeLayout clothesContainer;
    public final SeekBar seekBar;
    public final CheckedTextView boyTab;
    public final CheckedTextView bgTab;
    public final CheckedTextView clothTab;
    public final TextView effectTypeText;
    public final CheckedTextView beautyTab;
    public final CheckedTextView girlTab;
    public final TextView okText;
    public final CheckedTextView youngTab;
    public final VerticalNumIndicatorTextView verticalNumIndicator;

    /**
     * The local field count is forwarded to ViewDataBinding unchanged, and PhotoEditBinding passes
     * 0. Six parameters are CheckedTextView, so tvBoy, tvChangeBg and tvChangeCloth are told apart
     * only by position: slot 19 goes to boyTab, slot 9 to bgTab and slot 11 to clothTab.
     */
    public PhotoEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cslBeauty, ConstraintLayout cslEffectCert, ImageView ivBack, ImageView ivCert, LinearLayout llCloths, LinearLayout llEdit, NumIndicatorTextView numIndicator, RecyclerView recyclerViewBeauty, RecyclerView recyclerViewColors, RecyclerView recyclerViewColoth, RelativeLayout rlCloths, SeekBar seekbar, CheckedTextView tvBoy, CheckedTextView tvChangeBg, CheckedTextView tvChangeCloth, TextView tvEffectType, CheckedTextView tvFaceBeauty, CheckedTextView tvGirl, TextView tvOk, TextView tvTitle, CheckedTextView tvYoung, VerticalNumIndicatorTextView verNumIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyLayout = cslBeauty;
        this.backIcon = ivBack;
        this.certIcon = ivCert;
        this.clothesLayout = llCloths;
        this.numIndicator = numIndicator;
        this.beautyRecycler = recyclerViewBeauty;
        this.colorsRecycler = recyclerViewColors;
        this.clothRecycler = recyclerViewColoth;
        this.clothesContainer = rlCloths;
        this.seekBar = seekbar;
        this.boyTab = tvBoy;
        this.bgTab = tvChangeBg;
        this.clothTab = tvChangeCloth;
        this.effectTypeText = tvEffectType;
        this.beautyTab = tvFaceBeauty;
        this.girlTab = tvGirl;
        this.okText = tvOk;
        this.youngTab = tvYoung;
        this.verticalNumIndicator = verNumIndicator;
    }
}
