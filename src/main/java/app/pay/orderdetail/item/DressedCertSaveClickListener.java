/*
 * Type 1 save: the constructor sets this goods' cut key and print-layout name, so a print layout
 * follows the clean photo; download fetches the clean photo by goodsCreateCertCloth's file name
 * with that key.
 */
package app.pay.orderdetail.item;

import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;

/**
 * An ID-photo order with an outfit (type 1): the clean photo from the photo service, then its
 * print layout.
 */
public class DressedCertSaveClickListener extends OrderSaveClickListener {

    public DressedCertSaveClickListener(OrderDetailPayActivity activity) {
        super(activity);
        appKey = "f6ea074571fb0156c3d88aaf4585690d732552bf";
        printName = activity.goodsCreateCertCloth.getFile_name_print();
    }

    @Override
    public void download() {
        activity.photoProcessor.downloadPic(appKey, activity.goodsCreateCertCloth.getFile_name(), this);
    }
}
