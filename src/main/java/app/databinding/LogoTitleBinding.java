/*
 * Abstract binding base for a logo-and-title layout; its constructor passes just the component,
 * root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogoTitleBinding extends ViewDataBinding {

    public LogoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBeautyLogo
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
