/*
 * Supplies the detail rows of a type 2 order by reading keys and values from the activity's
 * goodsBg on every call, so goodsBg must be set before the adapter loads or binds rows.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

import java.util.List;

/**
 * The rows of a new-background order (type 2): the keys and values of activity.goodsBg.
 */
public class BgItemProvider implements PayItemAdapter.ItemProvider {
    public final OrderDetailPayActivity activity;

    public BgItemProvider(OrderDetailPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> keys() {
        return activity.goodsBg.getKeys();
    }

    @Override
    public List<String> values() {
        return activity.goodsBg.getValues();
    }
}
