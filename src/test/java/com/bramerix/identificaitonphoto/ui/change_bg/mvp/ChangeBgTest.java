/*
 * Runs the change-background flow end to end under Robolectric. A generated JPEG is picked on
 * ChangeBgSelectPhotoActivity, and the intent that screen would start is handed to
 * ChangeBgActivity. Each test waits until the upload and cut-out have produced a result bitmap,
 * then drives colour chips, save, the pay screen or the result screen. The helpers build on each
 * other: photo writes the file, pickAndGoOn turns it into the editor intent, and openEditor grants
 * storage and waits for the first render. Static state such as AppNavigator.loginRes,
 * OrderListFragment.paySucceeded and the ClickUtils click time is shared across screens and tests,
 * so each test sets or resets what it relies on.
 */
package com.bramerix.identificaitonphoto.ui.change_bg.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.zalroren.http.bean.res.LoginRes;

import app.AppTestBase;
import app.navigation.AppNavigator;
import app.order.list.OrderListFragment;
import app.photo.CertConstants;
import app.task.PriceTask;
import app.task.SetupTask;
import base.util.ClickUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change a photo's background colour, from the select screen's intent, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBgTest extends AppTestBase {

    /**
     * The Robolectric application: photos go into its cache dir and storage grants are made on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The two flat colours drawn into every picked photo; the colour-share assertions look for
     * exactly these values in the processed output.
     */
    private static final int WALL = Color.rgb(225, 215, 190), PERSON = Color.rgb(200, 120, 90);

    /** A JPEG photo of a person on a plain wall in the app's cache, as the gallery would hand it back. */
    private Uri photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(WALL);
        Paint paint = new Paint();
        paint.setColor(PERSON);
        // The oval runs from a fifth to four fifths of the width and from a tenth of the height to
        // the bottom. For 300x400 that is x 60..240 and y 40..400, about 42% of the frame, with
        // wall on three sides.
        new Canvas(bitmap).drawOval(width / 5f, height / 10f, width * 4 / 5f, height, paint);
        // The width is part of the name, so photos of different sizes get different files.
        File file = new File(app.getCacheDir(), "picked_" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 is lossy, so pixel colours drift a little; the tests check shares above a
            // threshold rather than exact counts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A file URI stands as the data the album pick returns.
        return Uri.fromFile(file);
    }

    /** Starts the select screen, picks the photo and goes on: the intent it starts ChangeBgActivity with. */
    private Intent pickAndGoOn(Uri photo) {
        ChangeBgSelectPhotoActivity select = Robolectric.buildActivity(ChangeBgSelectPhotoActivity.class,
                new Intent(app, ChangeBgSelectPhotoActivity.class)).setup().get();
        // The tap must start ACTION_PICK with request code 1, and feeding the photo back as that
        // result enables the go-on button.
        select.binding.selectPicText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(select.binding.selectColorText.isEnabled());

        select.binding.selectColorText.performClick();
        ShadowActivity.IntentForResult next = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(ChangeBgActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1000, next.requestCode);
        // The editor receives the picked URI under KEY_DATA_URI.
        assertEquals(photo, next.intent.getParcelableExtra("KEY_DATA_URI"));
        return next.intent;
    }

    private ChangeBgActivity openEditor(Uri photo) throws Exception {
        Intent intent = pickAndGoOn(photo);
        // Granting before the editor is built lets it load right away; without the grant it starts
        // PermissionsActivity first, as the permission test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChangeBgActivity activity = Robolectric.buildActivity(ChangeBgActivity.class, intent).setup().get();
        // Loading, upload and cut-out finish asynchronously, so the loopers are run until both the
        // bitmap and the shown drawable exist.
        idleUntil(() -> activity.resultBitmap != null && activity.binding.certImage.getDrawable() != null);
        return activity;
    }

    /** A guarded tap comes long after the last one (the guard's clock restarts with each test). */
    private static void later() throws Exception {
        // ClickUtils keeps its last click time in a static field; moving it one second back means
        // the next guarded tap is not taken as a repeat of an earlier one.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, SystemClock.elapsedRealtime() - 1000);
    }

    @Test
    public void pickedPhotoIsUploadedCutOutAndShown() throws Exception {
        // A width of 3200 is over the limit, so the scale is 0.5 and the bitmap becomes 1600x200.
        ChangeBgActivity activity = openEditor(photo(3200, 400));

        // halved (wider than 3072), uploaded, and the stored upload is what was cut out
        assertEquals(0.5, activity.originScale, 0);
        assertEquals(".jpg", activity.originSuffix);
        assertNotNull(activity.uploader.picKey);
        // The cut-out's source file equals the uploader's key, so the cut-out worked on the
        // uploaded picture.
        assertEquals(activity.uploader.picKey, activity.cutOutRes.getResult().getSource_file());
        assertEquals(1600, activity.originBitmap.getWidth());
        assertEquals(200, activity.originBitmap.getHeight());
        // Once loading is done the progress dialog is no longer attached.
        assertFalse(activity.progressDialog.isAdded());
    }

    @Test
    public void colourChipChangesTheBackground() throws Exception {
        ChangeBgActivity activity = openEditor(photo(300, 400));
        // The old reference is kept so the test can show a new bitmap object was produced rather
        // than the old one redrawn.
        Bitmap before = activity.resultBitmap;

        later();
        // Adapter position 1 is the second chip, so selectedIndex and bgColorCodes are both
        // checked at index 1.
        activity.binding.colorList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The recolouring is posted, so the main looper is drained before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.selectedIndex);
        assertNotSame(before, activity.resultBitmap);
        // the wall is cut out: the picked colour stands behind the person
        assertTrue(share(activity.resultBitmap, CertConstants.bgColorCodes[1]) > 0.3);
        assertTrue(share(activity.resultBitmap, PERSON) > 0.2);
        // Only the selected chip shows its check mark; the previous one turns INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, activity.binding.colorList.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.colorList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_checked).getVisibility());
    }

    @Test
    public void saveAsksForLoginThenOpensThePayScreenWithType2() throws Exception {
        // Prices and setup load asynchronously, and the pay intent's money is read from PriceTask.
        idleUntil(() -> PriceTask.priceSetup != null && SetupTask.setup != null);
        ChangeBgActivity activity = openEditor(photo(300, 400));

        later();
        // No LoginRes is set yet, so save shows a toast and starts LoginActivity instead of
        // paying.
        activity.binding.okText.performClick();
        assertEquals("需要登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Any non-null LoginRes counts as signed in for the next save.
        AppNavigator.loginRes = new LoginRes();
        later();
        activity.binding.okText.performClick();
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1000, pay.requestCode);
        assertEquals(2, pay.intent.getIntExtra("type", -1));
        assertEquals(PriceTask.priceOf(2), pay.intent.getDoubleExtra("money", 0), 0);
        // extendJson carries a GoodsBg with the cut-out's file name and the selected colour's
        // name, which is index 0 when no chip was tapped.
        GoodsBg goods = new Gson().fromJson(pay.intent.getStringExtra("extendJson"), GoodsBg.class);
        assertEquals(activity.cutOutRes.getResult().getFile_name(), goods.getFile_name());
        assertEquals(CertConstants.bgColorNames[0], goods.getBgColorName());

        // paid: the screen closes and the orders list is told to reload
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", -1));
        assertTrue(activity.isFinishing());
        assertTrue(OrderListFragment.paySucceeded);
        // The flag is static, so it is cleared here to keep other tests from seeing it.
        OrderListFragment.paySucceeded = false;
    }

    @Test
    public void sameColourAgainReopensItsOrderInsteadOfANewOne() throws Exception {
        idleUntil(() -> PriceTask.priceSetup != null && SetupTask.setup != null);
        AppNavigator.loginRes = new LoginRes();
        ChangeBgActivity activity = openEditor(photo(300, 400));
        later();
        activity.binding.okText.performClick();
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A first save for a colour carries orderId 0, meaning no existing order.
        assertEquals(0, first.getLongExtra("orderId", -1));

        // the pay screen creates the order and broadcasts it; left unpaid, the user saves again
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, first).setup();
        PayActivity pay = controller.get();
        idleUntil(() -> pay.signOrder != null && activity.ordersByColor.containsKey(CertConstants.bgColorNames[0]));
        later();
        activity.binding.okText.performClick();
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The second save for the same colour reuses the recorded order id instead of starting
        // with 0.
        assertEquals(pay.signOrder.getObj().getId().longValue(), again.getLongExtra("orderId", 0));
        assertEquals(2, again.getIntExtra("type", -1));

        // paid: the result screen saves the person on the picked colour, white
        pay.binding.tvPay.performClick();
        // Paying is asynchronous: wait for a pay way, mark the order paid on the server, and then
        // pause and resume the pay screen so it checks again.
        idleUntil(() -> pay.payWay != null);
        server.markPaid(pay.signOrder.getObj().getId());
        controller.pause().resume();
        idleUntil(() -> pay.paid);
        // The result screen is built from the intent the pay screen started once paid.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        result.binding.saveOrBackText.performClick();
        idleUntil(() -> result.downloadRecord != null);
        // The saved picture is decoded from the path recorded for the download.
        Bitmap saved = BitmapFactory.decodeFile(result.downloadRecord.reflectSavePath);
        assertTrue(share(saved, Color.WHITE) > 0.3);
        assertTrue(share(saved, PERSON) > 0.3);
    }

    @Test
    public void withoutStoragePermissionItAsksBeforeLoadingThePhoto() throws Exception {
        // Storage is not granted here, so creating the editor starts PermissionsActivity with
        // request code 1001 and no progress dialog exists yet.
        ChangeBgActivity activity = Robolectric.buildActivity(ChangeBgActivity.class, pickAndGoOn(photo(300, 400))).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(1001, ask.requestCode);
        assertNull(activity.progressDialog);

        // Result code 0 from the permission screen lets loading go ahead.
        shadowOf(activity).receiveResult(ask.intent, 0, null);
        idleUntil(() -> activity.resultBitmap != null);
    }

    @Test
    public void goingOnWithNoPhotoPickedStartsNothing() {
        ChangeBgSelectPhotoActivity select = Robolectric.buildActivity(ChangeBgSelectPhotoActivity.class,
                new Intent(app, ChangeBgSelectPhotoActivity.class)).setup().get();
        // With no photo picked the go-on button is disabled, and a tap must start nothing.
        assertFalse(select.binding.selectColorText.isEnabled());
        select.binding.selectColorText.performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void failedUploadShowsItsMessageAndClosingItLeaves() throws Exception {
        Intent intent = pickAndGoOn(photo(300, 400));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pointing the server property at port 1 on localhost makes the upload fail to connect.
        // The old value is put back in finally even if waiting throws, so later tests reach the
        // real server.
        String serverUrl = System.getProperty("idphoto.server");
        System.setProperty("idphoto.server", "http://127.0.0.1:1/");
        ChangeBgActivity activity;
        try {
            activity = Robolectric.buildActivity(ChangeBgActivity.class, intent).setup().get();
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        } finally {
            System.setProperty("idphoto.server", serverUrl);
        }
        Dialog hint = ShadowDialog.getLatestDialog();
        // Only a non-empty message is required, not particular text.
        assertFalse(((TextView) hint.findViewById(R.id.tv_msg)).getText().toString().isEmpty());
        assertNull(activity.cutOutRes);

        // The dialog's OK button finishes the screen through a posted step, so the looper is idled
        // before checking.
        hint.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
