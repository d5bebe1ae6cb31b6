/*
 * Two static helpers for failures: log writes the full stack trace at error level, and
 * getErrorMessage turns a failure into the text shown to the user.
 */
package lib.base.core.log;

import android.util.Log;

import java.io.IOException;

import core.net.exception.ApiException;

public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }

    /**
     * A short text for the user: a failed connection reads as a network error, anything else (a
     * server answer included) as its own message.
     */
    public static String getErrorMessage(Throwable t) {
        if (t instanceof IOException && !(t instanceof ApiException)) {
            return "网络连接失败，请检查网络";
        }
        // String.valueOf turns a null message into the text null instead of throwing.
        return String.valueOf(t.getMessage());
    }
}
