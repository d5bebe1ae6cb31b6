/*
 * Type 0 save: the constructor sets the cut key and the print-layout name, so the base class
 * fetches the print layout after the clean photo; download fetches the clean photo by
 * goodsCreateCertNoCloth's file name with that key.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

/**
 * An ID-photo order (type 0): the clean photo from the photo service, then its print layout.
 */
public class CertSaveClickListener extends OrderSaveClickListener {

    public CertSaveClickListener(OrderDetailPayActivity activity) {
        super(activity);
        appKey = "353d29020f8b99300bfd0f054b62602142a02308";
        printName = activity.goodsCreateCertNoCloth.getFile_name_print();
    }

    @Override
    public void download() {
        activity.photoProcessor.downloadPic(appKey, activity.goodsCreateCertNoCloth.getFile_name(), this);
    }
}
