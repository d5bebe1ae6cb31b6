/*
 * Exposes four of the nine views it receives as final fields, set once in the constructor. A field
 * is null only if the subclass passes null. Because storage depends on argument position, a
 * subclass that swaps two arguments of the same type stores the wrong view with no error.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the effect-certificate screen. Views are matched by position only, so a subclass must
 * pass them in exactly the constructor's parameter order.
 */
public abstract class ChangeBgBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView certImage;
    public final RecyclerView colorList;
    public final TextView okText;

    /**
     * Of the nine views, the first ImageView becomes backIcon, the second certImage, the
     * RecyclerView colorList and the first TextView okText. The rest are accepted but not stored.
     */
    public ChangeBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cslEffectCert, ImageView ivBack, ImageView ivCert, LinearLayout llEdit, RecyclerView recyclerViewColors, CheckedTextView tvChangeBg, TextView tvOk, TextView tvTitle, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = ivBack;
        this.certImage = ivCert;
        this.colorList = recyclerViewColors;
        this.okText = tvOk;
    }
}
