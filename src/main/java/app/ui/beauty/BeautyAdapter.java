/*
 * Binds integer indexes to beauty rows, looking up each title and icon in CertConstants by index,
 * and outlines the icon of the row at selectedIndex. BeautyItemClickListener updates the
 * selection, redraws both rows and reports to selectListener.
 */
package app.ui.beauty;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.photo.CertConstants;

import base.util.ShapeDrawableUtils;

import com.bramerix.identificaitonphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BeautyAdapter extends BaseQuickAdapter {
    public int selectedIndex = 0;
    public Callback callback;
    public ShapeDrawableUtils.ShapeStyle selectedStyle;
    public IndexSelectListener selectListener;

    public interface Callback {

    }

    public BeautyAdapter() {
        super(R.layout.item_beauty);
        selectedStyle = new ShapeDrawableUtils.ShapeStyle(6, Color.TRANSPARENT);
        selectedStyle.strokeWidth = 1.0f;
        selectedStyle.strokeColor = 0xFF2254F4;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items must be Integer indexes valid for beautyNames and beautyIcons; any other type
        // fails this cast.
        Integer position = (Integer)item;

        ((TextView)holder.getView(R.id.tv_title)).setText(CertConstants.beautyNames.get(position));
        int iconId = CertConstants.beautyIcons.get(position);
        ((ImageView)holder.getView(R.id.iv_beauty_logo)).setImageResource(iconId);

        //  selection
        if(position == selectedIndex) {
            holder.getView(R.id.iv_beauty_logo).setBackground(ShapeDrawableUtils.createDrawable(getContext(), selectedStyle));
        } else {
            holder.getView(R.id.iv_beauty_logo).setBackground(null);
        }

        // A new listener on each bind captures this row's index, so a recycled view reports its
        // current item.
        holder.itemView.setOnClickListener(new BeautyItemClickListener(this, position, holder));
    }
}
