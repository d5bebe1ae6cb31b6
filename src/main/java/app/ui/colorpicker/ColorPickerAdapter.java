/*
 * RecyclerView adapter for a row of colour swatches, built on BaseQuickAdapter with layout_view1.
 * Each bound item paints its Integer colour on the view swatch and, at selectedPosition, shows the
 * view1 frame and the check icon; ItemCheckListener moves that position and notifies
 * colorListener. Separately, selectedColor comes from the third item of the data, and the swatch
 * equal to it gets a thin grey border and a check tinted with colorPrimary.
 */
package app.ui.colorpicker;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bramerix.identificaitonphoto.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.beauty.IndexSelectListener;

import java.util.List;
import base.util.ShapeDrawableUtils;

public class ColorPickerAdapter extends BaseQuickAdapter {

    public Integer selectedColor;

    public ShapeDrawableUtils.ShapeStyle normalStyle = new ShapeDrawableUtils.ShapeStyle(3, 0xFFFFFF);
    public ShapeDrawableUtils.ShapeStyle selectedStyle;
    /**
     * Starts at 0, so the first row shows the frame and the check before any click.
     */
    public short selectedPosition;
    public IndexSelectListener colorListener;

    public ColorPickerAdapter() {
        super(R.layout.layout_view1);
        selectedStyle = new ShapeDrawableUtils.ShapeStyle();
        selectedPosition = 0;
        selectedStyle.cornerRadius = 6;
        selectedStyle.color = Color.TRANSPARENT;
        // The alpha byte 0x88 makes the frame stroke partly transparent.
        selectedStyle.strokeColor = 0x882254F4;
        selectedStyle.strokeWidth = 1.0F;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        Integer color = (Integer) o;
        // normalStyle is one shared object; color, strokeWidth and strokeColor are all reassigned
        // on every bind so values from an earlier row never carry over.
        normalStyle.color = color;
        // Integer.equals is false against a null selectedColor, so until setNewData sets one, no
        // swatch gets the border and no check is tinted.
        if (color.equals(selectedColor)) {
            normalStyle.strokeWidth = 0.5f;
            normalStyle.strokeColor = 0xffe5e5e5;
        } else {
            normalStyle.strokeWidth = 0f;
            normalStyle.strokeColor = Color.TRANSPARENT;
        }
        baseViewHolder.getView(R.id.view).setBackground(ShapeDrawableUtils.createDrawable(getContext(), normalStyle));
        // Highlighting follows position only, so the framed row and the bordered swatch can be
        // different rows.
        if (baseViewHolder.getAdapterPosition() == selectedPosition) { // selected
            baseViewHolder.getView(R.id.view1).setBackground(ShapeDrawableUtils.createDrawable(getContext(), selectedStyle));
            baseViewHolder.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
            if (color.equals(selectedColor)) {
                ((ImageView) baseViewHolder.getView(R.id.iv_checked)).setColorFilter(getContext().getResources().getColor(R.color.colorPrimary));
            } else {
                ((ImageView) baseViewHolder.getView(R.id.iv_checked)).clearColorFilter();
            }
        } else { // 未选中
            baseViewHolder.getView(R.id.view1).setBackground(null);
            baseViewHolder.getView(R.id.iv_checked).setVisibility(View.INVISIBLE);
            ((ImageView) baseViewHolder.getView(R.id.iv_checked)).clearColorFilter();
        }
        // 设置监听器
        baseViewHolder.itemView.setOnClickListener(new ItemCheckListener(this, baseViewHolder));
    }

    @Override
    public void setNewData(List data) {
        super.setNewData(data);
        // Lists of two or fewer items leave selectedColor unchanged; for [a, b, c, d] it becomes
        // c, whatever position is highlighted.
        if (data.size() > 2) {
            selectedColor = (Integer) data.get(2);
        }
    }

}
