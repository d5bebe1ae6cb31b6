/*
 * Binds integer indexes to outfit tiles for the gender set on the adapter. Index 0 is the
 * original-photo tile with a forbidden icon; every other index loads an image URL from that
 * gender's list in CertConstants and gets a numbered name. The tile at selectedIndex gets a blue
 * outline and the rest a grey one, and a tap on the image goes through ClothItemClickListener.
 */
package app.ui.beauty;

import android.graphics.Color;
import android.widget.ImageView;

import app.photo.CertConstants;

import base.util.ShapeDrawableUtils;

import com.bramerix.identificaitonphoto.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClothAdapter extends BaseQuickAdapter {
    /**
     * Must be set before the first bind: null throws, and a value other than "BOY", "GIRL" or
     * "KID" leaves the tile's name and image unset.
     */
    public String gender;
    public int selectedIndex = 0;
    public ShapeDrawableUtils.ShapeStyle normalStyle;
    public ShapeDrawableUtils.ShapeStyle selectedStyle;

    public IndexSelectListener listener;

    public ClothAdapter() {
        super(R.layout.itm_cloth);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Integer index = (Integer)item;

        // Both styles are built on the first bind and reused for every later row.
        if(normalStyle == null) {
            normalStyle = new ShapeDrawableUtils.ShapeStyle(6, Color.TRANSPARENT);
            normalStyle.strokeWidth = 1.0f;
            normalStyle.strokeColor = 0xFFE5E5E5;
        }

        if(selectedStyle == null) {
            selectedStyle = new ShapeDrawableUtils.ShapeStyle(6, Color.TRANSPARENT);
            selectedStyle.strokeWidth = 1.0f;
            selectedStyle.strokeColor = 0xFF2254F4;
        }

        if(index == selectedIndex){
            helper.itemView.setBackground(ShapeDrawableUtils.createDrawable(getContext(), selectedStyle));
        }else{
            helper.itemView.setBackground(ShapeDrawableUtils.createDrawable(getContext(), normalStyle));
        }

        // Only the image is clickable, not the whole row.
        helper.getView(R.id.iv_cloth).setOnClickListener(new ClothItemClickListener(this, index));
        // A recycled row may come from index 0, so the outfits' scale type is set back first.
        ((ImageView)helper.getView(R.id.iv_cloth)).setScaleType(ImageView.ScaleType.FIT_CENTER);
        if(gender.equals("BOY")){
            if(index == 0){
                helper.setText(R.id.tv_cloth_name, "原图");
                ((ImageView)helper.getView(R.id.iv_cloth)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(getContext()).load(R.mipmap.forbidden).into((ImageView)helper.getView(R.id.iv_cloth));
            }else{
                // padNumber keeps names two digits wide, e.g. index 3 shows as 男装03 and index 12
                // as 男装12; the same index picks the URL, so boyClothUrls needs an entry at every
                // index used.
                helper.setText(R.id.tv_cloth_name, "男装" + padNumber(index));
                Glide.with(getContext()).load(CertConstants.boyClothUrls.get(index)).into((ImageView)helper.getView(R.id.iv_cloth));
            }
        }
        if(gender.equals("GIRL")){
            if(index == 0){
                helper.setText(R.id.tv_cloth_name, "原图");
                ((ImageView)helper.getView(R.id.iv_cloth)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(getContext()).load(R.mipmap.forbidden).into((ImageView)helper.getView(R.id.iv_cloth));
            }else{
                helper.setText(R.id.tv_cloth_name, "女装" + padNumber(index));
                Glide.with(getContext()).load(CertConstants.girlClothUrls.get(index)).into((ImageView)helper.getView(R.id.iv_cloth));
            }
        }
        if(gender.equals("KID")){
            if(index == 0){
                helper.setText(R.id.tv_cloth_name, "原图");
                ((ImageView)helper.getView(R.id.iv_cloth)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(getContext()).load(R.mipmap.forbidden).into((ImageView)helper.getView(R.id.iv_cloth));
            }else{
                helper.setText(R.id.tv_cloth_name, "童装" + padNumber(index));
                Glide.with(getContext()).load(CertConstants.kidClothUrls.get(index)).into((ImageView)helper.getView(R.id.iv_cloth));
            }
        }
    }

    /**
     * Prefixes a 0 below 10: 7 gives "07", while 10 gives "10".
     */
    public final String padNumber(int number){
        if(number < 10){
            return "0" + number;
        }
        return number + "";
    }
}
