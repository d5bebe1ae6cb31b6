/*
 * Map step that makes one CutOutReq per storage key. Each call builds a fresh request from picKey
 * and the app key alone.
 */
package app.photo;

import com.zalroren.http.bean.req.CutOutReq;

import io.reactivex.functions.Function;

/**
 * Turns the key of the photo uploaded to storage into the cut-out request for it.
 */
public class CutOutRequestBuilder implements Function<String, CutOutReq> {

    public CutOutRequestBuilder(PhotoProcessor processor) {
    }

    @Override
    public CutOutReq apply(String picKey) {
        CutOutReq req = new CutOutReq();
        req.setApp_key("YOUR_APP_KEY");
        req.setFile(picKey);
        return req;
    }
}
