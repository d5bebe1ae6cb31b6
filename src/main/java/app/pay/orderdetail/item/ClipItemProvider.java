/*
 * Supplies the detail rows of a type 3 order by reading keys and values from the activity's
 * goodsClip on every call, so goodsClip must be set before rows load.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

import java.util.List;

/**
 * The rows of a crop order (type 3): the keys and values of activity.goodsClip.
 */
public class ClipItemProvider implements PayItemAdapter.ItemProvider {
    public final OrderDetailPayActivity activity;

    public ClipItemProvider(OrderDetailPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> keys() {
        return activity.goodsClip.getKeys();
    }

    @Override
    public List<String> values() {
        return activity.goodsClip.getValues();
    }
}
