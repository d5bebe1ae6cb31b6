/*
 * RecyclerView adapter whose items are plain position integers from 0 to count minus 1. Each row's
 * name and detail come from the SpecProvider, and clicks go to a SpecClickListener that updates
 * selectedPosition. Every row gets a thin grey-bordered background plus a blue-bordered stroke
 * overlay, which is visible only on the selected row. provider must be set before loadSpecs or any
 * binding runs.
 */
package app.clip.ui.spec;

import android.graphics.Color;
import android.view.View;

import com.bramerix.identificaitonphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import base.util.ShapeDrawableUtils;

public class SpecAdapter extends BaseQuickAdapter {
    /**
     * -1 matches no row, so no overlay shows until the first click.
     */
    public int selectedPosition = -1;
    public ShapeDrawableUtils.ShapeStyle normalStyle;
    public ShapeDrawableUtils.ShapeStyle selectedStyle;
    public SpecProvider provider;

    public SpecAdapter() {
        super(R.layout.item_clip_spec);
        normalStyle = new ShapeDrawableUtils.ShapeStyle(3, Color.TRANSPARENT);
        selectedStyle = new ShapeDrawableUtils.ShapeStyle(6, Color.TRANSPARENT);
        normalStyle.strokeColor = 0xffe5e5e5;
        normalStyle.strokeWidth = 0.5f;
        selectedStyle.strokeColor = 0xff2254f4;
        selectedStyle.strokeWidth = 1f;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items are the Integer indices built by loadSpecs, so the cast holds for data set there.
        Integer position = (Integer) item;
        helper.setText(R.id.tv_title, provider.getSpecName(position));
        helper.setText(R.id.tv_detail, provider.getDetail(position));
        helper.getView(R.id.ll_content)
                .setBackground(ShapeDrawableUtils.createDrawable(getContext(), normalStyle));
        helper.getView(R.id.view_stroke)
                .setBackground(ShapeDrawableUtils.createDrawable(getContext(), selectedStyle));
        // The Integer is unboxed for the comparison, so it compares by value. With
        // selectedPosition 2, only the row bound with item 2 shows its overlay.
        helper.getView(R.id.view_stroke)
                .setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener is attached on every bind, carrying that row's position.
        helper.itemView.setOnClickListener(new SpecClickListener(this, position));
    }

    /**
     * A count of 3 yields the list [0, 1, 2]. setNewData replaces the whole list, so calling this
     * again after the specs change rebuilds every row.
     */
    public void loadSpecs() {
        int itemCount = provider.getCount();
        ArrayList<Integer> positions = new ArrayList<Integer>();
        for (int i = 0; i < itemCount; i++) {
            positions.add(i);
        }
        setNewData(positions);
    }

    public interface SpecProvider {
        void onSpecSelected(int position);

        int getCount();

        String getSpecName(int position);

        String getDetail(int position);
    }
}
