/*
 * Holds one constant, the tag string the app's log lines use.
 */
package common.util;

/**
 * The tag of the app's log lines.
 */
public class LogUtil {
    public static final String TAG = "IdPhoto";
}
