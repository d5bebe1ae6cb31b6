/*
 * Tags every request that passes through it with a Content-Type of application/json. This includes
 * GET requests, because the interceptor never checks the method or body. The constructor ignores
 * its argument.
 */
package app.net.module;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// 为请求添加 JSON 的 Content-Type 请求头
public class JsonHeaderInterceptor implements Interceptor {
    public JsonHeaderInterceptor(BaseModule baseModule) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 构造一个新的再返回
        Request.Builder builder = request.newBuilder();
        // addHeader adds a line; it does not remove a Content-Type header that is already present.
        builder.addHeader("Content-Type", "application/json");
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
