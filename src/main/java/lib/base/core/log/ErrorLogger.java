package lib.base.core.log;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
