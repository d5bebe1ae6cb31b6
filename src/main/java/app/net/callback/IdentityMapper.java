/*
 * A function that returns its input as is, leaving stream values unchanged.
 */
package app.net.callback;

public final class IdentityMapper implements io.reactivex.functions.Function {
  @Override
  public Object apply(Object result) {
    return result;
  }
}
