/*
 * Thin wrapper that creates and shows a Toast in one call, for callers that pass their own
 * duration.
 */
package com.base.lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
