/*
 * Builds the Retrofit instance. It takes a new OkHttp builder, adds interceptors and a body-level
 * logger, and installs a TLS socket factory backed by the system's default certificates. Then it
 * sets the base URL, Gson conversion and the RxJava2 adapter. Each get() builds a new client and a
 * new Retrofit.
 */
package app.net.module;

import com.google.gson.Gson;


import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Objects;

import javax.inject.Provider;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public RetrofitProvider(
      NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit.Builder retrofitBuilder = retrofitBuilderProvider.get();
    OkHttpClient.Builder okHttpBuilder = okHttpBuilderProvider.get();
    // Application interceptors run in the order they are added, after the JSON header interceptor
    // from OkHttpBuilderProvider.
    okHttpBuilder.addInterceptor(new ExtraHeaderInterceptor(module));
    okHttpBuilder.addInterceptor(new CommonQueryInterceptor(module));
    okHttpBuilder.addInterceptor(new ResponseCodeInterceptor());
    okHttpBuilder.addInterceptor(new HostInterceptor());
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger(module));
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    // As a network interceptor, the logger sees each request after every application interceptor
    // has changed it.
    okHttpBuilder.addNetworkInterceptor(loggingInterceptor);

    // 使用系统默认的证书校验
    SSLSocketFactory factory = null;
    X509TrustManager trustManager = null;
    try {
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore selects the system's default trusted certificates; the first manager is
      // assumed to be X509.
      trustManagerFactory.init((KeyStore) null);
      trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
      factory = sslContext.getSocketFactory();
    } catch (Exception e) {}
    // If any step above threw, factory is still null and this line throws NullPointerException.
    Objects.requireNonNull(factory, "sslSocketFactory == null");
    okHttpBuilder.sslSocketFactory(factory, trustManager);

    // Relative paths such as v1/order resolve against this base; absolute URLs and @Url arguments
    // replace it.
    HttpUrl baseUrl = HttpUrl.get("http://api.server.example/");
    retrofitBuilder.baseUrl(baseUrl);
    retrofitBuilder.client(okHttpBuilder.build());
    Gson gson = new Gson();
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    // 构建 Retrofit 实例
    return retrofitBuilder.build();
  }
}
