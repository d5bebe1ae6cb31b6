/*
 * A BaseQuickAdapter whose items are Integer indices into HomeFragment.categoryTitles. Each row
 * shows the title for its index. The row equal to selectedIndex gets bold text and a colored
 * indicator; other rows get regular text and an indicator with zero alpha. Clicks go to
 * TextItemClickListener, which moves selectedIndex, refreshes the old and new rows, and calls
 * listener with the title.
 */
package app.home.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.bramerix.identificaitonphoto.R;

import app.home.fragment.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public class TextListAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first tab is drawn as selected before any tap.
     */
    public int selectedIndex = 0;
    public TextItemListener listener;
    public TextListAdapter() {
        super(R.layout.item_textlist);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Integer index = (Integer) item;

        // listener must be set before any row is bound, or this throws NullPointerException.
        Objects.requireNonNull(listener);
        helper.setText(R.id.tv_title, HomeFragment.categoryTitles.get(index));

        if (selectedIndex == index) {
            ((TextView) (helper.getView(R.id.tv_title))).setTextColor(0xff33383e);
            ((TextView) (helper.getView(R.id.tv_title))).setTypeface(Typeface.DEFAULT_BOLD);
            helper.getView(R.id.view_indicator).setBackgroundColor(0xff2254f4);
        } else {
            ((TextView) (helper.getView(R.id.tv_title))).setTextColor(0xff7f8792);
            ((TextView) (helper.getView(R.id.tv_title))).setTypeface(Typeface.DEFAULT);
            // The alpha byte is 00, so the indicator view stays in the layout but is fully
            // transparent.
            helper.getView(R.id.view_indicator).setBackgroundColor(0x002254f4);
        }

        // A new listener is created on each bind so that it captures this row's index.
        helper.itemView.setOnClickListener(new TextItemClickListener(this, index));
    }

    public interface TextItemListener {
        // Called with the title of the tab that was clicked
        void onItemChanged(String title);
    }
}
