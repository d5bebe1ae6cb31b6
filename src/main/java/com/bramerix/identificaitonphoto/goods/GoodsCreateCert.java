/*
 * Data holder for a certificate-photo creation order. It carries product name, outline text,
 * watermark URL, background color as an int with its name, cut code, cloth id, spec id and name,
 * storage path, and separate file names for the normal and print outputs. It also keeps parallel
 * label/value lists, which the constructor seeds with a product-name pair.
 */
package com.bramerix.identificaitonphoto.goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsCreateCert {
    private String goodsName; //商品名称
    private String goodsOutlineText;
    private String img_wm_url;
    /**
     * Color as an int, paired with bgColorName for display; it is 0 until set.
     */
    private int bgcolor;
    private String bgColorName;
    /**
     * Unlike the crop and size-change holders, this cut code has no default and stays null until
     * set.
     */
    private String cutPicCode;
    private String clothId;
    private String mSpecId;
    private String mSpecName;
    private String mOssPath;
    /**
     * Parallel lists: entry i of each forms one pair, so only addKeyValue keeps them aligned;
     * setKeys and setValues replace one side alone.
     */
    private List<String> mKeys=new ArrayList<>();
    private List<String> mValues=new ArrayList<>();

    private String file_name;
    /**
     * Print-output file name, stored apart from file_name so both outputs can be recorded for one
     * order.
     */
    private String file_name_print;

    public GoodsCreateCert() {
        // Seeds index 0 of both lists with the product-name label and this order's value.
        mKeys.add("商品名称");
        mValues.add("制作证件照");
    }

    public String getBgColorName() {
        return bgColorName;
    }

    public void setBgColorName(String bgColorName) {
        this.bgColorName = bgColorName;
    }

    public String getFile_name_print() {
        return file_name_print;
    }

    public void setFile_name_print(String file_name_print) {
        this.file_name_print = file_name_print;
    }

    public String getSpecName() {
        return mSpecName;
    }

    public void setSpecName(String mSpecName) {
        this.mSpecName = mSpecName;
    }

    public String getOssPath() {
        return mOssPath;
    }

    public void setOssPath(String mOssPath) {
        this.mOssPath = mOssPath;
    }

    public String getSpecId() {
        return mSpecId;
    }

    public void setSpecId(String mSpecId) {
        this.mSpecId = mSpecId;
    }

    public String getClothId() {
        return clothId;
    }

    public void setClothId(String clothId) {
        this.clothId = clothId;
    }

    public String getCutPicCode() {
        return cutPicCode;
    }

    public void setCutPicCode(String cutPicCode) {
        this.cutPicCode = cutPicCode;
    }

    public int getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(int bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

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

    public void addKeyValue(String k, String v) {
        // Appends one label and its value at the same index, after the seeded pair and any earlier
        // additions.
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
