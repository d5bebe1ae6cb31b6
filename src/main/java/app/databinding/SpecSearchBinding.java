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
  public final EditText etSearchinput;

  public final RecyclerView rvSpecList;

  public final TextView textTitle;

  public final TextView tvChoose;

  public final TextView tvSubtitle;

  public SpecSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchinput, RecyclerView rvSpecList, TextView textTitle, TextView tvChoose,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchinput = etSearchinput;
    this.rvSpecList = rvSpecList;
    this.textTitle = textTitle;
    this.tvChoose = tvChoose;
    this.tvSubtitle = tvSubtitle;
  }
}
