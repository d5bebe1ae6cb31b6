package app.search.adapter;

import android.view.View;

import app.search.spec.SpecSearchData;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;

import d.g.a.a.a.b_2;
import d.g.a.a.a.c_2;

/**
 * Items are Integer indices into the Spec list held by source, which must be a SpecSearchData.
 */
public class SpecAdapter extends b_2 {
  public SpecSource source;

  public interface SpecSource {
  }

  public SpecAdapter() {
    super(R.layout.item_spec_search);
  }

  @Override
  public void q(c_2 helper, Object o) {
    Integer item = (Integer) o;
    helper.z(R.id.tv_title, ((Spec) ((SpecSearchData) source)
        .specs.get(item)).getSpec_name());
    helper.z(R.id.tv_spec_detail, ((Spec) ((SpecSearchData) source)
        .specs.get(item)).getDetail());
    View specRootView = helper.b;
    // The whole item view opens the spec, unlike the hot list, where only the title is clickable.
    specRootView.setOnClickListener(new SpecClickListener(this, item));
  }
}
