/*
 * Base binding for a search screen. A subclass passes the input field, the result list and three
 * text views by position. Each view is published under a field whose name differs from its
 * parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike most bindings here, this one stores every view its constructor receives.
 */
public abstract class SpecSearchBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final RecyclerView specList;

  public final TextView cancelText;

  public final TextView hotSearchText;

  public final TextView noResultText;

  /**
   * The parameter order (EditText, RecyclerView, then three TextViews) fixes which view ends up in
   * which field.
   */
  public SpecSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSerach, RecyclerView recyclerViewSearch, TextView tvCancel, TextView tvHotSearch,
      TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = etSerach;
    this.specList = recyclerViewSearch;
    this.cancelText = tvCancel;
    this.hotSearchText = tvHotSearch;
    this.noResultText = tvNoResult;
  }
}
