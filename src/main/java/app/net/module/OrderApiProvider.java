package app.net.module;

import java.util.Objects;

import app.net.api.ServerApi;

import l.c0;

public final class OrderApiProvider implements g.a.a<ServerApi> {
  public final NetworkModule module;

  public final g.a.a<c0> retrofitProvider;

  public OrderApiProvider(NetworkModule module, g.a.a<c0> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerApi get() {
    c0 retrofit = retrofitProvider.get();
    ServerApi api = retrofit.b(ServerApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
