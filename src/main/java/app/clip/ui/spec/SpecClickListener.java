/*
 * Handles a click on one spec row: it records the new selection, refreshes the old and new rows so
 * the overlay moves, then notifies the provider.
 */
package app.clip.ui.spec;

import android.view.View;

public class SpecClickListener implements View.OnClickListener {
    public final SpecAdapter adapter;
    public final Integer position;

    public SpecClickListener(SpecAdapter adapter, Integer position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int oldSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // Both rows must be refreshed, or the previous row would keep showing its overlay.
        adapter.notifyItemChanged(oldSelectedPosition);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.provider.onSpecSelected(position);
    }
}
