/*
 * Holds only the signed-in user's phone number, which is read through getPhone.
 */
package com.zalroren.http.bean.res;

/**
 * The signed-in user, kept as JSON in the preferences "FILENAME_" under "KEY_LOGIN".
 */
public class LoginRes {
    public String phone;

    public String getPhone() {
        return phone;
    }
}
