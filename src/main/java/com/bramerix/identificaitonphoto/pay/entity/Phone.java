/*
 * Mutable value object for device details: androidId, imei, oaid, phoneId, phoneId2, maker, model,
 * OS code and OS version, each null until set. It is filled through builder(), setters that each
 * return this, and build(), which returns the same instance.
 */
package com.bramerix.identificaitonphoto.pay.entity;

public class Phone {
    /**
     * androidId uses a capital I, unlike Order's androidid, so the two names differ under any
     * mapping that works from field names.
     */
    private String androidId;
    private String imei;
    private String oaid;
    private String phoneId;
    /**
     * phoneId2 is stored separately from phoneId; no setter fills one from the other.
     */
    private String phoneId2;
    private String phoneMaker;
    private String phoneModel;
    /**
     * phoneOs is an Integer that stays null until setPhoneOs runs, unlike Order, where it starts
     * at 0.
     */
    private Integer phoneOs;
    private String phoneOsVersion;

    public static Phone builder() {
        return new Phone();
    }

    public Phone build() {
        return this;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneId2() {
        return phoneId2;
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

    public Phone setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public Phone setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public Phone setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public Phone setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this;
    }

    public Phone setPhoneId2(String phoneId2) {
        this.phoneId2 = phoneId2;
        return this;
    }

    public Phone setPhoneMaker(String phoneMaker) {
        this.phoneMaker = phoneMaker;
        return this;
    }

    public Phone setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
        return this;
    }

    public Phone setPhoneOs(Integer phoneOs) {
        this.phoneOs = phoneOs;
        return this;
    }

    public Phone setPhoneOsVersion(String phoneOsVersion) {
        this.phoneOsVersion = phoneOsVersion;
        return this;
    }

    /**
     * Only the six phone fields are printed; androidId, imei and oaid are left out, so a Phone
     * holding just an imei prints every value as null, e.g. phoneId='null'.
     */
    @Override
    public String toString() {
        return "Phone{" +
                "phoneId='" + phoneId + '\'' +
                ", phoneId2='" + phoneId2 + '\'' +
                ", phoneMaker='" + phoneMaker + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", phoneOs=" + phoneOs +
                ", phoneOsVersion='" + phoneOsVersion + '\'' +
                '}';
    }
}
