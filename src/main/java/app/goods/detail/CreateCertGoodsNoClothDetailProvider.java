/*
 * Adapts an order detail screen's createCertGoodsNoCloth to the detail adapter's item provider.
 * getIndexes lists one index per key, and getTitle and getContent read the key and value at a
 * given index. Nothing is cached, so every call reads the activity's current
 * createCertGoodsNoCloth, which must already be set.
 */
package app.goods.detail;

import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows createCertGoodsNoCloth as rows: index i pairs mKeys entry i with mValues entry i.
 */
public class CreateCertGoodsNoClothDetailProvider  implements GoodsDetailAdapter.DetailItemProvider {
    public final OrderDetailActivity activity;

    @Override
    public String getTitle(int index) {
        return activity.createCertGoodsNoCloth.getKeys().get(index);
    }

    @Override
    public String getContent(int index) {
        return activity.createCertGoodsNoCloth.getValues().get(index);
    }

    @Override
    public List<Integer> getIndexes() {
        // The count comes from the keys only, so mValues needs at least as many entries or
        // getContent throws. With 3 keys the rows are [0, 1, 2].
        int count = activity.createCertGoodsNoCloth.getKeys().size();
        // 8 is only the starting capacity; the list still grows to fit more keys.
        List<Integer> indexes = new ArrayList<>(8);

        for (int i = 0; i < count; i++) indexes.add(i);

        return indexes;
    }

    public CreateCertGoodsNoClothDetailProvider(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
