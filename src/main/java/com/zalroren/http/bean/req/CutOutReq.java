/*
 * Request bean for a cut-out call carrying the file path, app key, ranges for head height and
 * head-top margin, the output image size and a resize flag.
 */
package com.zalroren.http.bean.req;

public class CutOutReq {

	public String file;
	/**
	 {
	 "retcode": 0,
	 "error": "",
	 "data":
	 	{"app_key":"<APP_KEY>",
	 	"file":"userDir/test/test.jpg"}
	 }
	 */
	public String app_key;// "<APP_KEY>",
	/**
	 * Each array holds two numbers, the first smaller as in the samples; arrays are stored and
	 * returned by reference, so editing a returned array changes this request.
	 */
	public int[] head_height;// "head_height": "[68900, 74000]",
	public int[] headtop_margin;// "headtop_margin": "[350, 9650]",
	public int[] img_size;// "img_size": "[390, 567]"
	public boolean need_resize;//"need_resize": true,
	public String getApp_key() {
		return app_key;
	}
	public String getFile() {
		return file;
	}
	public int[] getHead_height() {
		return head_height;
	}
	public int[] getHeadtop_margin() {
		return headtop_margin;
	}
	public int[] getImg_size() {
		return img_size;
	}
	public boolean isNeed_resize() {
		return need_resize;
	}
	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public void setHead_height(int[] head_height) {
		this.head_height = head_height;
	}
	public void setHeadtop_margin(int[] headtop_margin) {
		this.headtop_margin = headtop_margin;
	}
	public void setImg_size(int[] img_size) {
		this.img_size = img_size;
	}
	public void setNeed_resize(boolean need_resize) {
		this.need_resize = need_resize;
	}
}
