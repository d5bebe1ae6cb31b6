/*
 * Binds hot-spec rows. Each item is an Integer index into SpecTable.commonSpecs, and the row shows
 * that spec's name with a HotSpecClickListener on the title. source must be set before rows bind,
 * because the listener later casts it to reach the activity.
 */
package app.search.adapter;

import android.view.View;

import base.util.ShapeDrawableUtils;
import app.photo.SpecTable;
import com.bramerix.identificaitonphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public class HotSpecAdapter extends BaseQuickAdapter {
  /**
   * Must be non-null when rows bind; convert checks it, and HotSpecClickListener casts it to
   * SearchHotSpecSource.
   */
  public HotSpecSource source;

  /**
   * One style instance shared by every row's background drawable.
   */
  public ShapeDrawableUtils.ShapeStyle titleStyle = new ShapeDrawableUtils.ShapeStyle(14, 0xfff2f7fa);

  public HotSpecAdapter() {
    super(R.layout.item_hot_spec_search);
  }

  @Override
  public void convert(BaseViewHolder helper, Object o) {
    // Each item is an index; for example, 2 shows commonSpecs.get(2), and an out-of-range index
    // throws.
    Integer item = (Integer) o;
    helper.itemView.setBackground(ShapeDrawableUtils.createDrawable(getContext(), titleStyle));
    HotSpecSource source = this.source;
    int index = item;
    // Throws NullPointerException early if source was never assigned.
    Objects.requireNonNull(source);
    helper.setText(R.id.tv_title,
        SpecTable.commonSpecs.get(index).getSpec_name());
    View titleView = helper.getView(R.id.tv_title);
    titleView.setOnClickListener(new HotSpecClickListener(this, item));

  }

  public interface HotSpecSource {
  }
}
