/*
 * Carries the result of cancelling an order: a message, a success value kept as text, a _sign
 * string and a long _time, each exposed through a public field and matching accessors.
 */
package com.zalroren.http.bean.res;

public class CancelOrder {
    public String msg;

    /**
     * Kept as a String rather than a boolean, so callers compare its text; null means it was never
     * set.
     */
    public String success;

    public String _sign;

    public long _time;

    public String getMsg (){
        return msg;
    }

    public String getSuccess (){
        return success;
    }

    public String get_sign (){
        return _sign;
    }

    public long get_time (){
        return _time;
    }

    public void setMsg (String msg){
        this.msg = msg;
    }

    public void setSuccess (String success){
        this.success = success;
    }

    public void set_sign (String _sign){
        this._sign = _sign;
    }

    public void set_time (long _time){
        this._time = _time;
    }

}
