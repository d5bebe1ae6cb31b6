package app.ui.colorpicker;

import android.view.View;

import d.g.a.a.a.c_2;
import base.util.ClickUtils;

public class ItemCheckListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;
    public final c_2 item;

    public ItemCheckListener(ColorPickerAdapter adapter, c_2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // When this check returns true the click is ignored and the selection stays unchanged.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Captured before the overwrite so both the new and the previous position are passed to
        // adapter.e.
        short previous = adapter.selectedPosition;
        // Narrowed to short, so positions above 32767 wrap.
        adapter.selectedPosition = (short) item.f();
        adapter.e(adapter.selectedPosition);
        adapter.e(previous);
        if (adapter.colorListener != null) {
            adapter.colorListener.select(adapter.selectedPosition);
        }
    }
}
