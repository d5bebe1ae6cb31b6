/*
 * Base binding that keeps the recycler view and three text views of the functions layout as public
 * fields. The constructor stores tvChangeBg as changeBgText, tvChangeFilesize as
 * changeFileSizeText and tvClipPhoto as clipPhotoText, so a subclass must pass views in that
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFuncsBinding extends ViewDataBinding {
    public final RecyclerView tabSpecList;
    public final TextView changeBgText;
    public final TextView changeFileSizeText;
    public final TextView clipPhotoText;

    public AbstractFuncsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llFuncs, RecyclerView tabSpecList, TextView tvChangeBg, TextView tvChangeFilesize, TextView tvClipPhoto, TextView tvHotSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabSpecList = tabSpecList;
        this.changeBgText = tvChangeBg;
        this.changeFileSizeText = tvChangeFilesize;
        this.clipPhotoText = tvClipPhoto;
    }
}
