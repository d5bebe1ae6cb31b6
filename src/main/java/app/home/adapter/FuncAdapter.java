/*
 * A single-row vlayout section with a horizontal tab list of category titles and three function
 * text buttons. Everything is wired once in the holder's constructor, so binding does nothing.
 * Every tap ends in onFuncSelected on listener, cast to HomeFragment.SelectionCallback. A tab
 * passes its category title, and a button passes its own fixed key string.
 */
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
import androidx.databinding.DataBindingUtil;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;

public class FuncAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * At runtime this must be a HomeFragment.SelectionCallback, or each of the casts below throws
     * ClassCastException.
     */
    public SelectionListener.FuncListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_some_func_in_home,
                viewGroup, false);
        return new FuncHolder(view);
    }

    /**
     * No per-position data exists because the single row is fully set up in FuncHolder.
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

    public class FuncHolder extends RecyclerView.ViewHolder {
        public AbstractFuncsBinding binding;

        public FuncHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            binding.tabSpecList.setLayoutManager(manager);
            TextListAdapter adapter = new TextListAdapter();
            // The tab callback casts listener without a null check, unlike the three button
            // handlers below.
            adapter.listener = new TextListAdapter.TextItemListener() {
                @Override
                public void onItemChanged(String title) {
                    ((HomeFragment.SelectionCallback) FuncAdapter.this.listener).onFuncSelected(title);
                }
            };
            // The tab list holds indices, not titles, and TextListAdapter looks each title up. For
            // example, three titles give [0, 1, 2].
            ArrayList<Integer> selections = new ArrayList<>();
            // categoryTitles is read only when the holder is built, so tabs added later do not
            // appear in this row.
            for (int i = 0; i < HomeFragment.categoryTitles.size(); i++) {
                selections.add(i);
            }
            adapter.setNewData(selections);
            binding.tabSpecList.setAdapter(adapter);

            // The fixed key strings let the callback tell these buttons apart from category
            // titles.
            binding.changeBgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        ((HomeFragment.SelectionCallback) listener).onFuncSelected("FUNC_CHANGE_BG");
                }
            });
            binding.clipPhotoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        ((HomeFragment.SelectionCallback) listener).onFuncSelected("FUNC_CLIP_CERT");
                }
            });
            binding.changeFileSizeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        ((HomeFragment.SelectionCallback) listener).onFuncSelected("FUNC_CHANGE_SIZE");
                }
            });
        }
    }
}
