/*
 * Data holder for a file-size-change order: product name, outline text, watermark URL, file
 * suffix, cut code and file name. It also keeps parallel label/value lists, which the constructor
 * seeds with a product-name pair.
 */
package com.bramerix.identificaitonphoto.goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsChangeSize {
    private String goodsName; //商品名称
    private String goodsOutlineText;
    private String img_wm_url;
    /**
     * Suffix defaults to jpg and the cut code to an empty string, so both read as non-null before
     * any setter runs.
     */
    private String originSuffix="jpg";//文件后缀
    private String cutPicCode = "";
    private List<String> mKeys=new ArrayList<>();
    private List<String> mValues=new ArrayList<>();

    private String file_name;

    public GoodsChangeSize() {
        // Seeds index 0 of both lists with the product-name label and this order's value.
        mKeys.add("商品名称");
        mValues.add("修改文件大小");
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
        // Adds to both lists in one call so index i of keys still pairs with index i of values;
        // setKeys and setValues alone can break that pairing.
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
