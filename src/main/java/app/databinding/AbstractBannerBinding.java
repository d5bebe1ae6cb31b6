package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class AbstractBannerBinding extends ViewDataBinding {
    public final Banner banner;

    /**
     * The single Banner argument is stored as banner. A subclass may pass its slot 0 view
     * here.
     */
    public AbstractBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
