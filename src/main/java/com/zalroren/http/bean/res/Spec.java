/*
 * Carries one photo specification, made up of pixel size, physical size in millimetres, ppi, a
 * name and id, a print flag and a file-size range, and formats these values into display strings.
 * Fields are public and are also exposed through getters and setters. The formatting methods read
 * every value through the getters.
 */
package com.zalroren.http.bean.res;

import java.io.Serializable;

public class Spec implements Serializable {

    /**
     * Kept constant, so renaming or retyping a field still breaks the reading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    //分辨率
    public int width_px;
    public int height_px;
    //物理尺寸
    public int width_mm;
    public int height_mm;
    //dpi
    public int ppi;
    public String spec_name;

    /**
     * The formatting code divides these by 1024 and labels the result KB, so they are treated as
     * bytes; a value of 0 or less means no bound on that side.
     */
    public int file_size_min;
    public int file_size_max;

    public int spec_id;

    public int is_print;

    /**
     * Sets every field except ppi, which stays 0 until setPpi is called.
     */
    public Spec(String spec_name, int width_px, int height_px, int width_mm, int height_mm, int file_size_min, int file_size_max, int spec_id, int is_print) {
        this.spec_name = spec_name;
        this.spec_id = spec_id;
        this.width_mm = width_mm;
        this.width_px = width_px;
        this.file_size_max = file_size_max;
        this.file_size_min = file_size_min;
        this.height_mm = height_mm;
        this.height_px = height_px;
        this.is_print = is_print;
    }

    /**
     * Leaves every int at 0 and spec_name null, so getDetail then yields "0x0px | 0x0mm  "
     * followed by the no-limit size text.
     */
    public Spec() {

    }


    /**
     * Writes the pixel and millimetre sizes, then appends exactly one size text, because the four
     * conditions cover every sign combination of min and max without overlap. Example: 295x413 px,
     * 25x35 mm, min 10240 and max 51200 give "295x413px | 25x35mm  10 ~ 50KB".
     */
    public String getDetail(){
        String s = getWidth_px() + "x" + getHeight_px() + "px | " + getWidth_mm() + "x" + getHeight_mm() + "mm  ";
        if (getFile_size_min() <= 0 && getFile_size_max() <= 0) {
            s = s + "不限大小";
        }
        if (getFile_size_min() <= 0 && getFile_size_max() > 0) {
            // Integer division truncates, so a max below 1024, such as 500, prints as 0KB.
            s = s + getFile_size_max() / 1024 + "KB以下";
        }
        if (getFile_size_min() > 0 && getFile_size_max() <= 0) {
            s = s + getFile_size_min() / 1024 + "KB以上";
        }
        if (getFile_size_min() > 0 && getFile_size_max() > 0) {
            s = s + getFile_size_min() / 1024 + " ~ " + getFile_size_max() / 1024 + "KB";
        }
        return s;
    }

    public String getDetailOnlyPx(){

        return getWidth_px() + "x" + getHeight_px() + "px";

    }

    public String getDetailOnlymm() {
        return getWidth_mm() + "x" + getHeight_mm() + "mm";
    }

    /**
     * Produces the same four-way size text as getDetail but without the dimensions. It starts from
     * an empty string, so exactly one branch supplies the whole result.
     */
    public String getFileSize(){
        String result = "";
        if (getFile_size_min() <= 0 && getFile_size_max() <= 0) {
            result = result + "不限大小";
        }
        if (getFile_size_min() <= 0 && getFile_size_max() > 0) {
            result = result + getFile_size_max() / 1024 + "KB以下";
        }
        if (getFile_size_min() > 0 && getFile_size_max() <= 0) {
            result = result + getFile_size_min() / 1024 + "KB以上";
        }
        if (getFile_size_min() > 0 && getFile_size_max() > 0) {
            result = result + getFile_size_min() / 1024 + " ~ " + getFile_size_max() / 1024 + "KB";
        }
        return result;
    }



    public int getFile_size_max() {
        return file_size_max;
    }

    public int getFile_size_min() {
        return file_size_min;
    }

    public int getHeight_mm() {

        return height_mm;
    }

    public int getHeight_px() {
        return height_px;
    }

    public int getIs_print() {
        return is_print;
    }

    public int getPpi() {
        return ppi;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public int getWidth_mm() {
        return width_mm;
    }

    public int getWidth_px() {
        return width_px;
    }

    public void setFile_size_max(int file_size_max) {
        this.file_size_max = file_size_max;
    }

    public void setFile_size_min(int file_size_min) {
        this.file_size_min = file_size_min;
    }

    public void setHeight_mm(int height_mm) {
        this.height_mm = height_mm;
    }

    public void setHeight_px(int height_px) {
        this.height_px = height_px;
    }

    public void setIs_print(int is_print) {
        this.is_print = is_print;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setWidth_mm(int width_mm) {
        this.width_mm = width_mm;
    }

    public void setWidth_px(int width_px) {
        this.width_px = width_px;
    }
}
