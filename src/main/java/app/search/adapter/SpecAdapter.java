/*
 * Binds search-result rows. Each item is an Integer index into the specs list of the
 * SpecSearchData held in source. The row shows that spec's name and detail and opens it through
 * SpecClickListener when tapped.
 */
package app.search.adapter;

import android.view.View;

import app.search.spec.SpecSearchData;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SpecAdapter extends BaseQuickAdapter {
  /**
   * Must be a SpecSearchData before binding, because convert casts it and reads specs.
   */
  public SpecSource source;

  public interface SpecSource {
  }

  public SpecAdapter() {
    super(R.layout.item_spec_search);
  }

  @Override
  public void convert(BaseViewHolder helper, Object o) {
    Integer item = (Integer) o;
    helper.setText(R.id.tv_title, ((Spec) ((SpecSearchData) source)
        .specs.get(item)).getSpec_name());
    helper.setText(R.id.tv_spec_detail, ((Spec) ((SpecSearchData) source)
        .specs.get(item)).getDetail());
    View specRootView = helper.itemView;
    // The whole row takes the click, not just the title.
    specRootView.setOnClickListener(new SpecClickListener(this, item));
  }
}
