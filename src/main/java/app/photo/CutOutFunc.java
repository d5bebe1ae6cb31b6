/*
 * Wraps the repository's cutOut call as an RxJava Function from CutOutReq to its response source.
 * It fits between CutOutRequestBuilder's output and CutOutCallback's input and keeps no state
 * beyond the processor.
 */
package app.photo;

import com.zalroren.http.bean.req.CutOutReq;
import com.zalroren.http.bean.res.CutOutRes;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Sends the cut-out request to the photo service (api/cutout_pic).
 */
public class CutOutFunc implements Function<CutOutReq, ObservableSource<CutOutRes>> {
    public final PhotoProcessor processor;

    public CutOutFunc(PhotoProcessor processor) {
        this.processor = processor;
    }

    @Override
    public ObservableSource<CutOutRes> apply(CutOutReq req) {
        return processor.repository.cutOut(req);
    }
}
