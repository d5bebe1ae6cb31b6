/*
 * A Provider that builds the PhotoApi service from whatever Retrofit the shared provider returns;
 * each get() calls create again, so instances are not cached at this level.
 */
package app.net.module;

import java.util.Objects;

import app.net.api.PhotoApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PhotoApiProvider implements Provider<PhotoApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PhotoApiProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhotoApi get() {
    Retrofit retrofit = retrofitProvider.get();
    PhotoApi api = retrofit.create(PhotoApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
