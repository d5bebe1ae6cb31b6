/*
 * Drives the ID-photo flow end to end under Robolectric against the inherited server. A photo
 * enters through the gallery pick on IntroductionActivity or a shot on CameraActivity, is uploaded
 * and beautified, and lands in CyneRexActivity. There its edit fragment changes background, beauty
 * and outfit before the preview fragment's save starts LoginActivity or PayActivity. The helpers
 * chain in that order: pick or a camera tap, then openEditor, then preview and payIntent, and
 * soldFile settles the order to fetch what was sold. Each screen is built from the intent the
 * previous screen started, caught through its shadow, so every handoff is checked too. Static
 * state such as the click guard, AppNavigator.loginRes and OrderListFragment.paySucceeded is set
 * directly by tests to choose a path.
 */
package com.bramerix.identificaitonphoto.ui.create_certification.mvp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.cynerex.ui.EditCertFragment;
import app.databinding.FragmentCertPreviewBinding;
import app.device.info.DeviceInfo;
import app.logout.LottieDialogFragment;
import app.navigation.AppNavigator;
import app.order.list.OrderListFragment;
import app.photo.CertConstants;
import app.photo.SpecTable;
import app.task.PriceTask;
import app.task.SetupTask;
import base.util.ClickUtils;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.zalroren.http.bean.res.LoginRes;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Make an ID photo: pick or shoot, upload and beautify, edit, preview, order (stand-in server). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoFlowTest extends AppTestBase {
    /**
     * Granted to the application before IntroductionActivity or CameraActivity is built; without
     * them the intro screen starts PermissionsActivity instead of its normal flow, as
     * introAsksForPermissionsAndClosesWhenDenied shows.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Before
    public void appStarted() throws Exception {
        // ClickUtils.lastClickTime is static and survives from test to test in the same process,
        // so it is pushed below zero here; otherwise a click recorded by an earlier test could
        // make this test's first tap look too fast and be dropped.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", -500L);
        // Blocks until both startup tasks have filled their static results, so every test begins
        // after the app's price and setup data are in place rather than racing them.
        idleUntil(() -> PriceTask.priceSetup != null && SetupTask.setup != null);
    }

    /** A tap that the screens' 500 ms fast-click guard lets through. */
    private static void tap(View view) {
        // Idling first runs whatever the last step queued and moves the main looper's clock 600 ms
        // on, past the 500 ms guard, so consecutive taps in one test are never treated as a double
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static View item(RecyclerView list, int position) {
        // A RecyclerView built here has no size until measured; measuring and laying it out at an
        // exact 1080 by 600 binds the view holders that fit, and a position beyond what fits would
        // come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen started for the given activity class (earlier starts are passed over). */
    private static ShadowActivity.IntentForResult started(ShadowActivity from, Class<?> screen) throws Exception {
        idleUntil(() -> {
            ShadowActivity.IntentForResult next;
            // Starts for other classes, including implicit intents with no component, are taken
            // off the queue so that the head becomes the match; the loop reruns on each idle
            // round, so a start posted later is still found.
            while ((next = from.peekNextStartedActivityForResult()) != null
                    && !screen.getName().equals(next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName())) {
                from.getNextStartedActivityForResult();
            }
            return next != null;
        });
        // After the wait the head of the queue is the matching start, and taking it here removes
        // it, so a second call looks for a later start.
        return from.getNextStartedActivityForResult();
    }

    private static Intent introIntent() {
        // A throwaway plain activity lets IntroductionActivity.start build its intent for the
        // first spec; the intent is only captured, not launched, and the screens under test are
        // then built from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntroductionActivity.start(caller, SpecTable.specs.get(0));
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * WHITENED is PERSON with 48 added to each channel (200 to 248, 120 to 168, 90 to 138), the
     * colour the sold files are checked for after whitening at 80; the outfit check adds the same
     * 48 to its own colour.
     */
    private static final int PERSON = Color.rgb(200, 120, 90), WHITENED = Color.rgb(248, 168, 138);

    /** A portrait on a plain wall, as a JPEG. */
    private static byte[] portrait() {
        // The oval spans x 60 to 240 and y 40 to the bottom edge of the 300 by 400 picture, so
        // corners such as (2, 2) stay wall while the middle column below y 40 is the person.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(225, 215, 190));
        Paint paint = new Paint();
        paint.setColor(PERSON);
        new Canvas(photo).drawOval(60, 40, 240, 400, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG is lossy, so decoded pixels need not equal PERSON exactly.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Whitening at 80 on the beauty slider. */
    private static void whiten(EditCertFragment edit) {
        // Position 3 of the beauty list is the whitening entry, as the label check in
        // backgroundColourAndBeautyLevelChangeTheShownImage confirms.
        tap(item(edit.binding.beautyRecycler, 3));
        SeekBar seekBar = edit.binding.seekBar;
        // setProgress alone reports a change with fromUser false and never calls
        // onStopTrackingTouch, so the stop callback is invoked by hand to apply the level as a
        // released drag would.
        seekBar.setProgress(80);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    /** The clean file that take_cut_pic releases once the order of the pay screen's goods is paid. */
    private static Bitmap soldFile(Intent pay) throws Exception {
        // Records an order for the pay intent's goods type and extendJson under the buyer name,
        // then marks it paid, so take_cut_pic has a paid order to release the file against.
        server.markPaid(server.addOrder("buyer", pay.getIntExtra("type", -1), 0, pay.getStringExtra("extendJson")));
        // The file to release is named inside extendJson, which the pay intent carries as a JSON
        // string.
        String name = new Gson().fromJson(pay.getStringExtra("extendJson"), JsonObject.class).get("file_name").getAsString();
        HttpURLConnection take = (HttpURLConnection) new URL(server.baseUrl() + "api/take_cut_pic").openConnection();
        // Turning on output sends the request as a POST whose form body has file_name as its only
        // field.
        take.setDoOutput(true);
        take.getOutputStream().write(("file_name=" + name).getBytes());
        // decodeStream returns null when the answer is not an image.
        return BitmapFactory.decodeStream(take.getInputStream());
    }

    /** Upload, then the gallery hands back a file with these bytes. */
    private static IntroductionActivity pick(byte[] file) {
        // Wraps the bytes in one stream that hands them over at once; the other overload takes any
        // stream so a photo can arrive in pieces.
        return pick(new ByteArrayInputStream(file));
    }

    private static IntroductionActivity pick(InputStream file) {
        // Permissions come first, so the intro screen goes straight to its content instead of
        // starting PermissionsActivity.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, introIntent()).setup().get();
        intro.binding.uploadText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The content URI is arbitrary; registering a stream for it on the shadow resolver makes
        // the screen read exactly these bytes when it opens the URI, and the stream can be read
        // only once.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(intro.getContentResolver()).registerInputStream(uri, file);
        // Delivering RESULT_OK with the URI as data is taken as a chosen photo and starts the
        // upload; the returned screen is still open while it runs.
        shadowOf(intro).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return intro;
    }

    /** The editor the flow opens, once it shows the beautified photo. */
    private static CyneRexActivity openEditor(Activity from) throws Exception {
        // Waits for the editor's start among whatever the source screen started, passing over
        // other starts.
        Intent intent = started(shadowOf(from), CyneRexActivity.class).intent;
        // The source screen finishes as part of the handoff and is not left behind the editor.
        assertTrue(from.isFinishing());
        CyneRexActivity editor = Robolectric.buildActivity(CyneRexActivity.class, intent).setup().get();
        // The editor loads its image asynchronously and getCertBitmap stays null until the
        // beautified photo arrives, so later checks start from a shown photo.
        idleUntil(() -> editor.getCertBitmap() != null);
        return editor;
    }

    private static CyneRexActivity pickAndEdit() throws Exception {
        return openEditor(pick(portrait()));
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body; try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pickedPhotoIsUploadedBeautifiedAndShownInTheEditor() throws Exception {
        CyneRexActivity editor = pickAndEdit();
        // the uploaded photo is in the storage under the key the editor keeps
        assertTrue(editor.ossPath.startsWith("upload/"));
        // Fetching the stored object back catches an upload that reported success but stored
        // nothing.
        assertTrue(fetch(server.baseUrl() + "oss/obj/" + editor.ossPath).length > 0);
        EditCertFragment edit = editor.editCertFragment;
        assertNotNull(edit.binding.certIcon.getDrawable());
        // The size indicator text for the first spec is asserted exactly.
        assertEquals("295px", edit.binding.numIndicator.getText().toString());
        // on the first colour, white, where the portrait leaves the background bare
        assertEquals(Color.WHITE, edit.params.resultBitmap.getPixel(2, 2));
    }

    @Test
    public void aPhotoThatTheGalleryHandsOnInPartsIsUploadedWhole() throws Exception {
        byte[] photo = portrait();
        // A single read on a SequenceInputStream returns bytes from only one part, so one read
        // yields at most the first 1000 bytes; an upload that does not read to the end would store
        // a truncated file, which the byte-for-byte comparison catches.
        CyneRexActivity editor = openEditor(pick(new SequenceInputStream(new ByteArrayInputStream(photo, 0, 1000),
                new ByteArrayInputStream(photo, 1000, photo.length - 1000))));
        assertArrayEquals(photo, fetch(server.baseUrl() + "oss/obj/" + editor.ossPath));
    }

    @Test
    public void anExpiredWatermarkLinkEndsTheLoadingAndThePrintPreviewStillOpens() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The editor is started directly with these arguments, skipping the upload, and with a
        // watermark URL whose object has expired on the server.
        CyneRexActivity.start(caller, "AAAA", server.baseUrl() + "oss/obj/wm/expired.png", SpecTable.specs.get(0), "upload/a.jpg");
        CyneRexActivity editor = Robolectric.buildActivity(CyneRexActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The failure toast marks the end of the failed load.
        idleUntil(() -> "制作失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading dialog must be removed, not left over the screen.
        assertFalse(editor.editCertFragment.loadingDialog.isAdded());

        // The preview still opens without a loaded image; the ok text swaps in the preview
        // fragment, which is committed only once the looper idles.
        editor.editCertFragment.binding.okText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.previewFragment.binding.rgPreviewMode.check(R.id.tv_img_print);
        assertEquals(View.VISIBLE, editor.previewFragment.binding.layoutPrint.getVisibility());
    }

    @Test
    public void backgroundColourAndBeautyLevelChangeTheShownImage() throws Exception {
        EditCertFragment edit = pickAndEdit().editCertFragment;
        // The reference is kept so a change can be seen by identity: each re-render sets a new
        // Bitmap object.
        Bitmap white = edit.params.resultBitmap;

        tap(item(edit.binding.colorsRecycler, 1));
        idleUntil(() -> edit.params.resultBitmap != white);
        Bitmap blue = edit.params.resultBitmap;
        assertEquals(1, edit.params.colorIndex);
        assertFalse(white.sameAs(blue));
        int corner = blue.getPixel(2, 2);
        // Corner (2, 2) is outside the portrait's oval, so it shows the new background, and blue
        // above red there shows the second colour replaced white.
        assertTrue(Color.blue(corner) > Color.red(corner));

        whiten(edit);
        assertEquals("美白", edit.binding.effectTypeText.getText().toString());
        idleUntil(() -> edit.params.resultBitmap != blue);
        // The slider value is stored unchanged as the skin-white level: 80 on the slider reads
        // back as 80.
        assertEquals(80, edit.params.fairLevel.getSkinwhite(), 0);
        // Half width and three quarters height fall inside the oval in proportion (x 150, y 300 on
        // the 300 by 400 portrait), a point on the person, so whitening must raise its red
        // channel.
        int x = blue.getWidth() / 2, y = blue.getHeight() * 3 / 4;
        assertTrue(Color.red(edit.params.resultBitmap.getPixel(x, y)) > Color.red(blue.getPixel(x, y)));
    }

    @Test
    public void shotPhotoIsUploadedAndTheEditorOpens() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, introIntent()).setup().get();
        // The camera view's background colour is the content the check below looks for: pixel (5,
        // 5) of the uploaded shot is expected to be strongly blue.
        camera.binding.cameraView.setBackgroundColor(Color.rgb(30, 60, 200));
        tap(camera.binding.takeButton);
        CyneRexActivity editor = openEditor(camera);
        // The stored object is decoded again, so the pixels checked are those actually uploaded.
        Bitmap uploaded = android.graphics.BitmapFactory.decodeStream(new ByteArrayInputStream(fetch(server.baseUrl() + "oss/obj/" + editor.ossPath)));
        assertTrue(Color.blue(uploaded.getPixel(5, 5)) > 150);
        assertNotNull(editor.editCertFragment.binding.certIcon.getDrawable());
    }

    /** Back pressed on the shown loading dialog. */
    private static void back(LottieDialogFragment loading) {
        // Idling first commits the dialog fragment's show transaction, so getDialog is not null.
        shadowOf(Looper.getMainLooper()).idle();
        // A Dialog acts on back at key up, after key down started tracking the key, so both events
        // are needed to reach its back handling.
        loading.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loading.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aPickAndAShotCancelledWithBackLeaveTheNextShotWorking() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, introIntent()).setup().get();
        // The gallery button is this test's first click, so it needs no wait for the guard.
        camera.binding.selectPhotoButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://media/external/images/media/8");
        shadowOf(camera.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(portrait()));
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Back on the loading dialog cancels the pick's upload while it runs.
        back(camera.loadingDialog);
        // A shot is then taken and cancelled the same way; tap waits out the guard after the
        // previous click.
        tap(camera.binding.takeButton);
        back(camera.loadingDialog);

        // A third shot, left to finish, must still reach the editor: nothing the two cancelled
        // attempts left behind may block or replace it.
        tap(camera.binding.takeButton);
        openEditor(camera);
    }

    /** A photo service whose beautify answers 200 with no result; every other request goes on to the stand-in. */
    private static HttpServer emptyBeautyService() throws Exception {
        // Port 0 lets the system choose a free loopback port, read back through getAddress when
        // the app is pointed at the service.
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/", exchange -> {
            // The default answer, code 200 with no result, is sent only for the beautify path.
            byte[] answer = "{\"code\":200}".getBytes();
            int status = 200;
            if (!exchange.getRequestURI().getPath().equals("/api/sdk_cut_pic")) {
                // Path and query are appended to the inherited server's base URL without their
                // leading slash, since baseUrl ends with one, as the other concatenations here
                // show.
                HttpURLConnection on = (HttpURLConnection) new URL(server.baseUrl() + exchange.getRequestURI().toString().substring(1)).openConnection();
                on.setRequestMethod(exchange.getRequestMethod());
                byte[] body = exchange.getRequestBody().readAllBytes();
                // Output is turned on only for a non-empty body, because setDoOutput would turn a
                // GET into a POST; of the request headers, only Content-Type is passed on.
                if (body.length > 0) {
                    on.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
                    on.setDoOutput(true);
                    on.getOutputStream().write(body);
                }
                status = on.getResponseCode();
                // HttpURLConnection throws from getInputStream for status 400 and above, so those
                // bodies come from the error stream; only status and body are relayed back, not
                // response headers.
                answer = (status < 400 ? on.getInputStream() : on.getErrorStream()).readAllBytes();
            }
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        service.start();
        return service;
    }

    @Test
    public void anEmptyBeautyAnswerClosesTheLoadingAndShowsAFailureHint() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, introIntent()).setup().get();
        HttpServer service = emptyBeautyService();
        // The app reads its server address from this property; the old value is kept so it can be
        // put back.
        String serverUrl = System.getProperty("idphoto.server");
        // Every request now goes through the local service, which answers beautify itself and
        // relays the rest.
        System.setProperty("idphoto.server", "http://127.0.0.1:" + service.getAddress().getPort() + "/");
        try {
            tap(camera.binding.takeButton);
            // The wait ends when a dialog with a message view appears.
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        } finally {
            // Restored in finally, before the assertions, so a failed wait never leaves later
            // tests pointed at the stopped service.
            System.setProperty("idphoto.server", serverUrl);
            service.stop(0);
        }
        assertEquals("制作失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // The loading dialog is gone and the camera screen stays open for another try.
        assertFalse(camera.loadingDialog.isAdded());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void aPickedFileThatIsNoPhotoShowsTheServiceMessageAndTheButtonsComeBack() throws Exception {
        // Bytes that no decoder reads as an image; the server answers with its own message, which
        // the screen shows as it is.
        IntroductionActivity intro = pick("not a photo".getBytes());
        // The buttons are hidden while the upload runs.
        assertEquals(View.INVISIBLE, intro.binding.bottomLayout.getVisibility());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        android.app.Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) hint.findViewById(R.id.tv_msg)).getText().toString().startsWith("no such image"));
        // Confirming the hint brings the buttons back, and the screen stays open.
        hint.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, intro.binding.bottomLayout.getVisibility());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void introAsksForPermissionsAndClosesWhenDenied() {
        // No permissions are granted here, so the intro screen asks for them on creation.
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, introIntent()).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(intro).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(1001, ask.requestCode);
        // Result code 1 is not RESULT_OK (-1), and the screen answers it by finishing.
        shadowOf(intro).receiveResult(ask.intent, 1, null);
        assertTrue(intro.isFinishing());
    }

    private static ShadowActivity preview(CyneRexActivity editor) {
        // The ok text swaps in the preview fragment; the idle commits that transaction before its
        // visibility is checked.
        editor.editCertFragment.binding.okText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.previewFragment.isVisible());
        // What save starts, login or pay, is read by the callers from the returned shadow.
        editor.previewFragment.binding.tvSave.performClick();
        return shadowOf(editor);
    }

    @Test
    public void previewOfAPrintedSpecSwitchesToThePrintLayout() throws Exception {
        CyneRexActivity editor = pickAndEdit();
        editor.editCertFragment.binding.okText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentCertPreviewBinding preview = editor.previewFragment.binding;
        // The mode switch is shown for this spec, which has a print layout.
        assertEquals(View.VISIBLE, preview.rgPreviewMode.getVisibility());
        preview.rgPreviewMode.check(R.id.tv_img_print);
        assertEquals(View.VISIBLE, preview.layoutPrint.getVisibility());
        // Print mode hides the single image but keeps its space, INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, preview.ivPreview.getVisibility());
        // The eighth print cell holds a bitmap as wide as the first cell's view, so each copy is
        // sized to its cell.
        Bitmap copy = ((android.graphics.drawable.BitmapDrawable) preview.ivPrint8.getDrawable()).getBitmap();
        assertEquals(preview.ivPrint1.getWidth(), copy.getWidth());
    }

    @Test
    public void previewSaveAsksToLogInFirst() throws Exception {
        ShadowActivity editor = preview(pickAndEdit());
        // With no login set in this test, save shows the login toast and starts LoginActivity
        // instead of paying.
        assertEquals("需要登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(started(editor, LoginActivity.class));
    }

    private static Intent payIntent(ShadowActivity editor) throws Exception {
        ShadowActivity.IntentForResult pay = started(editor, PayActivity.class);
        // The pay screen is started for a result under request code 1000.
        assertEquals(1000, pay.requestCode);
        return pay.intent;
    }

    @Test
    public void loggedInPreviewSaveMakesTheCheckedPhotoAndOpensThePayScreen() throws Exception {
        // Any non-null LoginRes counts as logged in on the save path.
        AppNavigator.loginRes = new LoginRes();
        CyneRexActivity editor = pickAndEdit();
        // Whitening before the preview makes the paid file show WHITENED on the person.
        whiten(editor.editCertFragment);
        Intent pay = payIntent(preview(editor));
        // Without an outfit the goods are type 0 at 9.9 under the spec's name.
        assertEquals(0, pay.getIntExtra("type", -1));
        assertEquals(9.9, pay.getDoubleExtra("money", 0), 0);
        assertEquals("一寸", pay.getStringExtra("goodsName"));
        // the sold file: the person whitened, the wall cut out and the chosen white behind
        Bitmap sold = soldFile(pay);
        assertTrue(share(sold, Color.WHITE) > 0.3);
        assertTrue(share(sold, WHITENED) > 0.3);
    }

    @Test
    public void savingAgainPaysTheSameOrderAndAPaymentClosesTheEditor() throws Exception {
        AppNavigator.loginRes = new LoginRes();
        // Waits for the device phone field to be filled before any pay screen is built.
        idleUntil(() -> DeviceInfo.phone != null);
        CyneRexActivity editor = pickAndEdit();
        ShadowActivity shadow = preview(editor);
        // The pay screen is built from the intent the editor started; signOrder is set once its
        // order comes back from the server.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent(shadow)).setup().get();
        idleUntil(() -> pay.signOrder != null);
        // The extra idle lets the pay screen's order reach the editor before the second save.
        shadowOf(Looper.getMainLooper()).idle();

        // the pay screen's order reached the editor: saving the same edit pays that order again
        tap(editor.previewFragment.binding.tvSave);
        // The second save starts the pay screen again with the existing order's id instead of a
        // new order.
        Intent repay = payIntent(shadow);
        assertEquals((long) pay.signOrder.getObj().getId(), repay.getLongExtra("orderId", 0));

        // paySucceeded is static; clearing it before and after keeps other tests from seeing a
        // stale true.
        OrderListFragment.paySucceeded = false;
        // A RESULT_OK answer carrying KEY_PAY_RESULT -1 counts as a completed payment: the editor
        // finishes and sets OrderListFragment.paySucceeded.
        shadow.receiveResult(repay, Activity.RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", -1));
        assertTrue(editor.isFinishing());
        assertTrue(OrderListFragment.paySucceeded);
        OrderListFragment.paySucceeded = false;
    }

    @Test
    public void anOutfitIsDressedAndOrderedAtTheOutfitPrice() throws Exception {
        AppNavigator.loginRes = new LoginRes();
        CyneRexActivity editor = pickAndEdit();
        EditCertFragment edit = editor.editCertFragment;
        Bitmap white = edit.params.resultBitmap;
        // Blue background first, then whitening, each waited out by a new bitmap identity, so the
        // outfit is laid over both.
        tap(item(edit.binding.colorsRecycler, 1));
        idleUntil(() -> edit.params.resultBitmap != white);
        Bitmap blue = edit.params.resultBitmap;
        whiten(edit);
        idleUntil(() -> edit.params.resultBitmap != blue);
        Bitmap plain = edit.params.resultBitmap;
        // The tap goes to the item's iv_cloth image rather than the item view; position 2 matches
        // CertConstants.boyClothNames index 2, which getClothId returns.
        tap(item(edit.binding.clothRecycler, 2).findViewById(R.id.iv_cloth));
        idleUntil(() -> edit.params.resultBitmap != plain);
        assertEquals(CertConstants.boyClothNames.get(2), editor.getClothId());
        // the outfit (navy, whitened) covers the lower part where the person was
        int x = plain.getWidth() / 2, y = plain.getHeight() * 9 / 10;
        assertTrue(Color.red(plain.getPixel(x, y)) > Color.blue(plain.getPixel(x, y)));
        assertTrue(Color.blue(edit.params.resultBitmap.getPixel(x, y)) > Color.red(edit.params.resultBitmap.getPixel(x, y)));
        Intent pay = payIntent(preview(editor));
        // The outfit makes the goods type 1 at 12.9, with the outfit's label appended to the spec
        // name.
        assertEquals(1, pay.getIntExtra("type", -1));
        assertEquals(12.9, pay.getDoubleExtra("money", 0), 0);
        assertEquals("一寸+男装2", pay.getStringExtra("goodsName"));
        // the sold file: on the chosen blue, the outfit and the face whitened
        Bitmap sold = soldFile(pay);
        // The background is bgColorCodes[1], the outfit colour is 0x1A3E7E plus 48 per channel,
        // and the face is WHITENED, all three shifts matching whitening at 80.
        assertTrue(share(sold, CertConstants.bgColorCodes[1]) > 0.3);
        assertTrue(share(sold, Color.rgb(0x1A + 48, 0x3E + 48, 0x7E + 48)) > 0.1);
        assertTrue(share(sold, WHITENED) > 0.1);
    }
}
