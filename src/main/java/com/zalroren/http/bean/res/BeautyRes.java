/*
 * Holds the reply to a beauty-processing call: an int code, an error text and a nested Result with
 * output file names, a watermark URL, a pixel size list and background colours. Each field is
 * public and also has a plain getter and setter, so reading either way gives the same value. The
 * nested BgColor pairs a colour name with two int values.
 */
package com.zalroren.http.bean.res;

import com.zalroren.http.bean.req.CutCheckPhotoReq;

import java.util.List;

public class BeautyRes {
    /**
     * Primitive int, so it reads 0 until set; a reply that never sets it cannot be told apart from
     * one that sets 0.
     */
    public int code;

    public String error;

    /**
     * Stays null until set, so callers must check it before reading any file name or URL below.
     */
    public Result result;

    public int getCode (){
        return code;
    }

    public String getError (){
        return error;
    }

    public Result getResult (){
        return result;
    }

    public void setCode (int code){
        this.code = code;
    }

    public void setError (String error){
        this.error = error;
    }

    public void setResult (Result result){
        this.result = result;
    }

    /**
     * The setters store the given references as they are, with no copy and no check.
     */
    public static class Result {
        /**
         * The element type is the request package's BgColor, not the BgColor nested in this class,
         * so these values are already the type request code takes.
         */
        public List<CutCheckPhotoReq.BgColor> background_color;

        public String beauty_intermediate_result;

        public String file_name;

        public String img_wm_url;

        /**
         * This is a boxed Integer list, so entries may be null, and unboxing a null entry throws
         * NullPointerException. The getter returns this same list, so edits made through it show
         * in the bean.
         */
        public List<Integer> size;

        public String source_file;

        public List<CutCheckPhotoReq.BgColor> getBackground_color (){
            return background_color;
        }

        public String getBeauty_intermediate_result (){
            return beauty_intermediate_result;
        }

        public String getFile_name (){
            return file_name;
        }

        public String getImg_wm_url (){
            return img_wm_url;
        }

        public List<Integer> getSize (){
            return size;
        }

        public String getSource_file (){
            return source_file;
        }

        public void setBackground_color (List<CutCheckPhotoReq.BgColor> background_color){
            this.background_color = background_color;
        }

        public void setBeauty_intermediate_result (String beauty_intermediate_result){
            this.beauty_intermediate_result = beauty_intermediate_result;
        }

        public void setFile_name (String file_name){
            this.file_name = file_name;
        }

        public void setImg_wm_url (String img_wm_url){
            this.img_wm_url = img_wm_url;
        }

        public void setSize (List<Integer> size){
            this.size = size;
        }

        public void setSource_file (String source_file){
            this.source_file = source_file;
        }

    }

    /**
     * Holds a colour name and two int colour values; the ints read 0 until set.
     */
    public static class BgColor {
        public String color_name;

        public int enc_color;

        public int start_color;

        public String getColor_name (){
            return color_name;
        }

        public int getEnc_color (){
            return enc_color;
        }

        public int getStart_color (){
            return start_color;
        }

        public void setColor_name (String color_name){
            this.color_name = color_name;
        }

        public void setEnc_color (int enc_color){
            this.enc_color = enc_color;
        }

        public void setStart_color (int start_color){
            this.start_color = start_color;
        }

    }
}
