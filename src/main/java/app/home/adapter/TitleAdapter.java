package app.home.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kit.android.utils.ImageUtils;
import d.b.a.a.a.a_2;
import d.b.a.a.c_2;
import d.b.a.a.p.f_2;

/**
 * Holds a single TextView row configured from the public fields. textSize and textColor are read
 * only when j builds the view, while padding and text are reapplied in h.
 */
public class TitleAdapter extends a_2 {

    /**
     * Values are in dp, in setPadding's left, top, right, bottom order, and each is passed through
     * ImageUtils.dp2px.
     */
    public int[] paddings = new int[4];
    public String text;
    public int textSize;
    public int textColor;

    @Override
    public RecyclerView.d0 j(ViewGroup viewGroup, int viewType) {
        TextView view = new TextView(viewGroup.getContext());
        view.setTextSize(textSize);
        view.setTextColor(textColor);
        // Bold is applied as the style argument on top of a NORMAL typeface derived from the
        // view's current one.
        view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL), Typeface.BOLD);
        return new TitleHolder(view);
    }

    @Override
    public void h(RecyclerView.d0 holder, int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        titleHolder.b.setPadding(ImageUtils.dp2px(titleHolder.b.getContext(), paddings[0]),
                ImageUtils.dp2px(titleHolder.b.getContext(), paddings[1]),
                ImageUtils.dp2px(titleHolder.b.getContext(), paddings[2]),
                ImageUtils.dp2px(titleHolder.b.getContext(), paddings[3]));
        ((TextView) titleHolder.b).setText(text);
    }

    @Override
    public c_2 q() {
        return new f_2();
    }

    @Override
    public int a() {
        return 1;
    }

    public class TitleHolder extends RecyclerView.d0 {

        public TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
