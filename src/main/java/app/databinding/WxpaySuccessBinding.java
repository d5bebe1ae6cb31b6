/*
 * Base binding for a second pay-success layout. A subclass passes eight views by position, and six
 * of them are published under renamed fields such as backIcon and resultText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WxpaySuccessBinding extends ViewDataBinding {
    /**
     * The fields are final and set only in the constructor, so each keeps its view for the life of
     * the binding.
     */
    public final ImageView backIcon;
    /**
     * In the concrete subclass this is also the layout's root view, passed in from slot 0.
     */
    public final LinearLayout rootLayout;
    public final TextView resultText;
    public final TextView saveOrBackText;
    public final TextView savePathText;
    public final TextView seeOrderText;

    /**
     * The LinearLayout is stored as rootLayout. TextViews map in order to resultText,
     * saveOrBackText, savePathText and seeOrderText. The fifth TextView and the trailing View are
     * not kept.
     */
    public WxpaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, LinearLayout rootLayout, TextView textResult, TextView tvSaveOrBack, TextView tvSavePath, TextView tvSeeOrder, TextView tvTitle, View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = ivBack;
        this.rootLayout = rootLayout;
        this.resultText = textResult;
        this.saveOrBackText = tvSaveOrBack;
        this.savePathText = tvSavePath;
        this.seeOrderText = tvSeeOrder;
    }
}
