/*
 * Colour-swatch row for the background pickers. convert paints each item from two pieces of
 * adapter state: selectedPosition, moved by BgColorClickListener, and selectedValue, set in
 * setNewData. The two are independent, so the tick can sit on one row while the outline marks
 * another. Every bind installs a fresh click listener for its holder.
 */
package app.ui.beauty;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import base.util.ShapeDrawableUtils;

import com.bramerix.identificaitonphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Items are colour ints, and each one fills its own swatch. selectedPosition marks the ticked
 * item. selectedValue marks the item equal to the third data entry.
 */
public class BgColorAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row is ticked before any tap. It is a short because
     * BgColorClickListener casts the position to one.
     */
    public short selectedPosition = 0;

    /**
     * One instance is shared by all binds. convert rewrites its colour, stroke colour and stroke width
     * before each create, so no value carries over from the previous item.
     */
    public ShapeDrawableUtils.ShapeStyle swatchStyle = new ShapeDrawableUtils.ShapeStyle(3,
            0xFFFFFF);
    public Integer selectedValue;
    public ShapeDrawableUtils.ShapeStyle  checkedStyle;

    /**
     * Receives the new position after each accepted tap; it may stay null.
     */
    public IndexSelectListener listener;

    public BgColorAdapter() {
        // The layout must contain view, view1 and iv_checked, which convert looks up by id.
        super(R.layout.layout_view);

        checkedStyle = new ShapeDrawableUtils.ShapeStyle();
        checkedStyle.cornerRadius = 6;
        checkedStyle.color = Color.TRANSPARENT;
        // The outline around the ticked row: the fill is clear, so only this stroke shows.
        checkedStyle.strokeColor = 0x882254F4;
        checkedStyle.strokeWidth = 1.0f;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items must be Integers; any other type makes this cast throw.
        Integer color = (Integer)item;
        swatchStyle.color = color;
        // The item equal to selectedValue gets a thin outline and a tinted check mark. A null
        // selectedValue matches no item.
        if(color.equals(selectedValue)) {
            swatchStyle.strokeColor = 0xFFE5E5E5;
            swatchStyle.strokeWidth = .5f;
        }else{
            swatchStyle.strokeWidth = 0f;
            swatchStyle.strokeColor = Color.TRANSPARENT;
        }

        // createDrawable returns a new drawable holding the style's current values, so later
        // changes to swatchStyle do not alter this row.
        holder.getView(R.id.view).setBackground(ShapeDrawableUtils.createDrawable(getContext(), swatchStyle));
        // The ticked state follows the position and does not depend on the value match above.
        if(holder.getAdapterPosition() == selectedPosition) {
            holder.getView(R.id.view1).setBackground(ShapeDrawableUtils.createDrawable(getContext(), checkedStyle));
            holder.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
            if(color.equals(selectedValue)) {
                ((ImageView)holder.getView(R.id.iv_checked)).setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            }else{
                ((ImageView)holder.getView(R.id.iv_checked)).clearColorFilter();
            }
        } else {
            holder.getView(R.id.view1).setBackground(null);
            holder.getView(R.id.iv_checked).setVisibility(View.INVISIBLE);
            ((ImageView)holder.getView(R.id.iv_checked)).clearColorFilter();
        }

        // A new listener is made on every bind. It reads the holder's position at click time, so
        // it stays correct after the row moves.
        holder.itemView.setOnClickListener(new BgColorClickListener(this, holder));
    }

    @Override
    public void setNewData(List data) {
        // For example, with the six CertConstants colours, selectedValue becomes 0xFFD9001B, the
        // third entry. selectedPosition is not reset here.
        super.setNewData(data);
        // With two items or fewer, selectedValue keeps its old value, which is null on first load.
        if(data.size() > 2)
            selectedValue = (Integer) data.get(2);
    }
}
