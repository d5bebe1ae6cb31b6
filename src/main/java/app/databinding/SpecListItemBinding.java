/*
 * Base binding for a list row that exposes its two text views as detailText and titleText, filled
 * by position from a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpecListItemBinding extends ViewDataBinding {
    /**
     * Final, so each field keeps the view it was given for the binding's lifetime.
     */
    public final TextView detailText;
    public final TextView titleText;

    /**
     * The first TextView becomes detailText and the second titleText. Subclasses must keep that
     * order; the ImageView is not stored.
     */
    public SpecListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivNext, TextView tvDetail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailText = tvDetail;
        this.titleText = tvTitle;
    }
}
