package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.R;

import app.databinding.TitleBinding;
import app.ui.listener.SelectionListener;
import c.m.d_2;
import d.b.a.a.a.a_2;
import d.b.a.a.c_2;
import d.b.a.a.p.f_2;

/**
 * Holds a single item (a() always returns 1), and a click on it always reports selection index 0.
 */
public class SearchSpecAdapter extends a_2 {
    public TitleBinding searchBinding;
    public SelectionListener listener;

    @Override
    public RecyclerView.d0 j(ViewGroup viewGroup, int viewType) {
        // searchBinding is replaced on every call, so it refers only to the most recently inflated
        // item.
        searchBinding = (TitleBinding) d_2.d(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_search_spec, viewGroup, false);
        SearchSpecHolder holder = new SearchSpecHolder(searchBinding.g);
        return holder;
    }

    @Override
    public void h(RecyclerView.d0 holder, int position) {
        SearchSpecHolder specHolder = (SearchSpecHolder) holder;
    }

    @Override
    public c_2 q() {
        return new f_2();
    }

    @Override
    public int a() {
        return 1;
    }

    public class SearchSpecHolder extends RecyclerView.d0 {

        public SearchSpecHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must be set before the first click, or this throws
                    // NullPointerException.
                    listener.onSelect(0);
                }
            });
        }
    }
}
