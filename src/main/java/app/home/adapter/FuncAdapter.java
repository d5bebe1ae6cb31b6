package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerix.identificaitonphoto.R;

import app.databinding.AbstractFuncsBinding;
import app.home.fragment.HomeFragment;
import app.ui.listener.SelectionListener;
import c.m.d_2;
import d.b.a.a.a.a_2;
import d.b.a.a.c_2;
import d.b.a.a.p.f_2;

import java.util.ArrayList;

/**
 * Holds a single item: a horizontal tab list plus three buttons. Every choice reaches listener as
 * a string key.
 */
public class FuncAdapter extends a_2 {

    public SelectionListener.FuncListener listener;

    @Override
    public RecyclerView.d0 j(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_some_func_in_home,
                viewGroup, false);
        FuncHolder bannerHolder = new FuncHolder(view);
        return bannerHolder;
    }

    @Override
    public void h(RecyclerView.d0 holder, int position) {
        FuncHolder funcHolder = (FuncHolder) holder;
    }

    @Override
    public c_2 q() {
        return new f_2();
    }

    @Override
    public int a() {
        return 1;
    }

    public class FuncHolder extends RecyclerView.d0 {
        public AbstractFuncsBinding binding;

        public FuncHolder(View itemView) {
            super(itemView);
            binding = (AbstractFuncsBinding) d_2.a(itemView);

            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.S1(RecyclerView.HORIZONTAL);
            binding.titleList.setLayoutManager(manager);
            TextListAdapter adapter = new TextListAdapter();
            adapter.listener = new TextListAdapter.TextItemListener() {
                @Override
                public void onItemChanged(String title) {
                    ((HomeFragment.SelectionCallback) FuncAdapter.this.listener).onFuncSelected(title);
                }
            };
            // Items are indices into HomeFragment.categoryTitles, not the titles themselves; three
            // titles give [0, 1, 2]. They are captured when the holder is built, so titles added
            // later do not appear.
            ArrayList<Integer> selections = new ArrayList<>();
            for (int i = 0; i < HomeFragment.categoryTitles.size(); i++) {
                selections.add(i);
            }
            adapter.v(selections);
            binding.titleList.setAdapter(adapter);

            binding.btnChangeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while listener is null. A listener of any other type
                    // fails the cast.
                    if (listener != null)
                        ((HomeFragment.SelectionCallback) listener).onFuncSelected("FUNC_CHANGE_BG");
                }
            });
            binding.btnClipCert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        ((HomeFragment.SelectionCallback) listener).onFuncSelected("FUNC_CLIP_CERT");
                }
            });
            binding.btnChangeSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        ((HomeFragment.SelectionCallback) listener).onFuncSelected("FUNC_CHANGE_SIZE");
                }
            });
        }
    }
}
