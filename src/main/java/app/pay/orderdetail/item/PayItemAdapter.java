/*
 * The adapter's items are only row indexes 0 to n-1; convert looks up key i and value i through
 * itemProvider on every bind. keys and values must therefore have the same length, and
 * itemProvider must be set before loadItems or any bind.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods rows of a paid-order detail: row i shows the goods' key i and value i, which the
 * provider reads from the screen's goods. The provider is set before loadItems.
 */
public class PayItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ItemProvider itemProvider;

    public PayItemAdapter() {
        super(R.layout.item_goods_detail_item_pay);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer index) {
        holder.setText(R.id.tv_title, itemProvider.keys().get(index));
        holder.setText(R.id.tv_content, itemProvider.values().get(index));
    }

    /** One row per key of the goods. */
    public void loadItems() {
        List<Integer> indexes = new ArrayList<>(8);
        // Five keys give the items [0, 1, 2, 3, 4]; an empty key list gives an empty adapter, and
        // keys() is called again on every pass of the loop.
        for (int i = 0; i < itemProvider.keys().size(); i++) indexes.add(i);
        setList(indexes);
    }

    public interface ItemProvider {
        List<String> keys();

        List<String> values();
    }
}
