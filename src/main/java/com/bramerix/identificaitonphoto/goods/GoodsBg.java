/*
 * Data holder for a background-change order. It carries product name and outline text, watermark
 * image URL, chosen background color as an int with its name, file suffix, scale, cut code, file
 * name, storage path and original length. It also keeps two parallel lists of display labels and
 * values, which the constructor seeds with a product-name pair.
 */
package com.bramerix.identificaitonphoto.goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsBg {
    private String goodsName; //商品名称
    private String goodsOutlineText;
    private String img_wm_url;
    private int bgColor;
    private String bgColorName;
    private String originSuffix;//文件后缀
    /**
     * Starts at 1 rather than 0, unlike the other numeric fields, when no setter has run.
     */
    private double orginScale = 1;
    private String cutPicCode;
    private String file_name;
    private String ossPath;
    private long originLen;
    /**
     * mKeys and mValues are parallel: entry i of each forms one label/value pair, so they must
     * stay the same length. addKeyValue keeps them in step, but setKeys and setValues each replace
     * one list alone.
     */
    private List<String> mKeys=new ArrayList<>();
    private List<String> mValues=new ArrayList<>();

    public GoodsBg() {
        // Seeds index 0 of both lists with the product-name label and this order's name value, so
        // every new instance starts with one pair.
        mKeys.add("商品名称");
        mValues.add("一键换背景");
    }

    public long getOriginLen() {
        return originLen;
    }

    public void setOriginLen(long originLen) {
        this.originLen = originLen;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getCutPicCode() {
        return cutPicCode;
    }

    public void setCutPicCode(String cutPicCode) {
        this.cutPicCode = cutPicCode;
    }
    public String getOriginSuffix() {
        return originSuffix;
    }

    public void setOriginSuffix(String originSuffix) {
        this.originSuffix = originSuffix;
    }

    public double getOrginScale() {
        return orginScale;
    }

    public void setOrginScale(double orginScale) {
        this.orginScale = orginScale;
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

    /**
     * Returns the field itself, not a copy, so changes made by the caller alter this object's
     * pairs.
     */
    public List<String> getKeys() {
        return mKeys;
    }

    public void setKeys(List<String> mKeys) {
        this.mKeys = mKeys;
    }

    public List<String> getValues() {
        return mValues;
    }

    public void setValues(List<String> mValues) {
        this.mValues = mValues;
    }

    /**
     * Appends to both lists together, keeping index i aligned; added pairs follow the seeded one
     * in insertion order.
     */
    public void addKeyValue(String k, String v) {
        mKeys.add(k);
        mValues.add(v);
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
