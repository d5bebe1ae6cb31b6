package app.net.callback;

public final class SuccessObserver implements f.a.l.b_2 {
  public final ApiCallback callback;

  public SuccessObserver(ApiCallback callback) {
    this.callback = callback;
  }

  @Override
  public void a(Object result) {
    if ((result != null)) {
      callback.onNext(result);
    }
    callback.onComplete();
  }
}
