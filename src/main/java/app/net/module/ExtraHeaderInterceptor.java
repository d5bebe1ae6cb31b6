/*
 * Copies every entry of RequestParams.headers onto each outgoing request. The request is then
 * passed down the chain. If the map is null, only the unchanged rebuilt request goes on.
 */
package app.net.module;

import android.util.ArrayMap;

import app.net.config.RequestParams;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 为请求追加公共请求头
public class ExtraHeaderInterceptor implements Interceptor {
    public ExtraHeaderInterceptor(NetworkModule module) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // load() runs on every request, before the static headers map is read.
        RequestParams.load();
        ArrayMap<String, String> headers = RequestParams.headers;
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                String key = headers.keyAt(i);
                String value = headers.valueAt(i);
                // addHeader appends rather than replaces, so a name already on the request ends up
                // with two values.
                requestBuilder.addHeader(key, value);
            }
        }
        Request newRequest = requestBuilder.build();
        return chain.proceed(newRequest);
    }
}
