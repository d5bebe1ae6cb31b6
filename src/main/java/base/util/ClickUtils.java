/*
 * One app-wide 500 ms debounce, kept in a static field and shared by every caller.
 */
package base.util;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    // far enough back that the first click is never a fast one
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when this click comes less than 500 ms after the last accepted one: the caller ignores
     * it. An accepted click starts a new interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // For example, after a click accepted at 1000 ms, a click at 1400 is fast and does not
        // move the mark, while one at 1500 is accepted.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
