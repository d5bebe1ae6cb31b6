/*
 * Small request bean naming one file and the app key, both plain strings with direct getters and
 * setters.
 */
package com.zalroren.http.bean.req;

public class GetNowaterAndSerialSmallPhotoReq {

	public String file_name;

	public String app_key;// "<APP_KEY>",

	public String getApp_key() {
		return app_key;
	}

	public String getFile_name() {
		return file_name;
	}

	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}
}
