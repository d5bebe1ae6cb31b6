/*
 * Runs the resize-by-file-size flow. openAndPick signs in, writes a 400x400 photo of seeded random
 * noise as JPEG or PNG, and feeds it back as the album result. export types a KB range and taps
 * export, and awaitPayScreen waits for the asynchronous upload to reach the pay screen. The tests
 * check the uploaded bytes against the range, the order the pay screen creates, the validation
 * toasts and the low-quality warning. The fields photo and fileKb are set by openAndPick and read
 * by jpegKb and by each test's range, so openAndPick must run first.
 */
package com.bramerix.identificaitonphoto.ui.changesize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import app.AppTestBase;
import app.navigation.AppNavigator;
import app.order.list.OrderListFragment;
import app.task.PriceTask;
import app.task.SetupTask;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsChangeSize;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.google.gson.Gson;
import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.LoginRes;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Change a photo's file size: pick, give a KB range, export, upload, pay. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeSize_SelectPhotoActivityTest extends AppTestBase {
    /**
     * The screen under test, set by openAndPick.
     */
    private ChangeSize_SelectPhotoActivity activity;
    /**
     * The picked file decoded back, so jpegKb re-encodes the compressed pixels rather than the raw
     * noise.
     */
    private Bitmap photo;
    /**
     * Size of the picked file in whole KB, floored.
     */
    private long fileKb;

    /** The screen from its intent, storage granted and a user signed in, with a noisy photo picked. */
    private void openAndPick(Bitmap.CompressFormat format) throws Exception {
        BaseApplication app = (BaseApplication) BaseApplication.application;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idleUntil(() -> SetupTask.setup != null);
        AppNavigator.loginRes = new LoginRes();

        // Random noise barely compresses, so JPEG sizes at different qualities differ widely; seed
        // 7 keeps those sizes the same on every run. The alpha byte is forced so every pixel is
        // opaque.
        int[] pixels = new int[400 * 400];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        photo = Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG; PNG output is lossless whatever the quality.
        photo.compress(format, 100, jpeg);
        File file = new File(app.getCacheDir(), format == Bitmap.CompressFormat.PNG ? "picked.png" : "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            jpeg.writeTo(out);
        }
        // Integer division floors the size, e.g. 130,560 bytes gives 127, the same figure the
        // toast must show.
        fileKb = file.length() / 1024;
        photo = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());

        activity = Robolectric.buildActivity(ChangeSize_SelectPhotoActivity.class,
                new Intent(app, ChangeSize_SelectPhotoActivity.class)).setup().get();
        activity.binding.selectPicText.performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Picking shows the current file size in KB as a toast.
        assertEquals("当前文件大小：" + fileKb + "KB ", ShadowToast.getTextOfLatestToast());
    }

    /** The KB size of the photo as JPEG at this quality. */
    private long jpegKb(int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Floored the same way as fileKb, so bounds built from it compare on whole KB.
        return out.size() / 1024;
    }

    /** The lower bound goes in the first field (et_min), the upper bound in the second (et_max). */
    private void export(long lower, long upper) {
        activity.binding.etMin.setText(String.valueOf(lower));
        activity.binding.etMax.setText(String.valueOf(upper));
        activity.binding.exportText.performClick();
    }

    private Intent awaitPayScreen() throws Exception {
        // Peek does not consume the start, so it can be fetched and checked once it appears.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void exportUploadsAFileWithinTheRangeAndOpensThePayScreenWithType4() throws Exception {
        openAndPick(Bitmap.CompressFormat.JPEG);
        // The size at quality 60 is below the quality-100 original, so export has to recompress to
        // fit.
        long upper = jpegKb(60);
        export(5, upper);

        Intent payIntent = awaitPayScreen();
        // imageUrlMap holds one entry, the URL of the uploaded file, and its bytes are fetched
        // over HTTP.
        byte[] uploaded = download(activity.imageUrlMap.values().iterator().next());
        assertTrue(uploaded.length / 1024 >= 5 && uploaded.length / 1024 <= upper);
        // fileSize is kept in bytes, not KB.
        assertEquals(uploaded.length, activity.fileSize);
        // the pay screen makes the order: type 4 at the price table's money, pointing at the upload
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        idleUntil(() -> pay.signOrder != null);
        assertEquals(4, (int) pay.signOrder.getObj().getType());
        assertEquals(PriceTask.priceOf(4), pay.signOrder.getObj().getMoney().doubleValue(), 0.001);
        GoodsChangeSize goods = new Gson().fromJson(pay.signOrder.getObj().getExtendJson(), GoodsChangeSize.class);
        assertEquals(activity.imageUrlMap.values().iterator().next(), goods.getImg_wm_url());
        assertEquals("jpg", goods.getOriginSuffix());

        // back unpaid, the same export again reopens that order
        idleUntil(() -> !activity.payResultMap.isEmpty());
        activity.binding.exportText.performClick();
        Intent repay = shadowOf(activity).getNextStartedActivity();
        assertEquals((long) pay.signOrder.getObj().getId(), repay.getLongExtra("orderId", 0));

        // paid: the screen closes and the orders list is to load again
        OrderListFragment.paySucceeded = false;
        shadowOf(activity).receiveResult(repay, Activity.RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", -1));
        assertTrue(activity.isFinishing());
        assertTrue(OrderListFragment.paySucceeded);
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aPngThatAlreadyFitsIsUploadedLosslessAsPng() throws Exception {
        openAndPick(Bitmap.CompressFormat.PNG);
        // The upper bound equals the PNG's own size, so it already fits and needs no
        // recompression.
        export(5, fileKb);

        awaitPayScreen();
        assertTrue(activity.fileNameMap.values().iterator().next().endsWith(".png"));
        byte[] uploaded = download(activity.imageUrlMap.values().iterator().next());
        // A PNG file begins with 0x89 followed by 'P', so the upload kept the PNG format.
        assertEquals((byte) 0x89, uploaded[0]);
        assertEquals('P', uploaded[1]);
    }

    @Test
    public void rangesTheCodeRejectsShowTheirMessages() throws Exception {
        openAndPick(Bitmap.CompressFormat.JPEG);
        // Each range breaks one rule in turn: a minimum under 5, a maximum over the file size, a
        // maximum below the minimum, and an empty maximum.
        export(4, 20);
        assertEquals("文件最小值必须大于等于5KB", ShadowToast.getTextOfLatestToast());
        export(5, fileKb + 1);
        assertEquals("最大值不能大于文件大小", ShadowToast.getTextOfLatestToast());
        export(30, 20);
        assertEquals("文件最大值必须大于最小值", ShadowToast.getTextOfLatestToast());
        activity.binding.etMax.setText("");
        activity.binding.exportText.performClick();
        assertEquals("请先设置文件大小", ShadowToast.getTextOfLatestToast());
        // None of the rejected ranges started any screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRangeOnlyAQualityBelow30MeetsWarnsAndAgreeingExportsAnyway() throws Exception {
        openAndPick(Bitmap.CompressFormat.JPEG);
        // The bound lies between the sizes at quality 10 and 20, e.g. 40 KB and 60 KB give 50, so
        // only a quality below 30 can meet it.
        export(5, (jpegKb(10) + jpegKb(20)) / 2);

        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertTrue(((TextView) warning.getWindow().findViewById(R.id.tv_msg)).getText().toString().contains("压缩"));
        TextView agree = warning.getWindow().findViewById(R.id.btn_agree);
        // Agreeing goes on with the export despite the warning.
        agree.performClick();
        awaitPayScreen();
    }
}
