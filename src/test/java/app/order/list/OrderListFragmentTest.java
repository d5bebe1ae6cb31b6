/*
 * Tests the Orders tab and the order detail screen against orders placed directly on the server.
 * bgOrder, and the GoodsClip built in one test, write goods as JSON and add an order for this
 * device's phone id, marking it paid when asked. cutOutOnServer runs the real upload and cut-out
 * requests through the app's PhotoApi to get a file name the server can serve. showTab opens the
 * tab and waits until the adapter shows the loaded page, and row lays the list out at a fixed size
 * so its children exist. detail opens OrderDetailActivity for one order after handing that order
 * over through the static pendingOrder. The tests cover the row texts, cancel, pay, save, an
 * expired link, a failed refresh and both states of the detail screen.
 */
package app.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.device.info.DeviceInfo;
import app.net.api.PhotoApi;
import app.net.component.DaggerAppComponent;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.db.DownloadDb;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsClip;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.pay.entity.OrderVo;
import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;
import com.google.gson.Gson;
import com.zalroren.http.bean.req.CutOutReq;
import com.zalroren.http.bean.res.OssRes;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import com.bramerix.identificaitonphoto.ui.MainActivity;
import com.bramerix.identificaitonphoto.ui.MainActivityTest;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Orders tab and the order detail, against the stand-in server's orders. */
public class OrderListFragmentTest extends AppTestBase {

    /**
     * Reads the phone id on demand, since orders are placed before any activity starts and
     * DeviceInfo.phone is cleared after each test.
     */
    private static String phoneId() {
        if (DeviceInfo.phone == null) DeviceInfo.initPhone(RuntimeEnvironment.getApplication());
        return DeviceInfo.phoneSignature();
    }

    /** A change-background order: its goods as the screen that sold it writes them. */
    private static long bgOrder(String fileName, boolean paid) {
        GoodsBg goods = new GoodsBg();
        goods.setGoodsName("一键换背景");
        goods.setGoodsOutlineText("背景：蓝色");
        goods.setFile_name(fileName);
        goods.setImg_wm_url(server.baseUrl() + "oss/obj/wm/none.png");
        goods.setBgColor(0xFF438EDB);
        goods.setOriginSuffix("png");
        goods.getKeys().add("背景");
        goods.getValues().add("蓝色");
        // Adds an order of type 2 at 4.9 under this device's phone id, so the tab lists it. Paid
        // orders are then marked in a second call.
        long id = server.addOrder(phoneId(), 2, 4.9, new Gson().toJson(goods));
        if (paid) server.markPaid(id);
        return id;
    }

    /** A cut-out made on the server as the change-background screen makes it: upload, then cut out. */
    private static String cutOutOnServer() throws Exception {
        // A 40 by 50 image, blank except for one set pixel, is encoded as PNG in memory to give
        // the cut-out a real picture.
        BufferedImage image = new BufferedImage(40, 50, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(20, 25, 0xFFFF0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Builds the app's Dagger component to get the same PhotoApi the screens use.
        PhotoApi api = DaggerAppComponent.builder().build().photoApiProvider.get();
        // The policy supplies the host, key, access key id, signature and policy; the key then
        // names the uploaded file in the cut-out request.
        OssRes.Result oss = api.getUploadPolicy("face.png").blockingFirst().getResult();
        try {
            api.uploadToOss(oss.getHost(), RequestBody.create(null, oss.getKey()), RequestBody.create(null, oss.getOSSAccessKeyId()),
                    RequestBody.create(null, oss.getSignature()), RequestBody.create(null, oss.getPolicy()),
                    MultipartBody.Part.createFormData("file", "face.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray())))
                    .blockingFirst();
        } catch (RuntimeException uploaded) {
            // the storage answers 204, which the app's network layer hands on as an error
        }
        CutOutReq req = new CutOutReq();
        req.file = oss.getKey();
        // blockingFirst waits for the answer on this thread. The returned file name becomes the
        // order's file_name, so a save fetches a real cut-out.
        return api.cutOut(req).blockingFirst().getResult().getFile_name();
    }

    /** The Orders tab of the main screen, started from the launcher. */
    private static MainActivity showTab() throws Exception {
        MainActivity host = MainActivityTest.startAgreed();
        host.binding.mainBottonButtonToOrder.performClick();
        // Waits until the orders answer has arrived and the adapter holds every row of its page,
        // so rows exist before they are tapped.
        idleUntil(() -> fragment(host).orders != null
                && fragment(host).adapter.getItemCount() == fragment(host).orders.getPage().getResult().size());
        return host;
    }

    private static OrderListFragment fragment(MainActivity host) {
        return (OrderListFragment) host.tabs[1];
    }

    /** The row as laid out on a phone-sized screen. */
    private static View row(MainActivity host, int position) {
        RecyclerView list = fragment(host).binding.recyclerViewOrder;
        // An exact 1080 by 4000 measure and layout gives the list room for the few rows these
        // tests use, so getChildAt finds them by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheCallersOrdersWithTitlePriceAndState() throws Exception {
        long unpaid = bgOrder("result/a.png", false);
        long paid = bgOrder("result/b.png", true);
        // An order under another phone id, which the list must leave out.
        server.addOrder("someone else", 2, 4.9, "{}");
        MainActivity host = showTab();
        // the tab itself shows the rows (the list is laid out with room on the screen)
        idleUntil(() -> fragment(host).binding.recyclerViewOrder.getChildCount() > 0);

        // Rows come newest first: the paid order was added last, so it is row 0.
        View newest = row(host, 0), older = row(host, 1);
        assertEquals("订单号：" + paid, text(newest, R.id.tv_order_no));
        assertEquals("一键换背景", text(newest, R.id.tv_title));
        assertEquals("背景：蓝色", text(newest, R.id.tv_order_photo_spec));
        assertEquals("¥4.9", text(newest, R.id.tv_order_price));
        assertEquals("已支付", text(newest, R.id.tv_status));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tv_order_save).getVisibility());
        assertEquals(View.INVISIBLE, newest.findViewById(R.id.tv_order_pay).getVisibility());
        assertEquals("订单号：" + unpaid, text(older, R.id.tv_order_no));
        assertEquals("待支付", text(older, R.id.tv_status));
        assertEquals(View.VISIBLE, older.findViewById(R.id.tv_order_cancel).getVisibility());
        assertEquals(View.INVISIBLE, older.findViewById(R.id.tv_order_save).getVisibility());
    }

    @Test
    public void cancelAnUnpaidOrderDeletesItAndTheListLoadsAgain() throws Exception {
        bgOrder("result/a.png", false);
        long paid = bgOrder("result/b.png", true);
        MainActivity host = showTab();

        // Row 1 is the older, unpaid order. Confirming the dialog deletes it, and the reload
        // leaves only the paid order.
        row(host, 1).findViewById(R.id.tv_order_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idleUntil(() -> fragment(host).orders.getPage().getResult().size() == 1);
        assertEquals(paid, (long) fragment(host).orders.getPage().getResult().get(0).getId());
    }

    @Test
    public void payAnUnpaidOrderOpensThePayScreen() throws Exception {
        bgOrder("result/a.png", false);
        MainActivity host = showTab();

        row(host, 0).findViewById(R.id.tv_order_pay).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void savePaidOrderStoresTheCleanPhotoAndItsRecord() throws Exception {
        // Saving needs a real cut-out, so the file name comes from the server. The save records
        // into the database, so the test also waits for it to be open.
        long paid = bgOrder(cutOutOnServer(), true);
        MainActivity host = showTab();
        idleUntil(() -> DownloadDb.instance != null);

        row(host, 0).findViewById(R.id.tv_order_save).performClick();
        // Records are looked up by the order id as text. The saved file must exist and the loading
        // dialog must be gone.
        idleUntil(() -> PicRecordDao.STORE.findByName("" + paid) != null);
        PicDownloadRecordEntity record = PicRecordDao.STORE.findByName("" + paid);
        assertTrue(new File(record.reflectSavePath).exists());
        assertTrue(record.fialPicPath.endsWith(".png"));
        assertNull(host.loadingDialog);
        // two orders saved at once get a file each
        long second = bgOrder(cutOutOnServer(), true), third = bgOrder(cutOutOnServer(), true);
        // loadData refetches the list, placing the two newest orders at rows 0 and 1 for the taps
        // below.
        fragment(host).loadData();
        idleUntil(() -> fragment(host).adapter.getItemCount() == 3);
        row(host, 0).findViewById(R.id.tv_order_save).performClick();
        row(host, 1).findViewById(R.id.tv_order_save).performClick();
        idleUntil(() -> PicRecordDao.STORE.findByName("" + second) != null && PicRecordDao.STORE.findByName("" + third) != null);
        assertNotEquals(PicRecordDao.STORE.findByName("" + second).fialPicPath, PicRecordDao.STORE.findByName("" + third).fialPicPath);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingAPaidCropWhoseLinkExpiredSaysSoAndStopsLoading() throws Exception {
        GoodsClip clip = new GoodsClip();
        clip.setGoodsName("裁剪证件照");
        // The watermark URL names the expired object; the test waits for the toast about the
        // lapsed link and checks that loading stopped.
        clip.setImg_wm_url(server.baseUrl() + "oss/obj/wm/expired.png");
        server.markPaid(server.addOrder(phoneId(), 3, 4.9, new Gson().toJson(clip)));
        MainActivity host = showTab();

        row(host, 0).findViewById(R.id.tv_order_save).performClick();
        idleUntil(() -> "链接失效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(host.loadingDialog);
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() throws Exception {
        bgOrder("result/a.png", false);
        MainActivity host = showTab();
        // Points the app at an address the request cannot reach, so the refresh fails. The finally
        // block restores the server for later tests even if the wait fails.
        System.setProperty("idphoto.server", "http://127.0.0.1:1/");
        try {
            fragment(host).loadData();
            idleUntil(() -> !fragment(host).binding.srlOrders.isRefreshing());
        } finally {
            System.setProperty("idphoto.server", server.baseUrl());
        }
        // After the failed refresh, the row already shown is kept.
        assertEquals(1, fragment(host).adapter.getItemCount());
    }

    @Test
    public void aRowOpensItsDetail() throws Exception {
        long id = bgOrder("result/a.png", false);
        MainActivity host = showTab();

        row(host, 0).findViewById(R.id.csl_content).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        // The clicked order is handed over through the static pendingOrder, not through the
        // intent.
        assertEquals(id, (long) OrderDetailActivity.pendingOrder.getId());
    }

    private static OrderDetailActivity detail(long id) throws Exception {
        MainActivity host = showTab();
        for (OrderVo order : fragment(host).orders.getPage().getResult()) {
            // Takes the order from the loaded page and sets pendingOrder before the activity is
            // built.
            if (order.getId() == id) OrderDetailActivity.pendingOrder = order;
        }
        // setup runs create, start and resume, so the screen is showing when it is returned.
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)).setup().get();
    }

    @Test
    public void detailOfAnUnpaidOrderOffersPayAndCancel() throws Exception {
        long id = bgOrder("result/a.png", false);
        OrderDetailActivity activity = detail(id);

        assertEquals("未支付", activity.binding.statusText.getText().toString());
        assertEquals("¥4.9", activity.binding.moneyText.getText().toString());
        // the goods rows are the change-background order's own
        RecyclerView rows = activity.binding.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.payButton.getVisibility());
        assertEquals(View.GONE, activity.binding.downloadButton.getVisibility());
        assertEquals(View.GONE, activity.binding.canceledLabel.getVisibility());
        activity.binding.payButton.performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.cancelButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The status text changes only after the cancel request answers, so the test waits on it.
        idleUntil(() -> "已取消".contentEquals(activity.binding.statusText.getText()));
        assertEquals(View.GONE, activity.binding.payButton.getVisibility());
        assertTrue(OrderListFragment.paySucceeded);
    }

    @Test
    public void detailOfAPaidOrderSavesItsPhoto() throws Exception {
        long id = bgOrder(cutOutOnServer(), true);
        OrderDetailActivity activity = detail(id);
        // Waits for the database so the save below can record its download.
        idleUntil(() -> DownloadDb.instance != null);

        assertEquals("已支付", activity.binding.statusText.getText().toString());
        for (View other : new View[]{activity.binding.payButton, activity.binding.cancelButton, activity.binding.canceledLabel}) {
            assertEquals(View.GONE, other.getVisibility());
        }
        activity.binding.downloadButton.performClick();
        // The save path label appears once the photo is stored, and the record is keyed by the
        // order id as text.
        idleUntil(() -> activity.binding.savePathText.getText().toString().startsWith("保存路径："));
        assertNotNull(PicRecordDao.STORE.findByName("" + id));
    }
}
