/*
 * Unchecked exception carrying only a message, so it can be thrown without a throws clause.
 */
package com.bramerix.identificaitonphoto.pay.entity;

public class BusinessException extends RuntimeException {
    public BusinessException(String msg) {
        super(msg);
    }
}
