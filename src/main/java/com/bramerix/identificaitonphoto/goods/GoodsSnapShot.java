/*
 * Data holder for a snapshot order: product name, outline text, watermark URL, background color as
 * an int with its display name, and file name. Unlike the other order holders it has no
 * label/value lists and no constructor. Every field therefore starts null, or 0 for the color,
 * until set.
 */
package com.bramerix.identificaitonphoto.goods;

public class GoodsSnapShot {
    private String goodsName; //商品名称
    private String goodsOutlineText;
    private String img_wm_url;
    private int bgColor;
    private String bgColorName;
    private String file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getBgColorName() {
        return bgColorName;
    }

    public void setBgColorName(String bgColorName) {
        this.bgColorName = bgColorName;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsOutlineText() {
        return goodsOutlineText;
    }

    public void setGoodsOutlineText(String goodsOutlineText) {
        this.goodsOutlineText = goodsOutlineText;
    }

    public String getImg_wm_url() {
        return img_wm_url;
    }

    public void setImg_wm_url(String img_wm_url) {
        this.img_wm_url = img_wm_url;
    }
}
