package app.net.module;

import i.s;
import i.w;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import l.c0;

public final class RetrofitProvider implements g.a.a<c0> {
  public final NetworkModule module;

  public final g.a.a<c0.b_2> retrofitBuilderProvider;

  public final g.a.a<w.b_2> okHttpBuilderProvider;

  public RetrofitProvider(
      NetworkModule module,
      g.a.a<c0.b_2> retrofitBuilderProvider,
      g.a.a<w.b_2> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public c0 get() {
    c0.b_2 retrofitBuilder = retrofitBuilderProvider.get();
    w.b_2 okHttpBuilder = okHttpBuilderProvider.get();
    okHttpBuilder.a(new ExtraHeaderInterceptor(module));
    okHttpBuilder.a(new CommonHeaderInterceptor(module));
    okHttpBuilder.a(new d.l.a.e.a());
    i.h0.a loggingInterceptor = new i.h0.a(new HttpLogger(module));
    loggingInterceptor.d_4 = 4;
    okHttpBuilder.f.add(loggingInterceptor);

    // 使用系统默认的证书校验
    SSLSocketFactory factory = null;
    X509TrustManager trustManager = null;
    try {
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init((KeyStore) null);
      trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
      SSLContext instance = SSLContext.getInstance("TLS");
      instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      factory = instance.getSocketFactory();
    } catch (Exception e) {}
    Objects.requireNonNull(factory, "sslSocketFactory == null");
    okHttpBuilder.k = factory;
    okHttpBuilder.l = i.g0.j.g_2.a_4.c(trustManager);

    s.a urlBuilder = new s.a();
    urlBuilder.e(null, "http://api.server.example/");
    s baseUrl = urlBuilder.b();
    List<String> pathSegments = baseUrl.g;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }
    retrofitBuilder.c = baseUrl;
    retrofitBuilder.b = new w(okHttpBuilder);
    d.k.c.i_2 gson = new d.k.c.i_2();
    retrofitBuilder.d.add(new l.i0.a.a(gson));
    retrofitBuilder.e.add(new l.h0.a.g_2(null, false));

    // 构建 Retrofit 实例
    if (retrofitBuilder.c == null) {
      throw new IllegalStateException("Base URL required.");
    }
    i.d_2.a callFactory = retrofitBuilder.b;
    if (callFactory == null) {
      callFactory = new w(new w.b_2());
    }
    Executor executor = retrofitBuilder.a.b();
    ArrayList callAdapterFactories = new ArrayList<>(retrofitBuilder.e);
    callAdapterFactories.addAll(retrofitBuilder.a.a(executor));
    int converterCount = retrofitBuilder.d.size() + 1;
    ArrayList converterFactories = new ArrayList<>(retrofitBuilder.a.d() + converterCount);
    converterFactories.add(new l.a());
    converterFactories.addAll(retrofitBuilder.d);
    converterFactories.addAll(retrofitBuilder.a.c());
    return new c0(
        callFactory,
        retrofitBuilder.c,
        Collections.unmodifiableList(converterFactories),
        Collections.unmodifiableList(callAdapterFactories),
        executor,
        false);
  }
}
