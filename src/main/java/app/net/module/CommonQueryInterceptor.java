/*
 * An OkHttp interceptor that copies each outgoing request with the shared common query parameters
 * appended to its URL, keeping the method and body, and passes the copy on down the chain.
 */
package app.net.module;

import android.util.ArrayMap;

import app.net.config.RequestParams;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 为请求 URL 追加公共查询参数
public class CommonQueryInterceptor implements Interceptor {
    public CommonQueryInterceptor(NetworkModule module) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder httpUrl = request.url().newBuilder();
        httpUrl.scheme(request.url().scheme());
        httpUrl.host(request.url().host());
        // load() runs on every request, so the phone id is added as soon as DeviceInfo.phone
        // becomes available; existing query parameters stay, and addQueryParameter appends a
        // repeated key rather than replacing it.
        RequestParams.load();
        ArrayMap<String, String> params = RequestParams.queryParams;
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                httpUrl.addQueryParameter(params.keyAt(i), params.valueAt(i));
            }
        }
        Request.Builder builder = request.newBuilder();
        builder.method(request.method(), request.body());
        builder.url(httpUrl.build());
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
