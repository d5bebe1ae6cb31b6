package app.net.callback;

/**
 * 用于接口请求数据的回调。
 */
public abstract class ApiCallback<D>{

    /**请求成功回调*/
    public abstract void   onNext(D data);

    /**请求失败回调*/
    public void onError(Throwable e){}

    /**最终输出，成功或者失败都会调用此方法*/
    public void onComplete(){}
}
