/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 upper-case hex characters. The
 * algorithm is fixed, so a missing provider is rethrown as an unchecked IllegalStateException.
 */
package com.bramerix.identificaitonphoto.pay.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Upper-case hex MD5 of the UTF-8 bytes; callers lower-case it where they need to.
     */
    public static String MD5(String s) {
        try {
            // String.valueOf turns a null argument into the text "null", so null is hashed as
            // those four characters instead of throwing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // %02X pads each byte to two digits, so 0x0A gives "0A", not "A". A negative byte
                // such as -1 is formatted as its unsigned value, "FF".
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
