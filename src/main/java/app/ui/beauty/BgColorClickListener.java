/*
 * Click handler that BgColorAdapter attaches to every row. It moves the adapter's selectedPosition
 * to this row, redraws both affected rows and reports the new position to the adapter's listener.
 */
package app.ui.beauty;

import android.view.View;

import base.util.ClickUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BgColorClickListener implements View.OnClickListener {

    public final BgColorAdapter adapter;
    public final BaseViewHolder holder;

    public BgColorClickListener(BgColorAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // ClickUtils keeps one static timestamp, so a tap within 500 ms of any other accepted
        // click in the app is dropped too.
        if(ClickUtils.isFastClick())
            return;

        // The position is stored as a short, so the cast truncates indexes above 32767. Rows are redrawn for
        // the new position and then the old one.
        short lastIndex = adapter.selectedPosition;
        adapter.selectedPosition = (short)holder.getAdapterPosition();
        // For example, with row 1 ticked, a tap on row 3 redraws row 3 and then row 1. Tapping the
        // ticked row redraws it twice.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(lastIndex);

        // The listener gets the new position after both rows are handled. A null listener is
        // allowed.
        if(adapter.listener != null)
            adapter.listener.select(adapter.selectedPosition);
    }
}
