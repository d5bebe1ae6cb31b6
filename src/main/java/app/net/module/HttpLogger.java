/*
 * Forwards each line from OkHttp's logging interceptor to LogUtils.log, passing 35 and null.
 */
package app.net.module;

public class HttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    public HttpLogger(NetworkModule module) {
    }

    @Override
    public void log(String message) {
        com.blankj.utilcode.util.LogUtils.log(35, null, message);
    }
}
