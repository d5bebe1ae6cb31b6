/*
 * Observer at the end of the cut-and-dress chain. Its subscription joins the processor's
 * disposables, and a good response flows into the listener's activity. Every failure path ends in
 * the listener's onError as a message string.
 */
package app.photo;

import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;
import com.zalroren.http.bean.res.CutAndDressRes;

import java.util.List;

import app.photoedit.CertErrorListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.base.core.log.ErrorLogger;

/**
 * A dressed photo (code 200) is cached under the edit's key in the listener's activity, which
 * then orders it (watermarked URL, clean file, print sheet if any) and hides its loading dialog;
 * any other answer or a failure reaches the listener's onError.
 */
public class CutAndDressCallback implements Observer<CutAndDressRes> {
    public final PhotoProcessor processor;
    public final CertErrorListener listener;

    public CutAndDressCallback(PhotoProcessor processor, CertErrorListener listener) {
        this.processor = processor;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        processor.disposables.add(d);
    }

    @Override
    public void onNext(CutAndDressRes res) {
        // A 200 with a missing or empty watermarked URL list still counts as a failure, since
        // get(0) below needs an entry.
        if (res.getCode() != 200 || res.getWm_pic_url() == null || res.getWm_pic_url().isEmpty()) {
            listener.onError(res.getError());
            return;
        }
        CyneRexActivity activity = listener.activity;
        activity.cutResults.put(activity.editCertFragment.params.buildKey(), res);
        List<String> printNames = res.getPrint_pic_name();
        // Only the first entry of each list is used. final_pic_name is not checked here, so it
        // must hold at least one name.
        activity.submitOrder(res.getWm_pic_url().get(0), res.getFinal_pic_name().get(0),
                printNames != null && printNames.size() > 0 ? printNames.get(0) : null);
        // This class hides the loading dialog only on this path; on failure that is left to the
        // listener.
        activity.presenter.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(ErrorLogger.getErrorMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
