/*
 * Base binding for a title-and-detail layout. It receives both text views but keeps neither, so it
 * exposes no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSpecDetailBinding extends ViewDataBinding {
  public TitleSpecDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSpecDetail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
