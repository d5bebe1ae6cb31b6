/*
 * Observer that ends the cut-and-check chain. It registers its subscription with the processor so
 * the processor can dispose it. On success it shares the result through processor.cutCheckResult
 * rather than through the listener call.
 */
package app.photo;

import com.zalroren.http.bean.res.CutCheckPhotoRes;

import app.photoedit.CertMakeListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.base.core.log.ErrorLogger;

/**
 * Keeps a checked photo (code 200) as the processor's cutCheckResult and tells the listener, which
 * reads it from there; any other answer or a failure reaches the listener's onError.
 */
public class CutCheckPhotoCallback implements Observer<CutCheckPhotoRes> {
    public final PhotoProcessor processor;
    public final CertMakeListener listener;

    public CutCheckPhotoCallback(PhotoProcessor processor, CertMakeListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        processor.disposables.add(d);
    }

    @Override
    public void onNext(CutCheckPhotoRes res) {
        if (res.getCode() == 200 && res.getResult() != null) {
            // Stored before onUploadSuccess so the listener already reads the new result. A null
            // result counts as a failure even with code 200.
            processor.cutCheckResult = res;
            listener.onUploadSuccess();
        } else {
            // Only the code reaches the listener here, e.g. "code=500", not the response's error
            // text.
            listener.onError("code=" + res.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(ErrorLogger.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
