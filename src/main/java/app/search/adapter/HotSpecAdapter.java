package app.search.adapter;

import android.view.View;

import base.util.ShapeDrawableUtils;
import app.photo.SpecTable;
import com.bramerix.identificaitonphoto.R;

import d.g.a.a.a.b_2;
import d.g.a.a.a.c_2;

import java.util.Objects;

/**
 * Each item is an Integer index into SpecTable.commonSpecs, not a spec object.
 */
public class HotSpecAdapter extends b_2 {
  public HotSpecSource source;

  public ShapeDrawableUtils.ShapeStyle titleStyle = new ShapeDrawableUtils.ShapeStyle(14, 0xfff2f7fa);

  public HotSpecAdapter() {
    super(R.layout.item_hot_spec_search);
  }

  @Override
  public void q(c_2 helper, Object o) {
    Integer item = (Integer) o;
    helper.b.setBackground(ShapeDrawableUtils.create(j, titleStyle));
    HotSpecSource source = this.source;
    int index = item;
    // Fails at bind time when no source was assigned, before a click can reach the cast in
    // HotSpecClickListener.
    Objects.requireNonNull(source);
    helper.z(R.id.tv_title,
        SpecTable.commonSpecs.get(index).getSpec_name());
    View titleView = helper.x(R.id.tv_title);
    // The listener is attached to the title view only, so taps elsewhere on the row do nothing.
    titleView.setOnClickListener(new HotSpecClickListener(this, item));

  }

  public interface HotSpecSource {
  }
}
