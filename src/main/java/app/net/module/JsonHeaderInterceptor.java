package app.net.module;

import i.b0;
import i.t;
import i.z;

// 为请求添加 JSON 的 Content-Type 请求头
public class JsonHeaderInterceptor implements t {
    public JsonHeaderInterceptor(BaseModule baseModule) {
    }

    @Override
    public b0 intercept(t.a chain) {
        z request = ((i.g0.g.f_2) chain).f;
        // 构造一个新的再返回
        z.a builder = new z.a(request);
        builder.c.a("Content-Type", "application/json");
        z newRequest = builder.a();
        i.g0.g.f_2 realChain = (i.g0.g.f_2) chain;
        return realChain.b(newRequest, realChain.b, realChain.c, realChain.d_4);
    }
}
