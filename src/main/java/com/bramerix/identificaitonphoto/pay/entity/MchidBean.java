/*
 * Wraps a list of AliMchid entries; under Gson's default field naming the list is read from the
 * key aliMchid.
 */
package com.bramerix.identificaitonphoto.pay.entity;

import java.util.List;

public class MchidBean {
    private List<AliMchid> aliMchid;

    public List<AliMchid> getAliMchid() {
        return aliMchid;
    }

    public void setAliMchid(List<AliMchid> aliMchid) {
        this.aliMchid = aliMchid;
    }
}
