package app.net.module;

import l.c0;

public final class RetrofitBuilderProvider implements g.a.a<c0.b_2> {
  public final BaseModule module;

  public RetrofitBuilderProvider(BaseModule module) {
    this.module = module;
  }

  @Override
  public c0.b_2 get() {
    return new c0.b_2();
  }
}
