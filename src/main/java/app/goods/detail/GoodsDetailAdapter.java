package app.goods.detail;

import com.bramerix.identificaitonphoto.R;

import java.util.List;

import d.g.a.a.a.b_2;
import d.g.a.a.a.c_2;

/**
 * The rows are Integer indexes, and the text comes from provider. The provider must be set before
 * rows are bound or refreshData runs.
 */
public class GoodsDetailAdapter extends b_2 {
    public DetailItemProvider provider;

    @Override
    public void q(c_2 helper, Object item) {
        Integer index = (Integer) item;
        helper.z(R.id.tv_title, provider.getTitle(index));
        helper.z(R.id.tv_content, provider.getContent(index));
    }

    public GoodsDetailAdapter() {
        super(R.layout.item_goods_detail_item);
    }

    public void refreshData() {
        // This replaces all rows with the provider's current indexes.
        v(provider.getIndexes());
    }

    public interface DetailItemProvider {
        String getTitle(int index);
        String getContent(int index);
        List<Integer> getIndexes();
    }
}
