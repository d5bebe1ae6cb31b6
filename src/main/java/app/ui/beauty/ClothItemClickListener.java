/*
 * Handles a tap on an outfit image: it reports the index to adapter.listener first, which must be
 * set, then moves selectedIndex and redraws the new and old tiles.
 */
package app.ui.beauty;

import android.view.View;

public class ClothItemClickListener implements View.OnClickListener {

    public final ClothAdapter adapter;
    public final Integer position;

    public ClothItemClickListener(ClothAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.select(position);
        int lastIndex = adapter.selectedIndex;
        adapter.selectedIndex = position;

        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.notifyItemChanged(lastIndex);
    }
}
