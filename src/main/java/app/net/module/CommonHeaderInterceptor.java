package app.net.module;

import android.util.ArrayMap;

import app.net.config.RequestParams;

import i.b0;
import i.s;
import i.t;
import i.z;

// 为请求 URL 追加公共查询参数
public class CommonHeaderInterceptor implements t {
    public CommonHeaderInterceptor(NetworkModule module) {
    }

    @Override
    public b0 intercept(t.a chain) {
        z request = ((i.g0.g.f_2) chain).f;
        s.a httpUrl = request.a_4.k();
        httpUrl.f(request.a_4.b);
        httpUrl.d(request.a_4.e);
        RequestParams.load();
        ArrayMap<String, String> params = RequestParams.queryParams;
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                httpUrl.a(params.keyAt(i), params.valueAt(i));
            }
        }
        z.a builder = new z.a(request);
        builder.d(request.b, request.d_4);
        builder.g(httpUrl.b());
        z newRequest = builder.a();
        i.g0.g.f_2 realChain = (i.g0.g.f_2) chain;
        return realChain.b(newRequest, realChain.b, realChain.c, realChain.d_4);
    }
}
