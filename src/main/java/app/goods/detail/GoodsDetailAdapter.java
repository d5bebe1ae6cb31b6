/*
 * Shows title and content rows for goods detail items, where each list item is an Integer index
 * that a DetailItemProvider resolves to the text shown.
 */
package app.goods.detail;

import com.bramerix.identificaitonphoto.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoodsDetailAdapter extends BaseQuickAdapter {
    /**
     * Must be set before refreshData or any bind, since both read it directly.
     */
    public DetailItemProvider provider;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items are the indexes from getIndexes, so any other item type fails this cast.
        Integer index = (Integer) item;
        helper.setText(R.id.tv_title, provider.getTitle(index));
        helper.setText(R.id.tv_content, provider.getContent(index));
    }

    public GoodsDetailAdapter() {
        super(R.layout.item_goods_detail_item);
    }

    public void refreshData() {
        setNewData(provider.getIndexes());
    }

    public interface DetailItemProvider {
        String getTitle(int index);
        String getContent(int index);
        List<Integer> getIndexes();
    }
}
