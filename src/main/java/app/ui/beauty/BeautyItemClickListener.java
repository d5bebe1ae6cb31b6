package app.ui.beauty;

import android.view.View;

import base.util.ClickUtils;

import d.g.a.a.a.c_2;

public class BeautyItemClickListener implements View.OnClickListener {

    public final BeautyAdapter adapter;
    public final Integer position;
    public final c_2 holder;

    public BeautyItemClickListener(BeautyAdapter adapter, Integer position, c_2 holder) {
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

        // The old index is read before it is overwritten, so e runs for both the previously and
        // the newly selected rows.
        int lastIndex = adapter.selectedIndex;
        adapter.selectedIndex = position;
        adapter.e(lastIndex);
        adapter.e(adapter.selectedIndex);
        if(adapter.selectListener != null)
            adapter.selectListener.select(holder.f());
    }
}
