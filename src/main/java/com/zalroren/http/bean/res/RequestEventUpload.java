/*
 * A body of one public field; setBtnId and direct assignment write the same value.
 */
package com.zalroren.http.bean.res;

/**
 * Request body of v1/operationLog: the id of the button or event being reported.
 */
public class RequestEventUpload {
    public String btnId;

    public void setBtnId(String btnId) {
        this.btnId = btnId;
    }
}
