/*
 * Observer that ends the cut-out chain. Its subscription joins the processor's disposables, and a
 * code-200 response is stored on the ChangeBgActivity passed in. All failures go to the
 * ErrorOnlyCallback as a message.
 */
package app.photo;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;
import com.zalroren.http.bean.res.CutOutRes;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.base.core.log.ErrorLogger;

/**
 * Hands the cut-out result to the change-background screen, which then shows it; a refused or
 * failed cut-out goes to callback.
 */
public class CutOutCallback implements Observer<CutOutRes> {
    public final PhotoProcessor processor;
    public final PhotoProcessor.ErrorOnlyCallback callback;
    public final ChangeBgActivity activity;

    public CutOutCallback(PhotoProcessor processor, PhotoProcessor.ErrorOnlyCallback callback, ChangeBgActivity activity) {
        this.processor = processor;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        processor.disposables.add(d);
    }

    @Override
    public void onNext(CutOutRes res) {
        // Only the code is checked; a 200 is accepted without looking at its content.
        if (res.getCode() != 200) {
            callback.onError(res.getError());
            return;
        }
        // Stored before refreshPreview so the redraw reads this result.
        activity.cutOutRes = res;
        activity.refreshPreview();
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(ErrorLogger.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
