package app.net.module;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
  public final BaseModule module;

  public RetrofitBuilderProvider(BaseModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Returns a new, empty Retrofit.Builder on each call; the base URL, client and converters are
    // set by the caller.
    return new Retrofit.Builder();
  }
}
