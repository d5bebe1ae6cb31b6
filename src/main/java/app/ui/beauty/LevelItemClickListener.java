package app.ui.beauty;

import android.view.View;

import base.util.ClickUtils;

import d.g.a.a.a.c_2;

public class LevelItemClickListener implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final c_2 holder;

    public LevelItemClickListener(LevelAdapter adapter, c_2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(ClickUtils.isFastClick())
            return;

        // The position is stored as a short, so the cast truncates indexes above 32767. e runs for
        // the new position and then the old one.
        short lastIndex = adapter.selectedPosition;
        adapter.selectedPosition = (short)holder.f();
        adapter.e(adapter.selectedPosition);
        adapter.e(lastIndex);

        // The listener gets the new position after both rows are handled. A null listener is
        // allowed.
        if(adapter.listener != null)
            adapter.listener.select(adapter.selectedPosition);
    }
}
