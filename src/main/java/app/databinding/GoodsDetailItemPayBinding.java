/*
 * Declares an abstract binding whose constructor receives the content and title text views in that
 * order, and forwards only the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Both text views are accepted but not stored, so this binding exposes none.
 */
public abstract class GoodsDetailItemPayBinding extends ViewDataBinding {
  public GoodsDetailItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
