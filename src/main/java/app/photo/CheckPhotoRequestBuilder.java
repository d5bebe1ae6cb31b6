/*
 * Used as a map step that turns the storage key of an uploaded photo into a filled
 * CutCheckPhotoReq. It keeps only its constructor values, so one instance can serve any number of
 * keys.
 */
package app.photo;

import com.idphoto.FairLevel;
import com.zalroren.http.bean.req.CutCheckPhotoReq;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Builds the cut-and-check request for the uploaded photo (its storage key): the spec, the beauty
 * levels and one background entry per colour, each a solid colour (start = end).
 */
public class CheckPhotoRequestBuilder implements Function<String, CutCheckPhotoReq> {
    public final PhotoProcessor processor;
    public final String specId;
    public final int[] colors;
    public final String[] colorNames;
    public final FairLevel fairLevel;

    public CheckPhotoRequestBuilder(PhotoProcessor processor, String specId, int[] colors, String[] colorNames, FairLevel fairLevel) {
        this.processor = processor;
        this.specId = specId;
        this.colors = colors;
        this.colorNames = colorNames;
        this.fairLevel = fairLevel;
    }

    @Override
    public CutCheckPhotoReq apply(String file) {
        CutCheckPhotoReq req = new CutCheckPhotoReq();
        req.setFile(file);
        req.setApp_key("YOUR_APP_KEY");
        req.setSpec_id(specId);
        req.setFair_level(fairLevel);
        req.setIs_fair(1);
        ArrayList<CutCheckPhotoReq.BgColor> bgColors = new ArrayList<>();
        // colors drives the loop, so colorNames needs at least as many entries or the index
        // throws. CertConstants' two six-entry tables give six backgrounds, and an empty colors
        // array sends an empty list.
        for (int i = 0; i < colors.length; i++) {
            CutCheckPhotoReq.BgColor color = new CutCheckPhotoReq.BgColor();
            color.start_color = colors[i];
            color.enc_color = colors[i];
            color.color_name = colorNames[i];
            bgColors.add(color);
        }
        req.setBackground_color(bgColors);
        return req;
    }
}
