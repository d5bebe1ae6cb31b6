/*
 * Supplies the detail rows of a type 1 order by reading keys and values from the activity's
 * goodsCreateCertCloth on every call, so that field must be set before the adapter loads or binds
 * rows.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

import java.util.List;

/**
 * The rows of an ID-photo order with an outfit (type 1): the keys and values of activity.goodsCreateCertCloth.
 */
public class DressedCertItemProvider implements PayItemAdapter.ItemProvider {
    public final OrderDetailPayActivity activity;

    public DressedCertItemProvider(OrderDetailPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> keys() {
        return activity.goodsCreateCertCloth.getKeys();
    }

    @Override
    public List<String> values() {
        return activity.goodsCreateCertCloth.getValues();
    }
}
