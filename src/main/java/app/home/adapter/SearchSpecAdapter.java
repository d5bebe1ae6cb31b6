/*
 * A one-row vlayout section for the search bar. The row is inflated through data binding, its
 * binding is kept in searchBinding, and a tap on the row is forwarded to listener.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.R;

import app.databinding.SearchBarBindingBase;
import app.ui.listener.SelectionListener;
import androidx.databinding.DataBindingUtil;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Holds a single item (getItemCount() always returns 1), and a click on it always reports selection index 0.
 */
public class SearchSpecAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first row is created. Each onCreateViewHolder call replaces it, so it holds
     * the binding of the most recently created row.
     */
    public SearchBarBindingBase searchBinding;
    /**
     * Must be set before the row can be tapped, because the click handler calls it with no null
     * check.
     */
    public SelectionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        searchBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_search_spec, viewGroup, false);
        SearchSpecHolder holder = new SearchSpecHolder(searchBinding.getRoot());
        return holder;
    }

    /**
     * Nothing changes per position, because the click handler is attached once in the
     * SearchSpecHolder constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class SearchSpecHolder extends RecyclerView.ViewHolder {

        public SearchSpecHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(0);
                }
            });
        }
    }
}
