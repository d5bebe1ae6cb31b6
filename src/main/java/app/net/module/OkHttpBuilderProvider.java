package app.net.module;

import i.w;

import java.util.concurrent.TimeUnit;

public final class OkHttpBuilderProvider implements g.a.a<w.b_2> {
  public final BaseModule module;

  public OkHttpBuilderProvider(BaseModule module) {
    this.module = module;
  }

  @Override
  public w.b_2 get() {
    w.b_2 builder = new w.b_2();
    TimeUnit unit = TimeUnit.SECONDS;
    builder.b(10L, unit);
    builder.d(20L, unit);
    builder.e(20L, unit);
    builder.u = true;
    builder.a(new JsonHeaderInterceptor(module));
    return builder;
  }
}
