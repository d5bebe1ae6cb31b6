/*
 * Request bean for a cut-and-check call on an uploaded photo, carrying the file path, app key,
 * background colour list, fair level, a 1 or 0 beautify flag and a spec id kept as a string.
 * Accessors read and write the public fields directly without checks.
 */
package com.zalroren.http.bean.req;

import com.idphoto.FairLevel;

import java.util.List;

public class CutCheckPhotoReq {

	public FairLevel fair_level;//美化：是；不美化：否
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
	public List<BgColor> background_color;//"#fff5f5f0#fff5f5f0#fff5f5f0" 美化：#00100101；不美化：#00000000
	public String app_key;// "<APP_KEY>",
	/**
	 * Stored as an int rather than a boolean, so values other than 1 and 0 are accepted unchanged.
	 */
	public int is_fair;//1表示美化，0表示不美化
	public String spec_id;//规格id
	public String getApp_key() {
		return app_key;
	}
	public List<BgColor> getBackground_color() {
		return background_color;
	}
	public FairLevel getFair_level() {
		return fair_level;
	}
	public String getFile() {
		return file;
	}
	public int getIs_fair() {
		return is_fair;
	}
	public String getSpec_id() {
		return spec_id;
	}
	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}
	public void setBackground_color(List<BgColor> background_color) {
		this.background_color = background_color;
	}
	public void setFair_level(FairLevel fair_level) {
		this.fair_level = fair_level;
	}
	public void setFile(String file) {
		this.file = file;
	}
	public void setIs_fair(int is_fair) {
		this.is_fair = is_fair;
	}
	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}
	/**
	 * Same fields and accessors as the nested colour class in CutAndDress, but a separate type, so
	 * instances of one cannot go into the other's list.
	 */
	public static class BgColor{
		public int enc_color;//编码背景色
		public int start_color;//起始背景色
		public String color_name;

		public String getColor_name() {
			return color_name;
		}

		public int getEnc_color() {
			return enc_color;
		}

		public int getStart_color() {
			return start_color;
		}

		public void setColor_name(String color_name) {
			this.color_name = color_name;
		}

		public void setEnc_color(int enc_color) {
			this.enc_color = enc_color;
		}

		public void setStart_color(int start_color) {
			this.start_color = start_color;
		}
	}
}
