/*
 * Request bean for a photo detection call: the uploaded file path and app key plus seven integer
 * check settings covering shoulder skew, similarity, uneven and dark lighting, face pose, eye skew
 * and eye gaze.
 */
package com.zalroren.http.bean.req;

public class PhotoDetectReq {

	/**
	 {
	 "retcode": 0,
	 "error": "",
	 "data":
	 	{"app_key":"<APP_KEY>",
	 	"file":"userDir/test/test.jpg"}
	 }
	 */
	public String file;
	public String app_key;// "<APP_KEY>",
	/**
	 * Each setting is an int; the trailing samples give typical values such as 6 or 80, and an
	 * unset setting stays 0.
	 */
	public int shoulderskew;// "shoulderskew": "6",
	public int bfsimilarity;// "bfsimilarity": "80",
	public int unbalanceillum;// "unbalanceillum": "3",
	public int facepose;// "facepose": "2",
	public int darkillum;// "darkillum":3,
	public int eyeskew;// "eyeskew": "7",
	public int eyegaze;// "eyegaze": "5"

	public String getApp_key() {
		return app_key;
	}

	public int getBfsimilarity() {
		return bfsimilarity;
	}

	public int getDarkillum() {
		return darkillum;
	}

	public int getEyegaze() {
		return eyegaze;
	}

	public int getEyeskew() {
		return eyeskew;
	}

	public int getFacepose() {
		return facepose;
	}

	public String getFile() {
		return file;
	}

	public int getShoulderskew() {
		return shoulderskew;
	}

	public int getUnbalanceillum() {
		return unbalanceillum;
	}

	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	/**
	 * Accessors only copy values in and out; no range checks apply to any setting.
	 */
	public void setBfsimilarity(int bfsimilarity) {
		this.bfsimilarity = bfsimilarity;
	}

	public void setDarkillum(int darkillum) {
		this.darkillum = darkillum;
	}

	public void setEyegaze(int eyegaze) {
		this.eyegaze = eyegaze;
	}

	public void setEyeskew(int eyeskew) {
		this.eyeskew = eyeskew;
	}

	public void setFacepose(int facepose) {
		this.facepose = facepose;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setShoulderskew(int shoulderskew) {
		this.shoulderskew = shoulderskew;
	}

	public void setUnbalanceillum(int unbalanceillum) {
		this.unbalanceillum = unbalanceillum;
	}
}
