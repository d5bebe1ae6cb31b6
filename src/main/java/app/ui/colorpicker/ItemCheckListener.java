/*
 * Row click handler for ColorPickerAdapter. It ignores clicks that ClickUtils flags as fast, moves
 * the highlight to this row, redraws the new and the old rows, and reports the new index to
 * colorListener if one is set.
 */
package app.ui.colorpicker;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import base.util.ClickUtils;

public class ItemCheckListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final BaseViewHolder item;

    public ItemCheckListener(ColorPickerAdapter adapter, BaseViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Captured before the overwrite so both the new and the previous position are passed to
        // adapter.notifyItemChanged.
        short previous = adapter.selectedPosition;
        // The position is read at click time; clicking the highlighted row again redraws that one
        // row twice.
        adapter.selectedPosition = (short) item.getAdapterPosition();
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(previous);
        if (adapter.colorListener != null) {
            adapter.colorListener.select(adapter.selectedPosition);
        }
    }
}
