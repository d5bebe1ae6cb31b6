/*
 * Changes only the appKey passed to the print-layout download. Saving, the record and hiding the
 * loading dialog are inherited unchanged.
 */
package app.wx.save;

import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;

/**
 * The clean ID photo with an outfit: saved as ImageNormalSaveCallback does, its print layout
 * taken with the outfit's cut code.
 */
public class ImageFrontSaveCallback extends ImageNormalSaveCallback {

  public ImageFrontSaveCallback(WXPayEntryActivity activity, String printName) {
    super(activity, printName);
    appKey = "f6ea074571fb0156c3d88aaf4585690d732552bf";
  }
}
