/*
 * Base binding for a search bar layout with no public view fields. Only the superclass's binding
 * machinery is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * tvTitle is accepted but not stored, so no view is exposed.
 */
public abstract class SearchBarBindingBase extends ViewDataBinding {
  public SearchBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
