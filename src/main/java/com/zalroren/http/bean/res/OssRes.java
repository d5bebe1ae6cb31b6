/*
 * Holds an upload policy reply: code and error describe the outcome, and result carries the fields
 * a form upload needs.
 */
package com.zalroren.http.bean.res;

/**
 * Response bean of api/get_upload_policy: the signed policy for the form upload to host.
 */
public class OssRes {
    public int code;
    public String error;
    public Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The field names, including OSSAccessKeyId with its capitals and origin_pic_url with its
     * underscores, have to match the reply's keys if the bean is filled by field name, so renaming
     * one breaks that mapping.
     */
    public static class Result {
        public String key;
        public String origin_pic_url;
        public String OSSAccessKeyId;
        public String signature;
        public String policy;
        public String host;

        public String getKey() { return key; }
        public String getOrigin_pic_url() { return origin_pic_url; }
        public String getOSSAccessKeyId() { return OSSAccessKeyId; }
        public String getSignature() { return signature; }
        public String getPolicy() { return policy; }
        public String getHost() { return host; }
    }
}
