/*
 * Holds process-wide request extras in static maps; load() builds a new queryParams map each time,
 * with a fixed apkId and, once DeviceInfo.phone is set, the phone signature.
 */
package app.net.config;

import android.util.ArrayMap;

import app.device.info.DeviceInfo;

/**
 * Common query parameters appended to every request and common headers added to it.
 */
public class RequestParams {
    public static ArrayMap<String, String> queryParams;
    public static ArrayMap<String, String> headers;

    public static void load() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("apkId", "2");
        if (DeviceInfo.phone != null) {
            params.put("phoneId", DeviceInfo.phoneSignature());
        }
        queryParams = params;
    }
}
