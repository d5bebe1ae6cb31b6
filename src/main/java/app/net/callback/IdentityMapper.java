package app.net.callback;

public final class IdentityMapper implements f.a.l.c_2 {
  @Override
  public Object a(Object result) {
    return result;
  }
}
