package app.net.module;

import android.util.ArrayMap;

import app.net.config.RequestParams;

import i.b0;
import i.t;
import i.z;

// 为请求追加公共请求头
public class ExtraHeaderInterceptor implements t {
    public ExtraHeaderInterceptor(NetworkModule module) {
    }

    @Override
    public b0 intercept(t.a chain) {
        z request = ((i.g0.g.f_2) chain).f;
        z.a request2 = new z.a(request);
        RequestParams.load();
        ArrayMap<String, String> headers = RequestParams.headers;
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                String key = headers.keyAt(i);
                String value = headers.valueAt(i);
                request2.c.a(key, value);
            }
        }
        z newRequest = request2.a();
        i.g0.g.f_2 realChain = (i.g0.g.f_2) chain;
        return realChain.b(newRequest, realChain.b, realChain.c, realChain.d_4);
    }
}
