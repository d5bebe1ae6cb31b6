/*
 * Passes a non-null result to onNext and then calls onComplete; a null result only triggers
 * onComplete.
 */
package app.net.callback;

public final class SuccessObserver implements io.reactivex.functions.Consumer {
  public final ApiCallback callback;

  public SuccessObserver(ApiCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object result) {
    if (result != null) {
      callback.onNext(result);
    }
    callback.onComplete();
  }
}
