package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WxpaySuccessBinding extends ViewDataBinding {
    public final ImageView backIcon;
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
            ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = imageView;
        this.rootLayout = linearLayout;
        this.resultText = textView;
        this.saveOrBackText = textView2;
        this.savePathText = textView3;
        this.seeOrderText = textView4;
    }
}
