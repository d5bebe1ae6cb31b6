/*
 * Holds three String values, company, pid and privateKey, reachable both through the public fields
 * and through the plain accessors below; MchidBean keeps a list of these.
 */
package com.bramerix.identificaitonphoto.pay.entity;

public class AliMchid {
    public String company;
    public String pid;
    public String privateKey;

    public String getCompany() {
        return company;
    }

    public String getPid() {
        return pid;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
