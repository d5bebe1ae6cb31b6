/*
 * Supplies the detail rows of a type 4 order by reading keys and values from the activity's
 * goodsChangeSize on every call, so that field must be set before rows load.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

import java.util.List;

/**
 * The rows of a file-size order (type 4): the keys and values of activity.goodsChangeSize.
 */
public class ChangeSizeItemProvider implements PayItemAdapter.ItemProvider {
    public final OrderDetailPayActivity activity;

    public ChangeSizeItemProvider(OrderDetailPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> keys() {
        return activity.goodsChangeSize.getKeys();
    }

    @Override
    public List<String> values() {
        return activity.goodsChangeSize.getValues();
    }
}
