/*
 * Base binding for a splash layout with no public view fields. A subclass must still supply the
 * three logo images in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Takes three ImageViews by position and keeps no field for any of them.
 */
public abstract class SplashBinding extends ViewDataBinding {

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLogo, ImageView ivLogoName, ImageView ivSlogen) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
