/*
 * A Provider that builds the ServerApi service from the Retrofit the shared provider returns; each
 * get() calls retrofit.create again, so no instance is cached at this level.
 */
package app.net.module;

import java.util.Objects;

import app.net.api.ServerApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServerApiProvider implements Provider<ServerApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ServerApiProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerApi get() {
    Retrofit retrofit = retrofitProvider.get();
    ServerApi api = retrofit.create(ServerApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
