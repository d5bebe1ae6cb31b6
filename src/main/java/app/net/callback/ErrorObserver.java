/*
 * Logs a failed request and reports it to an ApiCallback. The caller's class name, method name and
 * line number are stored at construction and added to the log entry. The callback then gets
 * onError followed by onComplete.
 */
package app.net.callback;

import com.blankj.utilcode.util.LogUtils;

public final class ErrorObserver implements io.reactivex.functions.Consumer {
  public final String className;

  public final String methodName;

  public final String lineNumber;

  public final ApiCallback callback;

  public ErrorObserver(
      String className,
      String methodName,
      String lineNumber,
      ApiCallback callback) {
    this.className = className;
    this.methodName = methodName;
    this.lineNumber = lineNumber;
    this.callback = callback;
  }

  @Override
  public void accept(Object result) {
    // The stream's error value is assumed to be a Throwable; any other value throws
    // ClassCastException here.
    final Throwable throwable = (Throwable) result;
    LogUtils.log(LogUtils.E, null, "调用者信息\n原因：" + throwable.getMessage()
        + "\n类名：" + className
        + "\n方法名：" + methodName
        + "\n代码行数：" + lineNumber
        );
    throwable.printStackTrace();
    // onError runs before onComplete, so onComplete always comes last, as ApiCallback expects.
    callback.onError(throwable);
    callback.onComplete();
  }
}
