/*
 * Request bean for a cut-out and clothing-change call, holding the source file, colour and
 * clothing choices, spec id, enhancement and lighting options, output limits in pixels and file
 * size, and print layout. Fields are public and are also reached through getters and setters that
 * read and write them directly with no validation, so an unset int stays 0 and an unset object
 * stays null.
 */
package com.zalroren.http.bean.req;

import com.idphoto.FairLevel;

import java.util.List;

public class CutAndDress {

	public FairLevel fair_level;//"fair_level":"(0,2,1)"，1表示美化，0表示不美化
	/**
	 * Each BgColor entry describes one background colour; the list reference is kept as passed, so
	 * later changes to the caller's list show up here.
	 */
	public List<BgColor> background_color;//"#fff5f5f0#fff5f5f0#fff5f5f0" 美化：#00100101；不美化：#00000000
	public String file;
	public String clothes;//"#fff5f5f0#ffffff"
	public String origin_pic_name;
	public int spec_id;//"spec_id":"1001"
	public int enhanced_type;//"enhanced_type": 1 人像增强，2：智能增强，3：基础增强(类似P图APP)
	public int need_adjust_lighting;//"need_adjust_lighting": 0, 1：开启智能光调，0：不开启智能光调
	/**
	 * Together with file_size_min this sets the allowed size range for the output; nothing here
	 * checks that min does not exceed max.
	 */
	public int file_size_max;//"file_size_max": 20, 限制换装后的规格照大小，单位：字节
	public int file_size_min;//"file_size_min": 10,
	/**
	 * Width and height give the pixel size of the output container, for example 350 by 350.
	 */
	public int width_px;//"width_px": 350, 宽度-像素（输出规格照-容器的宽）
	public int height_px;//"height_px": 350, 高度-像素（输出规格照-容器的高）
	public String app_key;// "<APP_KEY>",
	/**
	 * An unset value stays 0, which is neither of the listed codes.
	 */
	public int print_type;    // (1是并排 2是单片，默认为并排)

	public String getApp_key() {
		return app_key;
	}

	public List<BgColor> getBackground_color() {
		return background_color;
	}

	public String getClothes() {
		return clothes;
	}

	public int getEnhanced_type() {
		return enhanced_type;
	}

	public FairLevel getFair_level() {
		return fair_level;
	}

	public String getFile() {
		return file;
	}

	public int getFile_size_max() {
		return file_size_max;
	}

	public int getFile_size_min() {
		return file_size_min;
	}

	public int getHeight_px() {
		return height_px;
	}

	public int getNeed_adjust_lighting() {
		return need_adjust_lighting;
	}

	public String getOrigin_pic_name() {
		return origin_pic_name;
	}

	public int getPrint_type() {
		return print_type;
	}

	public int getSpec_id() {
		return spec_id;
	}

	public int getWidth_px() {
		return width_px;
	}

	public void setApp_key(String app_key) {
		this.app_key = app_key;
	}

	public void setBackground_color(List<BgColor> background_color) {
		this.background_color = background_color;
	}

	public void setClothes(String clothes) {
		this.clothes = clothes;
	}

	public void setEnhanced_type(int enhanced_type) {
		this.enhanced_type = enhanced_type;
	}

	public void setFair_level(FairLevel fair_level) {
		this.fair_level = fair_level;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setFile_size_max(int file_size_max) {
		this.file_size_max = file_size_max;
	}

	public void setFile_size_min(int file_size_min) {
		this.file_size_min = file_size_min;
	}

	public void setHeight_px(int height_px) {
		this.height_px = height_px;
	}

	public void setNeed_adjust_lighting(int need_adjust_lighting) {
		this.need_adjust_lighting = need_adjust_lighting;
	}

	public void setOrigin_pic_name(String origin_pic_name) {
		this.origin_pic_name = origin_pic_name;
	}

	public void setPrint_type(int print_type) {
		this.print_type = print_type;
	}

	public void setSpec_id(int spec_id) {
		this.spec_id = spec_id;
	}

	public void setWidth_px(int width_px) {
		this.width_px = width_px;
	}

	/**
	 * Nested holder for one background colour: a name plus two int colour values, one encoded and
	 * one starting, each with a plain getter and setter.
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
