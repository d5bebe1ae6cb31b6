package app.home.adapter;

import android.view.View;

import app.home.fragment.HomeFragment;

public class TextItemClickListener implements View.OnClickListener {
    private final Integer index;
    private final TextListAdapter owner;

    public TextItemClickListener(TextListAdapter owner, Integer index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The previous index is saved before it is overwritten, so both the new and the old index
        // are passed to owner.notifyItemChanged.
        int lastIndex = owner.selectedIndex;
        owner.selectedIndex = index;
        owner.notifyItemChanged(owner.selectedIndex);
        owner.notifyItemChanged(lastIndex);
        String title = HomeFragment.categoryTitles.get(index);
        TextListAdapter.TextItemListener listener = owner.listener;
        // listener must be non-null, or this throws NullPointerException.
        listener.onItemChanged(title);
    }
}
