/*
 * Payment request parameters carried in the sign field of SignOrderResponseVo, created through
 * builder() or the constructor and filled by setters that each return this.
 */
package com.bramerix.identificaitonphoto.pay.entity;

/**
 * Mutable value object whose fields, timestamp included, are all String values; every field stays null
 * until set.
 */
public class WxPayReqVo {
    private String appid;
    private String codeUrl;
    private String noncestr;
    /**
     * The field is named pack, so a mapper that works from field names, Gson by default included,
     * reads and writes the key pack.
     */
    private String pack;
    private String prepayid;
    private String sign;
    private String partnerid;
    /**
     * timestamp is a String, so a numeric time has to be turned into text first, e.g. with
     * String.valueOf(t), before calling setTimestamp.
     */
    private String timestamp;

    public static WxPayReqVo builder() {
        return new WxPayReqVo();
    }

    public WxPayReqVo() {
    }

    /**
     * Returns this without checking any field, so build() adds no guarantee beyond the setters
     * already called.
     */
    public WxPayReqVo build() {
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPack() {
        return pack;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public WxPayReqVo setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public WxPayReqVo setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
        return this;
    }

    public WxPayReqVo setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public WxPayReqVo setPack(String pack) {
        this.pack = pack;
        return this;
    }

    public WxPayReqVo setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }

    public WxPayReqVo setPrepayid(String prepayid) {
        this.prepayid = prepayid;
        return this;
    }

    /**
     * sign is stored as given; nothing here computes it from the other fields or verifies it.
     */
    public WxPayReqVo setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public WxPayReqVo setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
