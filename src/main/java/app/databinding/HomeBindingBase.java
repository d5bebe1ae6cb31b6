/*
 * Exposes the home list and search text as public final fields, set once from the views that the
 * HomeBinding constructor takes out of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBindingBase extends ViewDataBinding {
    public final RecyclerView homeRecycler;
    public final TextView searchText;

    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewHome, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRecycler = recyclerViewHome;
        this.searchText = tvSearch;
    }
}
