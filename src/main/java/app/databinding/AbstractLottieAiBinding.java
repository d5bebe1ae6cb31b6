/*
 * Base binding for a layout with an animation view and a title. Only the title view is exposed as
 * a field. The field is final and set once, after the base constructor has returned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractLottieAiBinding extends ViewDataBinding {
    public final TextView titleText;

    /**
     * The LottieAnimationView argument is not stored. Only the TextView is kept, as titleText.
     */
    public AbstractLottieAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lottieAnimationView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
    }
}
