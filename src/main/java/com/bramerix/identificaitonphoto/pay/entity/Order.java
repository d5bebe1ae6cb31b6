/*
 * Order data prefilled at construction with app details (channel from BaseApplication.getChannel,
 * version code and name from AppInfo, both given BaseApplication.application) and device details
 * from android.os.Build. Callers then add the order-specific values such as money, type, payWay
 * and the identifiers through the setters.
 */
package com.bramerix.identificaitonphoto.pay.entity;

import android.os.Build;

import com.zalroren.BaseApplication;

import app.info.AppInfo;

public class Order {
    private Long    id;
    private Double  money;
    /**
     * type is a primitive int, so it reads 0 until setType is called, while id, money and payWay
     * stay null.
     */
    private int     type;
    private String  phoneId      = "";
    private String  androidid;
    private String  imei;
    private String  oaid;
    /**
     * Field initializers run on every construction, so these values reflect the application and
     * Build as they stand when this Order is created.
     */
    private String  apkChannel   = BaseApplication.getChannel(BaseApplication.application);
    /**
     * Starts at 2, as phoneOs starts at 0, unless setApkId or setPhoneOs replaces it.
     */
    private Integer apkId        = 2;
    private Integer payWay;
    private Integer apkVersionCode = AppInfo .getVersionCode(BaseApplication.application);
    private String  apkVersionName = AppInfo .getVersionName(BaseApplication.application);
    private String  imeis        = "";
    private String  phoneMaker   = Build.MANUFACTURER;
    /**
     * Holds Build.PRODUCT rather than Build.MODEL.
     */
    private String  phoneModel   = Build.PRODUCT;
    private Integer phoneOs      = 0;
    /**
     * Concatenating with "" turns a null RELEASE into the text "null" instead of leaving the field
     * null.
     */
    private String  phoneOsVersion              = Build.VERSION.RELEASE + "";
    private String  extendJson;

    /**
     * 微信支付相关字段
     */
    private String wxAppId  = "";
    /**
     * Like wxAppId, phoneId and imeis, this starts non-null, whereas androidid, imei, oaid and
     * extendJson stay null until set.
     */
    private String wxMchId  = "";

    public String getAndroidid() {
        return androidid;
    }

    public String getApkChannel() {
        return apkChannel;
    }

    public Integer getApkId() {
        return apkId;
    }

    public Integer getApkVersionCode() {
        return apkVersionCode;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public Long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImeis() {
        return imeis;
    }

    public Double getMoney() {
        return money;
    }

    public String getOaid() {
        return oaid;
    }

    public Integer getPayWay() {
        return payWay;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneMaker() {
        return phoneMaker;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public Integer getPhoneOs() {
        return phoneOs;
    }

    public String getPhoneOsVersion() {
        return phoneOsVersion;
    }

    public int getType() {
        return type;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxMchId() {
        return wxMchId;
    }

    /**
     * This setter and setId, setImei, setMoney, setOaid and setType return void, so a setter chain
     * on Order has to stop before them or they must be called as separate statements.
     */
    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    /**
     * Returns this so calls can be chained, e.g. new Order().setPayWay(w).setExtendJson(j); the
     * other setters that return Order work the same way.
     */
    public Order setApkChannel(String apkChannel) {
        this.apkChannel = apkChannel;
        return this;
    }

    public Order setApkId(Integer apkId) {
        this.apkId = apkId;
        return this;
    }

    public Order setApkVersionCode(Integer apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public Order setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public Order setExtendJson(String extendJson) {
        this.extendJson = extendJson;
        return this;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Order setImeis(String imeis) {
        this.imeis = imeis;
        return this;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public Order setPayWay(Integer payWay) {
        this.payWay = payWay;
        return this;
    }

    public Order setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this;
    }

    public Order setPhoneMaker(String phoneMaker) {
        this.phoneMaker = phoneMaker;
        return this;
    }

    public Order setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
        return this;
    }

    public Order setPhoneOs(Integer phoneOs) {
        this.phoneOs = phoneOs;
        return this;
    }

    public Order setPhoneOsVersion(String phoneOsVersion) {
        this.phoneOsVersion = phoneOsVersion;
        return this;
    }

    public void setType(int type) {

        this.type = type;
    }

    public Order setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
        return this;
    }

    public Order setWxMchId(String wxMchId) {
        this.wxMchId = wxMchId;
        return this;
    }
}
