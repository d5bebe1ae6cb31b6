/*
 * Plain request bean for a beauty call, holding the uploaded file path, target image size,
 * clothing colours, spec id, the fair level setting and a local-beauty flag. Public fields are
 * mirrored by getters and setters that read and write them directly, so unset fields keep Java
 * defaults of false, 0 or null.
 */
package com.zalroren.http.bean.req;

import com.idphoto.FairLevel;

import java.util.List;

public class BeautyReq {

	public boolean local_beauty;//"local_beauty": false

	public FairLevel fair_level;//"fair_level": "(0, 3, 0)", 前两位和上次一样，第三位不是：0：瘦脸，1：大眼
	/**
	 * Two integers, width then height, as in the sample [390, 567]; the setter stores the list
	 * reference as passed, so later edits to that list show up here.
	 */
	public List<Integer> img_size;//"img_size": "[390, 567]",
	public String app_key;//"app_key": "<APP_KEY>",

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

	public String clothes;//"clothes": "#fff5f5f0#ffffff"
	public int spec_id;//"spec_id":"1001"

	public String getApp_key() {
		return app_key;
	}

	public String getClothes() {
		return clothes;
	}

	public FairLevel getFair_level() {
		return fair_level;
	}

	public String getFile() {
		return file;
	}

	public List<Integer> getImg_size() {
		return img_size;
	}

	public int getSpec_id() {
		return spec_id;
	}

	public boolean isLocal_beauty() {
		return local_beauty;
	}

	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	public void setClothes(String clothes) {
		this.clothes = clothes;
	}

	public void setFair_level(FairLevel fair_level) {
		this.fair_level = fair_level;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setImg_size(List<Integer> img_size) {
		this.img_size = img_size;
	}

	public void setLocal_beauty(boolean local_beauty) {
		this.local_beauty = local_beauty;
	}

	public void setSpec_id(int spec_id) {
		this.spec_id = spec_id;
	}
}
