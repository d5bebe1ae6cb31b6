/*
 * Builds GradientDrawable backgrounds from a ShapeStyle, converting its dp values to pixels, and
 * groups drawables into a StateListDrawable from a ShapeStateConfig. Every call returns a new
 * drawable, so one style object can be reused and changed between calls.
 */
package base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.kit.android.utils.ImageUtils;

/**
 * Rounded backgrounds built in code.
 */
public class ShapeDrawableUtils {

    /**
     * Corner radius and stroke width in dp; colours as 0xAARRGGBB.
     */
    public static class ShapeStyle {
        public int cornerRadius;
        public int color;
        public float strokeWidth;
        public int strokeColor;

        public ShapeStyle() {
        }

        /**
         * Leaves strokeWidth at 0 and strokeColor at 0, which is fully transparent.
         */
        public ShapeStyle(int cornerRadius, int color) {
            this.cornerRadius = cornerRadius;
            this.color = color;
        }
    }

    /**
     * states[i] shows drawables[i]; the first matching state wins.
     */
    public static class ShapeStateConfig {
        public Drawable[] drawables;
        public int[][] states;
    }

    public static GradientDrawable createDrawable(Context context, ShapeStyle style) {
        GradientDrawable drawable = new GradientDrawable();
        // dp2px turns the dp values into pixels for this context's screen.
        drawable.setCornerRadius(ImageUtils.dp2px(context, style.cornerRadius));
        drawable.setColor(style.color);
        drawable.setStroke(ImageUtils.dp2px(context, style.strokeWidth), style.strokeColor);
        return drawable;
    }

    /**
     * Pairs states and drawables up to the shorter of the two arrays.
     */
    public static Drawable createStateDrawable(Context context, ShapeStateConfig config) {
        StateListDrawable drawable = new StateListDrawable();
        // For example, three states and two drawables add two entries. An empty int[] state
        // matches every state, so it belongs last.
        for (int i = 0; i < Math.min(config.states.length, config.drawables.length); i++) {
            drawable.addState(config.states[i], config.drawables[i]);
        }
        return drawable;
    }
}
