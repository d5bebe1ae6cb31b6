package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for vlayout's DelegateAdapter: shows its sub adapters one after the other in one
 * recycler. A view type carries the index of the sub adapter that made it in its upper bits.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Adapter> adapters = new ArrayList<>();

    /**
     * Both arguments are ignored here, and onCreateLayoutHelper is never called; vlayout keeps the
     * manager and hands it each sub adapter's layout helper.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    public void setAdapters(List<Adapter> list) {
        adapters.clear();
        adapters.addAll(list);
        for (Adapter adapter : list) {
            // Only onChanged is passed up in this stub; a sub adapter's range notifications fall
            // into RecyclerView's empty defaults and are dropped, unlike in vlayout.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    /** {index of the sub adapter, position inside it} */
    private int[] find(int position) {
        int index = 0;
        while (position >= adapters.get(index).getItemCount()) {
            position -= adapters.get(index++).getItemCount();
        }
        return new int[]{index, position};
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        return (at[0] << 16) | adapters.get(at[0]).getItemViewType(at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapters.get(viewType >>> 16).onCreateViewHolder(parent, viewType & 0xFFFF);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        adapters.get(holder.getItemViewType() >>> 16).onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        adapters.get(holder.getItemViewType() >>> 16).onViewDetachedFromWindow(holder);
    }
}
