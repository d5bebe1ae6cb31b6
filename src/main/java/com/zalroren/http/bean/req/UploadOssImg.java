/*
 * Builds the field map for a multipart form upload of a local image, pairing signed policy fields
 * with the file part.
 */
package com.zalroren.http.bean.req;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;

public class UploadOssImg {

    public HashMap<String, Object> getUploadForm(String policy, String signature, String accessKeyId, String key, String photoUri) {
        HashMap<String, Object> fileParam = new HashMap<>();
        fileParam.put("policy", policy);
        fileParam.put("signature", signature);
        fileParam.put("OSSAccessKeyId", accessKeyId);
        fileParam.put("key", key);
        fileParam.put("success_action_status", 200);
        File file = new File(photoUri);
        // The body wraps the File; it is not read here, so a missing file fails only when the body
        // is written.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        fileParam.put("file", MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        return fileParam;
    }
}
