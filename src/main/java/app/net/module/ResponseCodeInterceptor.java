/*
 * Turns every response whose status is not exactly 200 into an ApiException carrying the code and
 * message, so other 2xx codes such as 204 fail too.
 */
package app.net.module;

import core.net.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

// 把非 200 的响应转为 ApiException(code)
public class ResponseCodeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() != 200) {
            response.close();
            throw new ApiException(response.code(), response.message());
        }
        return response;
    }
}
