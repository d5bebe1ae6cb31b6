/*
 * Plain data holder for a payment-setup response. The top level holds success text, a message, a
 * signature string and a timestamp, and wraps a Result. Result carries lists of AlipayOrderConfig
 * and Spec entries plus two WeChat string fields. Every field is public and has a getter and
 * setter that only read or assign it, with no validation or copying.
 */
package com.zalroren.http.bean.res;

import java.util.List;

public class PaySetupRes {

    /**
     * Held as a String rather than a boolean, so callers must compare its text.
     */
    public String success;
    public String msg;
    /**
     * Stays null until assigned, so callers must check it before reading any Result field.
     */
    public Result obj;
    /**
     * The underscore prefix is carried into the accessor names get_sign and set_sign.
     */
    public String _sign;
    /**
     * A primitive long, so it reads 0 when never assigned, while the String fields read null.
     */
    public long _time;

    public String getSuccess() {
        return this.success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Result getObj() {
        return this.obj;
    }

    public void setObj(Result obj) {
        this.obj = obj;
    }

    public String get_sign() {
        return this._sign;
    }

    public void set_sign(String sign) {
        this._sign = sign;
    }

    public long get_time() {
        return this._time;
    }

    public void set_time(long time) {
        this._time = time;
    }

    /**
     * Each entry groups four String values for one Alipay order setup, all null until set.
     */
    public static class AlipayOrderConfig {
        public String aliAppId;
        public String aliPrivateKey;
        public String decryptPassword;
        public String orderType;

        public String getAliAppId() {
            return this.aliAppId;
        }

        public void setAliAppId(String aliAppId) {
            this.aliAppId = aliAppId;
        }

        public String getAliPrivateKey() {
            return this.aliPrivateKey;
        }

        public void setAliPrivateKey(String aliPrivateKey) {
            this.aliPrivateKey = aliPrivateKey;
        }

        public String getDecryptPassword() {
            return this.decryptPassword;
        }

        public void setDecryptPassword(String decryptPassword) {
            this.decryptPassword = decryptPassword;
        }

        public String getOrderType() {
            return this.orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }
    }

    public static class Spec{
        public String dpi;
        public String fileSize;
        /**
         * The spelling fromat is the same in the field, getter and setter, so a property derived
         * from any of them gets the same name.
         */
        public String fromat;
        /**
         * An int, so it defaults to 0, unlike the String fields beside it.
         */
        public int id;
        public String pixel;
        public String size;
        public String title;

        public String getDpi() {
            return this.dpi;
        }

        public void setDpi(String dpi) {
            this.dpi = dpi;
        }

        public String getFileSize() {
            return this.fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getFromat() {
            return this.fromat;
        }

        public void setFromat(String fromat) {
            this.fromat = fromat;
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPixel() {
            return this.pixel;
        }

        public void setPixel(String pixel) {
            this.pixel = pixel;
        }

        public String getSize() {
            return this.size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Payload of the response, holding the two lists plus the WeChat app and merchant strings.
     */
    public static class Result {
        /**
         * Both lists are stored and returned by reference, so changes made through a getter's
         * result show up in this object.
         */
        public List<AlipayOrderConfig> alipayOrderConfig;
        public List<Spec> specicalTable;
        public String wxAppId;
        public String wxMchId;

        public List<AlipayOrderConfig> getAlipayOrderConfig() {
            return this.alipayOrderConfig;
        }

        public void setAlipayOrderConfig(List<AlipayOrderConfig> alipayOrderConfig) {
            this.alipayOrderConfig = alipayOrderConfig;
        }

        public List<Spec> getSpecicalTable() {
            return this.specicalTable;
        }

        /**
         * The name specicalTable is used as it stands by the field, getter and setter alike.
         */
        public void setSpecicalTable(List<Spec> specicalTable) {
            this.specicalTable = specicalTable;
        }

        public String getWxAppId() {
            return this.wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }

        public String getWxMchId() {
            return this.wxMchId;
        }

        public void setWxMchId(String wxMchId) {
            this.wxMchId = wxMchId;
        }

    }
}
