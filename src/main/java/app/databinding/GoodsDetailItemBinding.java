/*
 * Declares an abstract binding whose constructor accepts two text views but forwards only the
 * component, root and field count to ViewDataBinding, storing neither view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * tvContent comes before tvTitle. Both are TextView, so position alone tells them apart.
 */
public abstract class GoodsDetailItemBinding extends ViewDataBinding {

    public GoodsDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
