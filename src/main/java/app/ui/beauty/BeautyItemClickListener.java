package app.ui.beauty;

import android.view.View;

import base.util.ClickUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BeautyItemClickListener implements View.OnClickListener {

    public final BeautyAdapter adapter;
    public final Integer position;
    public final BaseViewHolder holder;

    public BeautyItemClickListener(BeautyAdapter adapter, Integer position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are ignored, so the selection and the listener
        // stay unchanged.
        if(ClickUtils.isFastClick())
            return;

        // The old index is read before it is overwritten, so rows are redrawn for both the previously and
        // the newly selected rows.
        int lastIndex = adapter.selectedIndex;
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(lastIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);
        if(adapter.selectListener != null)
            adapter.selectListener.select(holder.getAdapterPosition());
    }
}
