/*
 * Wraps the repository's checkCutPhoto call as an RxJava Function from a request to its response
 * Observable. Its input is what CheckPhotoRequestBuilder produces and its output is what
 * CutCheckPhotoCallback observes.
 */
package app.photo;

import com.zalroren.http.bean.req.CutCheckPhotoReq;
import com.zalroren.http.bean.res.CutCheckPhotoRes;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Sends the cut-and-check request (api/cut_check_pic) through the processor's photo API.
 */
public class CutCheckPhotoFunc implements Function<CutCheckPhotoReq, Observable<CutCheckPhotoRes>> {
    public final PhotoProcessor processor;

    public CutCheckPhotoFunc(PhotoProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Observable<CutCheckPhotoRes> apply(CutCheckPhotoReq req) {
        return processor.repository.checkCutPhoto(req);
    }
}
