/*
 * Points requests for a fixed list of known hosts at the server named by the idphoto.server system
 * property, keeping the path and query; the String overload serves code that holds a raw URL, and
 * intercept applies the same mapping to every OkHttp request.
 */
package app.net.module;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the requests for the app's servers to the server that the system property
 * "idphoto.server" names (e.g. http://127.0.0.1:18080/); without it the code's own URLs stay.
 */
public class HostInterceptor implements Interceptor {
    static final String[] HOSTS = {"api.server.example", "apicall.id-photo-verify.com", "api.idphoto.example"};

    public static String target(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl == null ? url : target(httpUrl).toString();
    }

    public static HttpUrl target(HttpUrl url) {
        // An unset or unparsable property gives a null server and leaves every URL unchanged; only
        // scheme, host and port are swapped, so a path such as /v1/order/5 stays the same on the
        // new server.
        HttpUrl server = HttpUrl.parse(System.getProperty("idphoto.server", ""));
        if (server == null || !java.util.Arrays.asList(HOSTS).contains(url.host())) {
            return url;
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().url(target(chain.request().url())).build());
    }
}
