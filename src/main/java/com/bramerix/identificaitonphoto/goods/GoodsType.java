/*
 * Integer codes for five order kinds, numbered 0 through 4 with no value repeated.
 */
package com.bramerix.identificaitonphoto.goods;

public class GoodsType{
    public static final int NO_CLOTH=0;
    public static final int CLOTH=1;
    public static final int CHANGE_BG = 2;
    public static final int CLIP_CERT = 3;
    public static final int CHANGE_SIZE = 4;
}
