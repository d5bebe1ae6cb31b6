/*
 * A vlayout section whose single heading TextView is built in code instead of being inflated. The
 * caller fills the public fields before the row is created, and the adapter applies them.
 */
package app.home.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kit.android.utils.ImageUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * Holds a single TextView row configured from the public fields. textSize and textColor are read
 * only when onCreateViewHolder builds the view, while padding and text are reapplied in
 * onBindViewHolder.
 */
public class TitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Padding values are left, top, right and bottom in dp, in setPadding's order, and are
     * converted to pixels on each bind. For example, {16, 12, 16, 0} pads 16dp on each side and
     * 12dp on top.
     */
    public int[] paddings = new int[4];
    public String text;
    /**
     * TextView.setTextSize(float) reads this in sp.
     */
    public int textSize;
    /**
     * An ARGB int. Left at its default of 0, the text is fully transparent.
     */
    public int textColor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TextView view = new TextView(viewGroup.getContext());
        view.setTextSize(textSize);
        view.setTextColor(textColor);
        // The style argument of setTypeface makes the text bold.
        view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        titleHolder.itemView.setPadding(ImageUtils.dp2px(titleHolder.itemView.getContext(), paddings[0]),
                ImageUtils.dp2px(titleHolder.itemView.getContext(), paddings[1]),
                ImageUtils.dp2px(titleHolder.itemView.getContext(), paddings[2]),
                ImageUtils.dp2px(titleHolder.itemView.getContext(), paddings[3]));
        ((TextView) titleHolder.itemView).setText(text);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
