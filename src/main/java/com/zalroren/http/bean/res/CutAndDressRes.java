/*
 * Holds the reply of a cut-and-dress step: a code and error text, lists of final, print and
 * watermark picture names or URLs, the origin picture name, the source file and an int
 * one_sheet_num. Each field is public, with a getter and setter that pass the reference through
 * unchanged.
 */
package com.zalroren.http.bean.res;

import java.util.List;

public class CutAndDressRes {

    public int code;

    public String error;

    /**
     * Like the other list fields here, this stays null until set and is stored and returned by
     * reference. A caller that edits a returned list is editing the bean's own list.
     */
    public List<String> final_pic_name;

    /**
     * Primitive int, so it reads 0 when never set; the same name appears as an int in
     * CutCheckPhotoRes.Result.
     */
    public int one_sheet_num;

    public String origin_pic_name;

    public List<String> print_pic_name;

    public List<String> print_wm_pic_url;

    public String source_file;

    public List<String> wm_pic_url;

    public int getCode (){
        return code;
    }

    public String getError (){
        return error;
    }

    public List<String> getFinal_pic_name (){
        return final_pic_name;
    }

    public int getOne_sheet_num (){
        return one_sheet_num;
    }

    public String getOrigin_pic_name (){
        return origin_pic_name;
    }

    public List<String> getPrint_pic_name (){
        return print_pic_name;
    }

    public List<String> getPrint_wm_pic_url (){
        return print_wm_pic_url;
    }

    public String getSource_file (){
        return source_file;
    }

    public List<String> getWm_pic_url (){
        return wm_pic_url;
    }

    public void setCode (int code){
        this.code = code;
    }

    public void setError (String error){
        this.error = error;
    }

    public void setFinal_pic_name (List<String> final_pic_name){
        this.final_pic_name = final_pic_name;
    }

    public void setOne_sheet_num (int one_sheet_num){
        this.one_sheet_num = one_sheet_num;
    }

    public void setOrigin_pic_name (String origin_pic_name){
        this.origin_pic_name = origin_pic_name;
    }

    public void setPrint_pic_name (List<String> print_pic_name){
        this.print_pic_name = print_pic_name;
    }

    public void setPrint_wm_pic_url (List<String> print_wm_pic_url){
        this.print_wm_pic_url = print_wm_pic_url;
    }

    public void setSource_file (String source_file){
        this.source_file = source_file;
    }

    public void setWm_pic_url (List<String> wm_pic_url){
        this.wm_pic_url = wm_pic_url;
    }

}
