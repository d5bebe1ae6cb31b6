/*
 * Exercises PayActivity from a caller's start through order creation and a payment attempt, then
 * along the paid path into WXPayEntryActivity and OrderDetailPayActivity, against the server from
 * AppTestBase. startPayScreen is the shared entry point. It starts the screen through
 * PayActivity.start from a bare activity and waits until the order is signed, so every test can
 * read signOrder. An order stays unpaid until a test calls server.markPaid with its id, and each
 * payment test pauses and resumes the controller so the screen checks again. madeIdPhoto uploads
 * and cuts a real image so that the paid type-0 path has files to save.
 */
package com.bramerix.identificaitonphoto.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.db.dao.PicRecordDao;
import app.photo.PhotoProcessor;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsCreateCert;
import com.bramerix.identificaitonphoto.pay.orderdetail_pay.OrderDetailPayActivity;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.zalroren.http.bean.req.CutCheckPhotoReq;
import com.zalroren.http.bean.res.CutCheckPhotoRes;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import app.device.info.DeviceInfo;
import com.bramerix.identificaitonphoto.R;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The pay screen as the editors start it, against the stand-in server (billing: unpaid until markPaid). */
public class PayActivityTest extends AppTestBase {

    /** PayActivity.start from a caller, as the change-background editor calls it (type 2). */
    static ActivityController<PayActivity> startPayScreen() throws Exception {
        // Type 2, with a file name and goods name in the extend JSON.
        return startPayScreen(2, "{\"file_name\":\"result/x.png\",\"goodsName\":\"一键换背景\"}");
    }

    static ActivityController<PayActivity> startPayScreen(int type, String extendJson) throws Exception {
        // A plain Activity is enough as the caller, since only the intent it would start is taken.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are money 1.0, the extend JSON, the title, the spec text, the type and
        // request code 1000; the price shown later comes from the server, not from this 1.0.
        PayActivity.start(caller, 1.0, extendJson, "一寸", "规格：295x413px", type, 1000);
        // Reading getNextStartedActivityForResult shows that PayActivity is started for a result,
        // which the tests read back later.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        // The order is created asynchronously; waiting for signOrder gives every caller a screen
        // that already has its order.
        idleUntil(() -> controller.get().signOrder != null);
        return controller;
    }

    @Test
    public void payScreenCreatesTheOrderAndShowsItsPriceAndPayWays() throws Exception {
        // DeviceInfo.phone fills in asynchronously, and the phoneId checked below depends on it.
        idleUntil(() -> DeviceInfo.phone != null);
        PayActivity pay = startPayScreen().get();

        // money from the server's price table (type 2: 4.9), not the caller's 1.0
        assertEquals("立即支付 ¥4.9", pay.binding.tvPay.getText().toString());
        assertTrue(pay.binding.tvPay.isEnabled());
        // Four pay ways are offered, with WeChat checked by default.
        assertEquals(4, pay.binding.rgPayWay.getChildCount());
        assertEquals(R.id.rb_wx_pay, pay.binding.rgPayWay.getCheckedRadioButtonId());
        // the editors hear of the new order, for paying it again later
        Intent broadcast = shadowOf(pay.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "BROADCAST_PAY".equals(i.getAction())).reduce((a, b) -> b).get();
        // reduce keeps the last BROADCAST_PAY sent, and its extra is the order as JSON.
        JSONObject order = new JSONObject(broadcast.getStringExtra("KEY_BROADCAST_PAY"));
        // The broadcast order matches the signed one by id, has type 2, status 0 for unpaid, and
        // carries the device signature.
        assertEquals((long) pay.signOrder.getObj().getId(), order.getLong("id"));
        assertEquals(2, order.getInt("type"));
        assertEquals(0, order.getInt("status"));
        assertEquals(DeviceInfo.phoneSignature(), order.getString("phoneId"));
    }

    @Test
    public void unpaidOrderTellsTheCallerNotPaid() throws Exception {
        ActivityController<PayActivity> controller = startPayScreen();
        PayActivity pay = controller.get();
        pay.binding.tvPay.performClick();
        // Tapping pay picks a pay way asynchronously, and payWay becomes non-null once the attempt
        // has been made.
        idleUntil(() -> pay.payWay != null);
        // no WeChat on this device; back from it the server still has the order unpaid
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming stands for coming back from the pay app; on resume the screen asks
        // the server and shows 订单未支付.
        controller.pause().resume();
        idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        // Leaving an unpaid order by back still finishes the screen with RESULT_OK.
        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // -1 is the paid answer asserted in the paid test, so any other value, the read's default
        // -3 included, means not paid.
        assertNotEquals(-1, shadowOf(pay).getResultIntent().getIntExtra("KEY_PAY_RESULT", -3));
    }

    /** An ID photo (type 0) made by the photo service for spec 1 (printed): uploaded, then cut and checked. */
    static GoodsCreateCert madeIdPhoto() throws Exception {
        // A solid 600x800 colour image, compressed as JPEG at quality 90, serves as the uploaded
        // photo.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 90));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PhotoProcessor processor = new PhotoProcessor();
        String[] upload = new String[1];
        // uploadPic reports through callbacks: success records "200", and an error records its
        // message.
        processor.uploadPic("a.jpg", jpeg.toByteArray(), new PhotoProcessor.UploadCallback() {
            public void onUploadSuccess() { upload[0] = "200"; }
            public void onError(String msg) { upload[0] = msg; }
        });
        idleUntil(() -> upload[0] != null);
        assertEquals("204", upload[0]);
        CutCheckPhotoReq req = new CutCheckPhotoReq();
        // picKey is set by the upload and names the stored file for the cut-and-check request.
        req.setFile(processor.picKey);
        req.setSpec_id("1");
        // blockingFirst takes the repository's first result synchronously.
        CutCheckPhotoRes res = processor.repository.checkCutPhoto(req).blockingFirst();
        GoodsCreateCert cert = new GoodsCreateCert();
        // Only the first clean file name and the first print file name are used.
        cert.setFile_name(res.getResult().getFile_name().get(0));
        cert.setFile_name_print(res.getResult().getFile_name_print().get(0));
        cert.setGoodsName("一寸");
        return cert;
    }

    @Test
    public void paidOrderOpensTheResultScreenWhichSavesTheCleanPhotoAndRecordsIt() throws Exception {
        GoodsCreateCert cert = madeIdPhoto();
        // The cert's JSON becomes the extend data of a type-0 order.
        ActivityController<PayActivity> controller = startPayScreen(0, new Gson().toJson(cert));
        PayActivity pay = controller.get();
        pay.binding.tvPay.performClick();
        idleUntil(() -> pay.payWay != null);
        // The order is marked paid on the server only after the attempt, so the following resume
        // finds it paid.
        server.markPaid(pay.signOrder.getObj().getId());
        controller.pause().resume();
        idleUntil(() -> pay.paid);
        // -1 under KEY_PAY_RESULT is the paid answer that the editors read.
        assertEquals(-1, shadowOf(pay).getResultIntent().getIntExtra("KEY_PAY_RESULT", -3));

        // On payment the screen opens WXPayEntryActivity with the order.
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        screen.binding.saveOrBackText.performClick();
        // Saving fetches the clean and print files asynchronously, and the wait ends once the
        // record's print path is set.
        idleUntil(() -> screen.downloadRecord != null && screen.downloadRecord.finalPicPrintPath != null);

        String orderId = pay.signOrder.getObj().getId() + "";
        assertEquals("证件照保存在：" + screen.downloadRecord.fialPicPath, screen.binding.savePathText.getText().toString());
        // The saved photo's path is relative and lies under DCIM/Camera/, and the label names it.
        assertTrue(screen.downloadRecord.fialPicPath.startsWith("DCIM/Camera/"));
        // the clean photo at the spec's size, and the record in memory and in the database
        Bitmap saved = BitmapFactory.decodeFile(screen.downloadRecord.reflectSavePath);
        assertEquals(295, saved.getWidth());
        assertEquals(413, saved.getHeight());
        // The record is keyed by the order id as a string, both in the store and in the database.
        assertEquals(screen.downloadRecord, PicRecordDao.STORE.findByName(orderId));
        assertTrue(DownloadDb.instance.getPicDownloadRecordDao().getAll().stream()
                .anyMatch(r -> orderId.equals(r.finalPicName) && screen.downloadRecord.fialPicPath.equals(r.fialPicPath)));
        // a second tap does not fetch it again
        screen.binding.saveOrBackText.performClick();
        // The second tap only shows this toast.
        assertEquals("已保存，请前往相册查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOrderDetailShowsStatusPriceIdTimeAndGoodsRows() throws Exception {
        // Each key-value pair of GoodsBg becomes a goods row on the detail screen.
        GoodsBg goods = new GoodsBg();
        goods.addKeyValue("背景", "蓝色");
        goods.addKeyValue("尺寸", "原图");
        ActivityController<PayActivity> controller = startPayScreen(2, new Gson().toJson(goods));
        PayActivity pay = controller.get();
        pay.binding.tvPay.performClick();
        idleUntil(() -> pay.payWay != null);
        server.markPaid(pay.signOrder.getObj().getId());
        controller.pause().resume();
        idleUntil(() -> pay.paid);
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();

        // The see-order link opens OrderDetailPayActivity for the same order.
        screen.binding.seeOrderText.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityController<OrderDetailPayActivity> detailController = Robolectric.buildActivity(OrderDetailPayActivity.class, intent).setup();
        OrderDetailPayActivity detail = detailController.get();
        assertEquals("已支付", detail.binding.payStatus.getText().toString());
        // The price is the server's 4.9 for type 2.
        assertEquals("¥4.9", detail.binding.price.getText().toString());
        assertEquals(pay.signOrder.getObj().getId() + "", detail.binding.orderId.getText().toString());
        // The create time is formatted as yyyy-MM-dd HH:mm:ss in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(pay.signOrder.getObj().getCreateTime())),
                detail.binding.createTime.getText().toString());
        // A paid order offers saving and hides paying.
        assertEquals(View.VISIBLE, detail.binding.saveButton.getVisibility());
        assertEquals(View.GONE, detail.binding.payButton.getVisibility());
        // status, photo and goods rows one under another
        idleUntil(() -> detail.binding.image.getBottom() > 0);
        assertTrue(detail.binding.image.getTop() >= detail.binding.payStatus.getBottom()
                && detail.binding.recyclerView.getTop() >= detail.binding.image.getBottom());
        RecyclerView rows = detail.binding.recyclerView;
        // The list is measured and laid out by hand at 600x400, so getChildAt returns bound rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 400);
        // the goods' own name row, then the two pairs
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 1 carries the first pair's title and row 2 the second pair's content.
        assertEquals("背景", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("原图", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());

        // a rotation makes the screen again with the same order
        OrderDetailPayActivity again = detailController.recreate().get();
        assertEquals(pay.signOrder.getObj().getId() + "", again.binding.orderId.getText().toString());
        assertEquals("已支付", again.binding.payStatus.getText().toString());
        assertEquals(View.VISIBLE, again.binding.saveButton.getVisibility());
    }
}
