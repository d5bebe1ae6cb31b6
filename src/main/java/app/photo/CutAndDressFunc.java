/*
 * Wraps the repository's changeClothes call as an RxJava Function whose request-to-Observable
 * shape fits flatMap. It adds no checks or state, so errors reach the downstream observer, such as
 * CutAndDressCallback.
 */
package app.photo;

import com.zalroren.http.bean.req.CutAndDress;
import com.zalroren.http.bean.res.CutAndDressRes;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Sends the cut-and-dress request (api/cut_change_clothes) through the processor's photo API.
 */
public class CutAndDressFunc implements Function<CutAndDress, Observable<CutAndDressRes>> {
    public final PhotoProcessor processor;

    public CutAndDressFunc(PhotoProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Observable<CutAndDressRes> apply(CutAndDress req) {
        return processor.repository.changeClothes(req);
    }
}
