/*
 * Generic response envelope with a String success flag, a message and a payload of type T, filled
 * by the constructor or by chained setters.
 */
package com.bramerix.identificaitonphoto.pay.entity;

public class ObjResponseVo<T> {
    private String success;
    private String msg;
    private T      obj;

    /**
     * Returns the raw type, and the setters do too, so a chain like builder().setObj(x).build()
     * yields a raw ObjResponseVo whose getObj result needs a cast.
     */
    public static ObjResponseVo builder() {
        return new ObjResponseVo<>();
    }

    public ObjResponseVo() {
    }

    public ObjResponseVo(String success, String msg, T obj) {
        this.success = success;
        this.msg = msg;
        this.obj = obj;
    }

    /**
     * Returns this object itself; nothing is copied or checked.
     */
    public ObjResponseVo build() {
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }

    public String getSuccess() {
        return success;
    }

    public ObjResponseVo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ObjResponseVo setObj(T obj) {
        this.obj = obj;
        return this;
    }

    public ObjResponseVo setSuccess(String success) {
        this.success = success;
        return this;
    }

    @Override
    public String toString() {
        return "ObjResponseVo{" +
                "success='" + success + '\'' +
                ", msg='" + msg + '\'' +
                ", obj=" + obj +
                '}';
    }
}
