/*
 * Type 4 save: download picks ".png" only when the origin suffix contains "png" and neither "jpg"
 * nor "jpeg" (so "image/png" gives ".png"), else ".jpg", and then loads the file from img_wm_url
 * under that suffix.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

/**
 * A file-size order: its uploaded file, saved under its own format (.png only for a PNG).
 */
public class SuffixSaveClickListener extends OrderSaveClickListener {

    public SuffixSaveClickListener(OrderDetailPayActivity activity) {
        super(activity);
    }

    @Override
    public void download() {
        String origin = activity.goodsChangeSize.getOriginSuffix();
        String suffix = !origin.contains("jpg") && !origin.contains("jpeg") && origin.contains("png") ? ".png" : ".jpg";
        activity.photoProcessor.loadImageFromUrlWithKey(activity.goodsChangeSize.getImg_wm_url(), suffix, this);
    }
}
