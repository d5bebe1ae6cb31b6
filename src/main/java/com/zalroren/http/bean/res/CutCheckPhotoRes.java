/*
 * Holds the reply of a photo check: an int code and a nested Result. Result carries many int
 * values about the face, pose, shoulders, background and file, plus lists of file names and URLs
 * and a nested CheckResult. CheckResult repeats some of Result's names, such as face_blur,
 * headpose_yaw and file_size, and adds photo_format, px_and_mm and spec_id. The two nested classes
 * keep separate fields, so setting face_blur on one never changes the other. Unlike the other
 * reply classes in this package, this one has no error text, only code and result.
 */
package com.zalroren.http.bean.res;

import java.util.List;

public class CutCheckPhotoRes {
    /**
     * Primitive int with default 0; with no error field at this level, it is the only outcome
     * value outside result.
     */
    public int code;

    /**
     * Null until set; every detail of the check lives under it.
     */
    public Result result;

    public int getCode (){
        return code;
    }

    public Result getResult (){
        return result;
    }

    public void setCode (int code){
        this.code = code;
    }

    public void setResult (Result result){
        this.result = result;
    }

    /**
     * Fields, then getters, then setters each run in name order, which helps when adding a field
     * in its place. Each accessor only reads or writes its one field, with no range or null check.
     */
    public static class Result {
        /**
         * An int here, while BeautyRes.Result keeps background_color as a list of BgColor, so the
         * same name has a different shape in different replies.
         */
        public int background_color;

        public int bare_shouldered;

        public int bg_shadow;

        public int body_posture;

        /**
         * An int kept apart from the check_result object below; nothing here links the two, so
         * each must be set on its own.
         */
        public int check;

        /**
         * Null until set. It holds a CheckResult whose fields share some names with this class,
         * but those fields are separate storage.
         */
        public CheckResult check_result;

        public int cheek_occlusion;

        public int chin_bottom;

        public int clothes_similar;

        public int decoration_occlusion;

        public int ear_occlusion;

        public int eye_occlusion;

        public int eye_space;

        public int eyebrow_occlusion;

        public int eyes_center_left;

        public int eyes_close;

        public int eyes_nature;

        public int eyes_space_bottom;

        /**
         * Like the other int flags and measures in this class, it reads 0 when never set, so a
         * missing value and a real 0 look the same.
         */
        public int face_blur;

        public int face_center;

        public int face_color;

        public int face_contrast;

        public int face_expression;

        public int face_noise;

        public int face_over_kbt;

        public int face_too_dark;

        public int face_unbalance;

        public int facial_pose;

        public int facial_shelter;

        public int facial_width;

        /**
         * file_name, file_name_print, file_name_print_wm and file_name_wm are independent lists;
         * nothing here keeps their lengths or order in step.
         */
        public List<String> file_name;

        public List<String> file_name_print;

        public List<String> file_name_print_wm;

        public List<String> file_name_wm;

        /**
         * An int, so it holds values up to 2,147,483,647; CheckResult has its own separate
         * file_size.
         */
        public int file_size;

        public int glasses;

        public int glasses_glare;

        public int hairline_top;

        public int hat_detection;

        public int head_length;

        /**
         * Pitch, roll and yaw are three separate ints, so they carry whole numbers only;
         * CheckResult holds its own copies of all three.
         */
        public int headpose_pitch;

        public int headpose_roll;

        public int headpose_yaw;

        public int id_exist;

        /**
         * Like every list in this class, it is null until set and is stored and returned by
         * reference, with no copy.
         */
        public List<String> img_wm_url_list;

        public int incomplete_head;

        /**
         * An int rather than a boolean, so callers compare it to a number.
         */
        public int is_print;

        public int lower_body_hanging;

        public int missing_shoulder;

        public int mouth_occlusion;

        /**
         * One of only two String fields in this class, the other being source_file; CheckResult
         * has its own name field.
         */
        public String name;

        public int nose_occlusion;

        /**
         * A list of strings, unlike check_result, which is an object made of int fields and one
         * name.
         */
        public List<String> not_check_result;

        public int one_sheet_num;

        public int pn_neck_shadow_exist;

        /**
         * Primitive with default 0, so integer division by it before a value is set throws
         * ArithmeticException.
         */
        public int ppi;

        public List<String> print_wm_url_list;

        public int shoulder_equal;

        public int shoulder_missed;

        /**
         * size and size_print are Integer lists, so an entry may be null, and unboxing one throws
         * NullPointerException.
         */
        public List<Integer> size;

        public List<Integer> size_print;

        public String source_file;

        public int watermark_exist;

        /**
         * Getters hand back the field itself; for list and object fields this is the live
         * reference, not a copy.
         */
        public int getBackground_color (){
            return background_color;
        }

        public int getBare_shouldered (){
            return bare_shouldered;
        }

        public int getBg_shadow (){
            return bg_shadow;
        }

        public int getBody_posture (){
            return body_posture;
        }

        public int getCheck (){
            return check;
        }

        /**
         * Returns the nested object itself, so fields set on it change what this Result holds.
         */
        public CheckResult getCheck_result (){
            return check_result;
        }

        public int getCheek_occlusion (){
            return cheek_occlusion;
        }

        public int getChin_bottom (){
            return chin_bottom;
        }

        public int getClothes_similar (){
            return clothes_similar;
        }

        public int getDecoration_occlusion (){
            return decoration_occlusion;
        }

        public int getEar_occlusion (){
            return ear_occlusion;
        }

        public int getEye_occlusion (){
            return eye_occlusion;
        }

        public int getEye_space (){
            return eye_space;
        }

        public int getEyebrow_occlusion (){
            return eyebrow_occlusion;
        }

        public int getEyes_center_left (){
            return eyes_center_left;
        }

        public int getEyes_close (){
            return eyes_close;
        }

        public int getEyes_nature (){
            return eyes_nature;
        }

        public int getEyes_space_bottom (){
            return eyes_space_bottom;
        }

        public int getFace_blur (){
            return face_blur;
        }

        public int getFace_center (){
            return face_center;
        }

        public int getFace_color (){
            return face_color;
        }

        public int getFace_contrast (){
            return face_contrast;
        }

        public int getFace_expression (){
            return face_expression;
        }

        public int getFace_noise (){
            return face_noise;
        }

        public int getFace_over_kbt (){
            return face_over_kbt;
        }

        public int getFace_too_dark (){
            return face_too_dark;
        }

        public int getFace_unbalance (){
            return face_unbalance;
        }

        public int getFacial_pose (){
            return facial_pose;
        }

        public int getFacial_shelter (){
            return facial_shelter;
        }

        public int getFacial_width (){
            return facial_width;
        }

        /**
         * The caller gets the stored list; adding or removing entries changes this Result's
         * file_name.
         */
        public List<String> getFile_name (){
            return file_name;
        }

        public List<String> getFile_name_print (){
            return file_name_print;
        }

        public List<String> getFile_name_print_wm (){
            return file_name_print_wm;
        }

        public List<String> getFile_name_wm (){
            return file_name_wm;
        }

        public int getFile_size (){
            return file_size;
        }

        public int getGlasses (){
            return glasses;
        }

        public int getGlasses_glare (){
            return glasses_glare;
        }

        public int getHairline_top (){
            return hairline_top;
        }

        public int getHat_detection (){
            return hat_detection;
        }

        public int getHead_length (){
            return head_length;
        }

        public int getHeadpose_pitch (){
            return headpose_pitch;
        }

        public int getHeadpose_roll (){
            return headpose_roll;
        }

        public int getHeadpose_yaw (){
            return headpose_yaw;
        }

        public int getId_exist (){
            return id_exist;
        }

        public List<String> getImg_wm_url_list (){
            return img_wm_url_list;
        }

        public int getIncomplete_head (){
            return incomplete_head;
        }

        public int getIs_print (){
            return is_print;
        }

        public int getLower_body_hanging (){
            return lower_body_hanging;
        }

        public int getMissing_shoulder (){
            return missing_shoulder;
        }

        public int getMouth_occlusion (){
            return mouth_occlusion;
        }

        public String getName (){
            return name;
        }

        public int getNose_occlusion (){
            return nose_occlusion;
        }

        public List<String> getNot_check_result (){
            return not_check_result;
        }

        public int getOne_sheet_num (){
            return one_sheet_num;
        }

        public int getPn_neck_shadow_exist (){
            return pn_neck_shadow_exist;
        }

        public int getPpi (){
            return ppi;
        }

        public List<String> getPrint_wm_url_list (){
            return print_wm_url_list;
        }

        public int getShoulder_equal (){
            return shoulder_equal;
        }

        public int getShoulder_missed (){
            return shoulder_missed;
        }

        public List<Integer> getSize (){
            return size;
        }

        public List<Integer> getSize_print (){
            return size_print;
        }

        public String getSource_file (){
            return source_file;
        }

        public int getWatermark_exist (){
            return watermark_exist;
        }

        /**
         * Setters overwrite the field with no check; passing null to a list or object setter
         * leaves that field null.
         */
        public void setBackground_color (int background_color){
            this.background_color = background_color;
        }

        public void setBare_shouldered (int bare_shouldered){
            this.bare_shouldered = bare_shouldered;
        }

        public void setBg_shadow (int bg_shadow){
            this.bg_shadow = bg_shadow;
        }

        public void setBody_posture (int body_posture){
            this.body_posture = body_posture;
        }

        public void setCheck (int check){
            this.check = check;
        }

        /**
         * Stores the reference; later changes to the passed CheckResult show through this Result.
         */
        public void setCheck_result (CheckResult check_result){
            this.check_result = check_result;
        }

        public void setCheek_occlusion (int cheek_occlusion){
            this.cheek_occlusion = cheek_occlusion;
        }

        public void setChin_bottom (int chin_bottom){
            this.chin_bottom = chin_bottom;
        }

        public void setClothes_similar (int clothes_similar){
            this.clothes_similar = clothes_similar;
        }

        public void setDecoration_occlusion (int decoration_occlusion){
            this.decoration_occlusion = decoration_occlusion;
        }

        public void setEar_occlusion (int ear_occlusion){
            this.ear_occlusion = ear_occlusion;
        }

        public void setEye_occlusion (int eye_occlusion){
            this.eye_occlusion = eye_occlusion;
        }

        public void setEye_space (int eye_space){
            this.eye_space = eye_space;
        }

        public void setEyebrow_occlusion (int eyebrow_occlusion){
            this.eyebrow_occlusion = eyebrow_occlusion;
        }

        public void setEyes_center_left (int eyes_center_left){
            this.eyes_center_left = eyes_center_left;
        }

        public void setEyes_close (int eyes_close){
            this.eyes_close = eyes_close;
        }

        public void setEyes_nature (int eyes_nature){
            this.eyes_nature = eyes_nature;
        }

        public void setEyes_space_bottom (int eyes_space_bottom){
            this.eyes_space_bottom = eyes_space_bottom;
        }

        public void setFace_blur (int face_blur){
            this.face_blur = face_blur;
        }

        public void setFace_center (int face_center){
            this.face_center = face_center;
        }

        public void setFace_color (int face_color){
            this.face_color = face_color;
        }

        public void setFace_contrast (int face_contrast){
            this.face_contrast = face_contrast;
        }

        public void setFace_expression (int face_expression){
            this.face_expression = face_expression;
        }

        public void setFace_noise (int face_noise){
            this.face_noise = face_noise;
        }

        public void setFace_over_kbt (int face_over_kbt){
            this.face_over_kbt = face_over_kbt;
        }

        public void setFace_too_dark (int face_too_dark){
            this.face_too_dark = face_too_dark;
        }

        public void setFace_unbalance (int face_unbalance){
            this.face_unbalance = face_unbalance;
        }

        public void setFacial_pose (int facial_pose){
            this.facial_pose = facial_pose;
        }

        public void setFacial_shelter (int facial_shelter){
            this.facial_shelter = facial_shelter;
        }

        public void setFacial_width (int facial_width){
            this.facial_width = facial_width;
        }

        /**
         * Stores the caller's list itself, so the caller and this Result share it afterwards.
         */
        public void setFile_name (List<String> file_name){
            this.file_name = file_name;
        }

        public void setFile_name_print (List<String> file_name_print){
            this.file_name_print = file_name_print;
        }

        public void setFile_name_print_wm (List<String> file_name_print_wm){
            this.file_name_print_wm = file_name_print_wm;
        }

        public void setFile_name_wm (List<String> file_name_wm){
            this.file_name_wm = file_name_wm;
        }

        public void setFile_size (int file_size){
            this.file_size = file_size;
        }

        public void setGlasses (int glasses){
            this.glasses = glasses;
        }

        public void setGlasses_glare (int glasses_glare){
            this.glasses_glare = glasses_glare;
        }

        public void setHairline_top (int hairline_top){
            this.hairline_top = hairline_top;
        }

        public void setHat_detection (int hat_detection){
            this.hat_detection = hat_detection;
        }

        public void setHead_length (int head_length){
            this.head_length = head_length;
        }

        public void setHeadpose_pitch (int headpose_pitch){
            this.headpose_pitch = headpose_pitch;
        }

        public void setHeadpose_roll (int headpose_roll){
            this.headpose_roll = headpose_roll;
        }

        public void setHeadpose_yaw (int headpose_yaw){
            this.headpose_yaw = headpose_yaw;
        }

        public void setId_exist (int id_exist){
            this.id_exist = id_exist;
        }

        public void setImg_wm_url_list (List<String> img_wm_url_list){
            this.img_wm_url_list = img_wm_url_list;
        }

        public void setIncomplete_head (int incomplete_head){
            this.incomplete_head = incomplete_head;
        }

        public void setIs_print (int is_print){
            this.is_print = is_print;
        }

        public void setLower_body_hanging (int lower_body_hanging){
            this.lower_body_hanging = lower_body_hanging;
        }

        public void setMissing_shoulder (int missing_shoulder){
            this.missing_shoulder = missing_shoulder;
        }

        public void setMouth_occlusion (int mouth_occlusion){
            this.mouth_occlusion = mouth_occlusion;
        }

        public void setName (String name){
            this.name = name;
        }

        public void setNose_occlusion (int nose_occlusion){
            this.nose_occlusion = nose_occlusion;
        }

        public void setNot_check_result (List<String> not_check_result){
            this.not_check_result = not_check_result;
        }

        public void setOne_sheet_num (int one_sheet_num){
            this.one_sheet_num = one_sheet_num;
        }

        public void setPn_neck_shadow_exist (int pn_neck_shadow_exist){
            this.pn_neck_shadow_exist = pn_neck_shadow_exist;
        }

        public void setPpi (int ppi){
            this.ppi = ppi;
        }

        public void setPrint_wm_url_list (List<String> print_wm_url_list){
            this.print_wm_url_list = print_wm_url_list;
        }

        public void setShoulder_equal (int shoulder_equal){
            this.shoulder_equal = shoulder_equal;
        }

        public void setShoulder_missed (int shoulder_missed){
            this.shoulder_missed = shoulder_missed;
        }

        /**
         * Shares the passed list, as with the other list setters; a null entry in it only fails
         * when a caller unboxes it.
         */
        public void setSize (List<Integer> size){
            this.size = size;
        }

        public void setSize_print (List<Integer> size_print){
            this.size_print = size_print;
        }

        public void setSource_file (String source_file){
            this.source_file = source_file;
        }

        public void setWatermark_exist (int watermark_exist){
            this.watermark_exist = watermark_exist;
        }

    }

    /**
     * Holds a smaller set of int values and a name, kept separate from the same-named fields in
     * Result. Every int reads 0 until set, and no accessor checks or converts a value.
     */
    public static class CheckResult {
        public int background_color;

        public int clothes_similar;

        public int ear_occlusion;

        public int eyes_close;

        public int face_blur;

        public int face_center;

        public int face_noise;

        public int facial_pose;

        public int file_size;

        public int headpose_pitch;

        public int headpose_roll;

        public int headpose_yaw;

        public String name;

        /**
         * photo_format, px_and_mm and spec_id appear only here, not in Result.
         */
        public int photo_format;

        public int px_and_mm;

        public int shoulder_equal;

        public int spec_id;

        public int getBackground_color (){
            return background_color;
        }

        public int getClothes_similar (){
            return clothes_similar;
        }

        public int getEar_occlusion (){
            return ear_occlusion;
        }

        public int getEyes_close (){
            return eyes_close;
        }

        public int getFace_blur (){
            return face_blur;
        }

        public int getFace_center (){
            return face_center;
        }

        public int getFace_noise (){
            return face_noise;
        }

        public int getFacial_pose (){
            return facial_pose;
        }

        public int getFile_size (){
            return file_size;
        }

        public int getHeadpose_pitch (){
            return headpose_pitch;
        }

        public int getHeadpose_roll (){
            return headpose_roll;
        }

        public int getHeadpose_yaw (){
            return headpose_yaw;
        }

        /**
         * Returns this object's own name, which is separate from Result's name.
         */
        public String getName (){
            return name;
        }

        public int getPhoto_format (){
            return photo_format;
        }

        public int getPx_and_mm (){
            return px_and_mm;
        }

        public int getShoulder_equal (){
            return shoulder_equal;
        }

        public int getSpec_id (){
            return spec_id;
        }

        /**
         * Writes only this CheckResult's field; the same-named field in Result keeps its own
         * value.
         */
        public void setBackground_color (int background_color){
            this.background_color = background_color;
        }

        public void setClothes_similar (int clothes_similar){
            this.clothes_similar = clothes_similar;
        }

        public void setEar_occlusion (int ear_occlusion){
            this.ear_occlusion = ear_occlusion;
        }

        public void setEyes_close (int eyes_close){
            this.eyes_close = eyes_close;
        }

        public void setFace_blur (int face_blur){
            this.face_blur = face_blur;
        }

        public void setFace_center (int face_center){
            this.face_center = face_center;
        }

        public void setFace_noise (int face_noise){
            this.face_noise = face_noise;
        }

        public void setFacial_pose (int facial_pose){
            this.facial_pose = facial_pose;
        }

        public void setFile_size (int file_size){
            this.file_size = file_size;
        }

        public void setHeadpose_pitch (int headpose_pitch){
            this.headpose_pitch = headpose_pitch;
        }

        public void setHeadpose_roll (int headpose_roll){
            this.headpose_roll = headpose_roll;
        }

        public void setHeadpose_yaw (int headpose_yaw){
            this.headpose_yaw = headpose_yaw;
        }

        public void setName (String name){
            this.name = name;
        }

        public void setPhoto_format (int photo_format){
            this.photo_format = photo_format;
        }

        public void setPx_and_mm (int px_and_mm){
            this.px_and_mm = px_and_mm;
        }

        public void setShoulder_equal (int shoulder_equal){
            this.shoulder_equal = shoulder_equal;
        }

        public void setSpec_id (int spec_id){
            this.spec_id = spec_id;
        }

    }
}
