package app.ui.beauty;

import android.widget.ImageView;
import android.widget.TextView;

import app.photo.CertConstants;

import base.util.ShapeDrawableUtils;

import com.bramerix.identificaitonphoto.R;

import d.g.a.a.a.b_2;
import d.g.a.a.a.c_2;

/**
 * Lists beauty options by index. The name and icon for an item come from CertConstants at the same
 * index. The selected item gets an outlined, rounded background.
 */
public class BeautyAdapter extends b_2 {
    public int selectedIndex = 0;
    public Callback callback;
    public ShapeDrawableUtils.ShapeStyle selectedStyle;
    public IndexSelectListener selectListener;

    public interface Callback {

    }

    public BeautyAdapter() {
        super(R.layout.item_beauty);
        selectedStyle = new ShapeDrawableUtils.ShapeStyle(6, 0);
        selectedStyle.strokeWidth = 1.0f;
        selectedStyle.strokeColor = 0xFF2254F4;
    }

    @Override
    public void q(c_2 holder, Object item) {
        // Items are Integer indexes into CertConstants.beautyNames and beautyIcons, so every item
        // must fall inside both lists.
        Integer position = (Integer)item;

        ((TextView)holder.x(R.id.tv_title)).setText((String) CertConstants.beautyNames.get(position));
        int draId = CertConstants.beautyIcons.get(position);
        ((ImageView)holder.x(R.id.iv_beauty_logo)).setImageResource(draId);

        //  selection
        if(position == selectedIndex) {
            holder.x(R.id.iv_beauty_logo).setBackground(ShapeDrawableUtils.create(j, selectedStyle));
        } else {
            // The background is set on every bind, so a view bound earlier as selected loses its
            // outline.
            holder.x(R.id.iv_beauty_logo).setBackground(null);
        }

        holder.b.setOnClickListener(new BeautyItemClickListener(this, position, holder));
    }
}
