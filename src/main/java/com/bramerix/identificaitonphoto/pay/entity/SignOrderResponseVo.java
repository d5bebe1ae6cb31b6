/*
 * Response to a signed order request: a String success flag, a message, the order as an OrderVo,
 * payment request fields in sign, and an html String. It is filled through either constructor or
 * through setters that each return this.
 */
package com.bramerix.identificaitonphoto.pay.entity;

import java.io.Serializable;

public class SignOrderResponseVo implements Serializable {

    private String success;
    private String msg;
    private OrderVo obj;
    private WxPayReqVo sign;
    private String html;

    public static SignOrderResponseVo builder() {
        return new SignOrderResponseVo();
    }

    public SignOrderResponseVo() {
    }

    /**
     * Parameters run success, msg, obj, html, sign, which differs from the field order where sign
     * comes before html; html is a String and sign a WxPayReqVo, so the compiler rejects a swapped
     * pair.
     */
    public SignOrderResponseVo(String success, String msg, OrderVo obj, String html, WxPayReqVo sign) {
        this.success = success;
        this.msg = msg;
        this.obj = obj;
        this.sign = sign;
        this.html = html;
    }

    /**
     * Returns this unchanged, so builder() followed by setters and build() yields the very object
     * builder() created.
     */
    public SignOrderResponseVo build() {
        return this;
    }

    public String getHtml() {
        return html;
    }

    public String getMsg() {
        return msg;
    }

    public OrderVo getObj() {
        return obj;
    }

    public WxPayReqVo getSign() {
        return sign;
    }

    public String getSuccess() {
        return success;
    }

    public SignOrderResponseVo setHtml(String html) {
        this.html = html;
        return this;
    }

    public SignOrderResponseVo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public SignOrderResponseVo setObj(OrderVo obj) {
        this.obj = obj;
        return this;
    }

    public SignOrderResponseVo setSign(WxPayReqVo sign) {
        this.sign = sign;
        return this;
    }

    public SignOrderResponseVo setSuccess(String success) {
        this.success = success;
        return this;
    }

}
