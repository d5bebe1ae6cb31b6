/*
 * Holds a cut-out reply: an int code, error text and a Result with three strings for the file
 * name, watermark URL and source file, all as public fields mirrored by plain accessors.
 */
package com.zalroren.http.bean.res;

public class CutOutRes {
    public int code;

    public String error;

    /**
     * Null until set, so reading any name or URL needs a null check on it first; code beside it
     * defaults to 0.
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
     * Has the same three string fields as BeautyRes.Result, without its size and background colour
     * entries.
     */
    public static class Result {
        public String file_name;

        public String img_wm_url;

        public String source_file;

        public String getFile_name (){
            return file_name;
        }

        public String getImg_wm_url (){
            return img_wm_url;
        }

        public String getSource_file (){
            return source_file;
        }

        public void setFile_name (String file_name){
            this.file_name = file_name;
        }

        public void setImg_wm_url (String img_wm_url){
            this.img_wm_url = img_wm_url;
        }

        public void setSource_file (String source_file){
            this.source_file = source_file;
        }

    }
}
