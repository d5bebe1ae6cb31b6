/*
 * Creates a fresh OkHttpClient.Builder on each get(), with a 10-second connect timeout and
 * 20-second read and write timeouts. Retry on connection failure is turned on. The JSON header
 * interceptor is added first, so interceptors added later by callers run after it.
 */
package app.net.module;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class OkHttpBuilderProvider implements Provider<OkHttpClient.Builder> {
  public final BaseModule module;

  public OkHttpBuilderProvider(BaseModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.SECONDS;
    builder.connectTimeout(10L, unit);
    builder.readTimeout(20L, unit);
    builder.writeTimeout(20L, unit);
    builder.retryOnConnectionFailure(true);
    builder.addInterceptor(new JsonHeaderInterceptor(module));
    return builder;
  }
}
