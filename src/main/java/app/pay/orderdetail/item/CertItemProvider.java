/*
 * Supplies the detail rows of a type 0 order by reading keys and values from the activity's
 * goodsCreateCertNoCloth on every call, so that field must be set before rows load.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

import java.util.List;

/**
 * The rows of an ID-photo order (type 0): the keys and values of activity.goodsCreateCertNoCloth.
 */
public class CertItemProvider implements PayItemAdapter.ItemProvider {
    public final OrderDetailPayActivity activity;

    public CertItemProvider(OrderDetailPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> keys() {
        return activity.goodsCreateCertNoCloth.getKeys();
    }

    @Override
    public List<String> values() {
        return activity.goodsCreateCertNoCloth.getValues();
    }
}
