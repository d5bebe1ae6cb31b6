package app.net.module;

import java.util.Objects;

import app.net.api.PhotoApi;

import l.c0;

public final class ApiServiceProvider implements g.a.a<PhotoApi> {
  public final NetworkModule module;

  public final g.a.a<c0> retrofitProvider;

  public ApiServiceProvider(NetworkModule module, g.a.a<c0> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhotoApi get() {
    c0 retrofit = retrofitProvider.get();
    PhotoApi api = retrofit.b(PhotoApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
