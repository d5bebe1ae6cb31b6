/*
 * Feedback submission bean combining device details (OS type code, OS version, maker, model,
 * device id), app details (id, version code and name, channel) and the user's content, phone
 * number and remark. Each field is public and mirrored by a getter and setter that copy it
 * straight in or out, with no validation.
 */
package com.zalroren.http.bean.req;

public class FeedBackReq {

	/** 终端类型:0：机器人；1：Android手机；2：IOS手机 */
	public int phoneOs;

	/** 系统版本号 */
	public String phoneOsVersion;

	/** 手机厂商：HUAWEI */
	public String phoneMaker;

	/** 手机型号：华为荣耀3C */
	public String phoneModel;

	/** 手机设备号 */
	public String phoneId;

	/** 软件应用ID */
	public int apkId;

	/** 软件版本号 */
	public int apkVersionCode;

	/** 软件版本名 */
	public String apkVersionName;

	/** 软件渠道号 */
	public String apkChannel;

	/** 内容 */
	public String content;

	/** 联系电话 */
	public String tel;

	/** 备注 */
	public String remark;

	public String getApkChannel() {
		return apkChannel;
	}

	public int getApkId() {
		return apkId;
	}

	/**
	 * Numeric version code, kept apart from the display name returned by getApkVersionName.
	 */
	public int getApkVersionCode() {
		return apkVersionCode;
	}

	public String getApkVersionName() {
		return apkVersionName;
	}

	public String getContent() {
		return content;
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

	/**
	 * Since 0 is also the int default, an unset value reads as the first terminal type in the
	 * legend.
	 */
	public int getPhoneOs() {
		return phoneOs;
	}

	public String getPhoneOsVersion() {
		return phoneOsVersion;
	}

	public String getRemark() {
		return remark;
	}

	public String getTel() {
		return tel;
	}

	public void setApkChannel(String apkChannel) {
		this.apkChannel = apkChannel;
	}

	public void setApkId(int apkId) {
		this.apkId = apkId;
	}

	public void setApkVersionCode(int apkVersionCode) {
		this.apkVersionCode = apkVersionCode;
	}

	public void setApkVersionName(String apkVersionName) {
		this.apkVersionName = apkVersionName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public void setPhoneMaker(String phoneMaker) {
		this.phoneMaker = phoneMaker;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}

	public void setPhoneOs(int phoneOs) {
		this.phoneOs = phoneOs;
	}

	public void setPhoneOsVersion(String phoneOsVersion) {
		this.phoneOsVersion = phoneOsVersion;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The number is kept as a String, so leading zeros and a plus sign stay as given.
	 */
	public void setTel(String tel) {
		this.tel = tel;
	}
}
