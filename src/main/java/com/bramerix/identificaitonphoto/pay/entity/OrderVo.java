/*
 * Mutable value object used as the obj of SignOrderResponseVo, holding thirty-four fields, all
 * boxed numbers, BigDecimal or String, so each stays null until set. Instances come from builder()
 * or the no-arg constructor and are filled with setters that mostly return this; build() hands
 * back the same object. toString renders most of the fields as text.
 */
package com.bramerix.identificaitonphoto.pay.entity;

import java.math.BigDecimal;

public class OrderVo {
    private Long       id;
    /**
     * uidFolder, zipUrl and backupFolder are plain Strings; nothing here checks that they form a
     * path or URL.
     */
    private String     uidFolder;
    private String     uid;
    private String     headUrl;
    private String     nickName;
    private Integer    type;
    private Integer    payWay;
    /**
     * payTime, createTime and vipTime are Long values with no unit fixed here; the class stores
     * and prints them as given.
     */
    private Long       payTime;
    /**
     * money is a BigDecimal, which keeps its scale, while money2 is a Float; new
     * BigDecimal("9.90") prints as 9.90 in toString, whereas 9.90f prints as 9.9.
     */
    private BigDecimal money;
    /**
     * mobile and qq are Strings, so leading zeros or other formatting survive as given.
     */
    private String     mobile;
    private String     qq;
    private String     zipUrl;
    /**
     * phoneId through phoneOsVersion share names with fields in Order and Phone, but nothing here
     * copies values between those classes.
     */
    private String     phoneId;
    private String     phoneMaker;
    private String     phoneModel;
    private Integer    phoneOs;
    private String     phoneOsVersion;
    private String     backupFolder;
    private Integer    status;
    private Long       createTime;
    private Integer    apkVersionCode;
    private String     apkVersionName;
    private String     apkChannel;
    private Long       vipTime;
    /**
     * id2, money2 and status2 sit beside id, money and status as separate fields; setting one
     * never changes its counterpart.
     */
    private Long       id2;
    private Float      money2;
    private Integer    status2;
    /**
     * wxFriendVipOrderId and wxFriendOrderId are two independent Long values; no link to id is
     * enforced here.
     */
    private Long       wxFriendVipOrderId;
    private Long       wxFriendOrderId;
    private Integer    serviceStatus;
    /**
     * activationCode and activationCode2 are independent Strings; neither is derived from the
     * other or from id.
     */
    private String     activationCode;
    private String     activationCode2;
    /**
     * isHelp and extendJson, like activationCode and activationCode2, are left out of toString.
     */
    private Integer isHelp;
    private String  extendJson;

    /**
     * Just a fresh instance from the public no-arg constructor; there is no separate builder type,
     * so builder().setId(1L).setUid(u).build() returns that same object.
     */
    public static OrderVo builder() {
        return new OrderVo();
    }

    /**
     * builder() relies on this constructor.
     */
    public OrderVo() {
    }

    /**
     * No validation or copying happens; fields not set remain null.
     */
    public OrderVo build() {
        return this;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getActivationCode2() {
        return activationCode2;
    }

    public String getApkChannel() {
        return apkChannel;
    }

    public Integer getApkVersionCode() {
        return apkVersionCode;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    public String getBackupFolder() {
        return backupFolder;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Long getId() {
        return id;
    }

    public Long getId2() {
        return id2;
    }

    public Integer getIsHelp() {
        return isHelp;
    }

    public String getMobile() {
        return mobile;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public Float getMoney2() {
        return money2;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getPayTime() {
        return payTime;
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

    public String getQq() {
        return qq;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStatus2() {
        return status2;
    }

    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUidFolder() {
        return uidFolder;
    }

    public Long getVipTime() {
        return vipTime;
    }

    public Long getWxFriendOrderId() {
        return wxFriendOrderId;
    }

    public Long getWxFriendVipOrderId() {
        return wxFriendVipOrderId;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    /**
     * Each setter that returns OrderVo assigns the field and returns this; setExtendJson and
     * setVipTime are the two that return void.
     */
    public OrderVo setActivationCode(String activationCode) {
        this.activationCode = activationCode;
        return this;
    }

    public OrderVo setActivationCode2(String activationCode2) {
        this.activationCode2 = activationCode2;
        return this;
    }

    public OrderVo setApkChannel(String apkChannel) {
        this.apkChannel = apkChannel;
        return this;
    }

    public OrderVo setApkVersionCode(Integer apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public OrderVo setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public OrderVo setBackupFolder(String backupFolder) {
        this.backupFolder = backupFolder;
        return this;
    }

    public OrderVo setCreateTime(Long createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot sit in the middle of a chain and has to
     * be called as its own statement.
     */
    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    public OrderVo setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public OrderVo setId(Long id) {
        this.id = id;
        return this;
    }

    public OrderVo setId2(Long id2) {
        this.id2 = id2;
        return this;
    }

    public OrderVo setIsHelp(Integer isHelp) {
        this.isHelp = isHelp;
        return this;
    }

    public OrderVo setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * Stores the reference as given, so passing null clears the amount and toString then shows
     * money=null.
     */
    public OrderVo setMoney(BigDecimal money) {
        this.money = money;
        return this;
    }

    /**
     * Float keeps about seven significant digits, so a value like 0.1f is held only approximately,
     * unlike the exact decimal in money.
     */
    public OrderVo setMoney2(Float money2) {
        this.money2 = money2;
        return this;
    }

    public OrderVo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public OrderVo setPayTime(Long payTime) {
        this.payTime = payTime;
        return this;
    }

    public OrderVo setPayWay(Integer payWay) {
        this.payWay = payWay;
        return this;
    }

    public OrderVo setPhoneId(String phoneId) {
        this.phoneId = phoneId;
        return this;
    }

    public OrderVo setPhoneMaker(String phoneMaker) {
        this.phoneMaker = phoneMaker;
        return this;
    }

    public OrderVo setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
        return this;
    }

    public OrderVo setPhoneOs(Integer phoneOs) {
        this.phoneOs = phoneOs;
        return this;
    }

    public OrderVo setPhoneOsVersion(String phoneOsVersion) {
        this.phoneOsVersion = phoneOsVersion;
        return this;
    }

    public OrderVo setQq(String qq) {
        this.qq = qq;
        return this;
    }

    public OrderVo setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
        return this;
    }

    /**
     * Any Integer, null included, is stored; nothing here checks status or status2 against a set
     * of codes.
     */
    public OrderVo setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public OrderVo setStatus2(Integer status2) {
        this.status2 = status2;
        return this;
    }

    /**
     * type is an Integer here but an int in Order, so a missing value reads null here rather than
     * 0.
     */
    public OrderVo setType(Integer type) {
        this.type = type;
        return this;
    }

    public OrderVo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public OrderVo setUidFolder(String uidFolder) {
        this.uidFolder = uidFolder;
        return this;
    }

    /**
     * Also returns void, so nothing can follow it in a chain; builder().setVipTime(t).build() does
     * not compile.
     */
    public void setVipTime(Long vipTime) {
        this.vipTime = vipTime;
    }

    public OrderVo setWxFriendOrderId(Long wxFriendOrderId) {
        this.wxFriendOrderId = wxFriendOrderId;
        return this;
    }

    public OrderVo setWxFriendVipOrderId(Long wxFriendVipOrderId) {
        this.wxFriendVipOrderId = wxFriendVipOrderId;
        return this;
    }

    public OrderVo setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
        return this;
    }

    /**
     * Output follows field declaration order and covers thirty of the thirty-four fields;
     * activationCode, activationCode2, isHelp and extendJson never appear. String fields are
     * quoted and the others are not, so a fresh instance prints starting with OrderVo{id=null,
     * uidFolder='null', uid='null', and so on.
     */
    @Override
    public String toString() {
        return "OrderVo{" +
                "id=" + id +
                ", uidFolder='" + uidFolder + '\'' +
                ", uid='" + uid + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", type=" + type +
                ", payWay=" + payWay +
                ", payTime=" + payTime +
                ", money=" + money +
                ", mobile='" + mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                ", phoneId='" + phoneId + '\'' +
                ", phoneMaker='" + phoneMaker + '\'' +
                ", phoneModel='" + phoneModel + '\'' +
                ", phoneOs=" + phoneOs +
                ", phoneOsVersion='" + phoneOsVersion + '\'' +
                ", backupFolder='" + backupFolder + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", apkVersionCode=" + apkVersionCode +
                ", apkVersionName='" + apkVersionName + '\'' +
                ", apkChannel='" + apkChannel + '\'' +
                ", vipTime=" + vipTime +
                ", id2=" + id2 +
                ", money2=" + money2 +
                ", status2=" + status2 +
                ", wxFriendVipOrderId=" + wxFriendVipOrderId +
                ", wxFriendOrderId=" + wxFriendOrderId +
                ", serviceStatus=" + serviceStatus +
                '}';
    }
}
