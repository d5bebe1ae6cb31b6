/*
 * Runs the crop-to-spec flow. pickAndOpen generates a solid 900x1200 JPEG, picks it on
 * ClipSelectPhotoActivity, opens the ClipPhotoActivity intent that screen starts, and waits for
 * the photo view to initialise. The tests then pick or search specs and save. Save first checks
 * storage, then the login, then crops, uploads and opens the pay screen; the first test grants
 * storage and signs in beforehand, while the last does neither. listedSpecs reads names through
 * the adapter's provider so search results compare as plain lists, and the Config qualifiers fix
 * screen size and density.
 */
package com.bramerix.identificaitonphoto.ui.clip_cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.AppTestBase;
import app.clip.ui.spec.SpecAdapter;
import app.navigation.AppNavigator;
import app.order.list.OrderListFragment;
import app.task.PriceTask;
import app.task.SetupTask;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.LoginRes;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Crop a photo to a spec: pick it, choose or search a spec, crop, upload, pay (type 3). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ClipPhotoActivityTest extends AppTestBase {
    /**
     * The crop screen under test, set by pickAndOpen.
     */
    private ClipPhotoActivity activity;

    /** Picks a 900x1200 JPEG on the select screen, goes on, and opens the crop screen it starts. */
    private void pickAndOpen() throws Exception {
        BaseApplication app = (BaseApplication) BaseApplication.application;
        // Setup has to be loaded before the select screen is used.
        idleUntil(() -> SetupTask.setup != null);
        Bitmap photo = Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888);
        // Opaque colour with red channel 0x33, which the crop's centre pixel is later checked
        // against.
        photo.eraseColor(0xFF3366CC);
        File file = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ClipSelectPhotoActivity select = Robolectric.buildActivity(ClipSelectPhotoActivity.class,
                new Intent(app, ClipSelectPhotoActivity.class)).setup().get();
        // Before any pick, the spec button starts nothing.
        select.binding.tvSelectSpec.performClick();
        assertEquals(null, shadowOf(select).peekNextStartedActivity()); // nothing picked yet
        select.binding.tvSelectPic.performClick();
        Intent album = shadowOf(select).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(select).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(select.binding.tvSelectSpec.isEnabled());
        select.binding.tvSelectSpec.performClick();
        Intent crop = shadowOf(select).getNextStartedActivity();
        assertEquals(ClipPhotoActivity.class.getName(), crop.getComponent().getClassName());

        // visible() attaches the window and lays out the views, which the photo view needs before
        // it can initialise.
        activity = Robolectric.buildActivity(ClipPhotoActivity.class, crop).setup().visible().get();
        idleUntil(() -> activity.binding.photoView.initialized);
        // Started intents are read oldest first, so this loop empties the queue and the next read
        // returns what save starts.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the starts so far are the select screen's
        }
    }

    private List<String> listedSpecs() {
        SpecAdapter adapter = (SpecAdapter) activity.binding.listView.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Names come from the adapter's provider by position, matching what the list shows.
            names.add(adapter.provider.getSpecName(i));
        }
        return names;
    }

    @Test
    public void cropToTheChosenSpecUploadsItAndOpensThePayScreenWithType3() throws Exception {
        // Granting and signing in before opening lets save go straight to cropping and uploading.
        shadowOf(BaseApplication.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppNavigator.loginRes = new LoginRes();
        pickAndOpen();
        idleUntil(() -> PriceTask.priceSetup != null);
        // Before a spec is chosen, the detail text starts with the original's pixel size.
        assertTrue(activity.binding.specDetailText.getText().toString().startsWith("原图像素：900x1200px"));
        // the second spec, 二寸 (413 x 579 px)
        activity.binding.listView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, activity.selectedIndex);
        // The clip view's horizontal label shows the chosen spec's width.
        assertEquals("413px", activity.binding.clipView.mHorizontalText);

        activity.binding.saveText.performClick();
        // Cropping and uploading run asynchronously; peek waits without consuming the start.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1000, pay.requestCode);
        assertEquals(3, pay.intent.getIntExtra("type", -1));
        // The money comes from the price setup waited for above.
        assertEquals(3.9, pay.intent.getDoubleExtra("money", 0), 0);
        assertEquals("裁剪二寸", pay.intent.getStringExtra("goodsName"));
        // The loading dialog is cleared once the pay screen is started.
        assertNull(activity.loadingDialog);

        // the upload is the crop, as a JPEG of the spec's pixel size
        byte[] uploaded;
        try (InputStream in = new URL(activity.uploader.originPicUrl).openStream()) {
            uploaded = in.readAllBytes();
        }
        // Every JPEG file begins with 0xFF 0xD8.
        assertEquals(0xFF, uploaded[0] & 0xFF);
        assertEquals(0xD8, uploaded[1] & 0xFF);
        Bitmap clip = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // One pixel of slack allows for rounding when the crop is scaled to the spec.
        assertEquals(413, clip.getWidth(), 1);
        assertEquals(579, clip.getHeight(), 1);
        // The centre's red channel must stay within 8 of 0x33, allowing for JPEG drift.
        assertEquals(0x33, clip.getPixel(clip.getWidth() / 2, clip.getHeight() / 2) >> 16 & 0xFF, 8);

        // paid: the flow closes and the orders list is told
        OrderListFragment.paySucceeded = false;
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", -1));
        assertTrue(activity.isFinishing());
        assertTrue(OrderListFragment.paySucceeded);
    }

    @Test
    public void searchShowsTheMatchingSpecsAndNoMatchKeepsTheList() throws Exception {
        pickAndOpen();
        activity.binding.searchEdit.setText("建造师");
        activity.binding.searchText.performClick();
        assertEquals("搜索成功", ShadowToast.getTextOfLatestToast());
        // The search keeps the specs whose names contain the keyword and shows the first match's
        // details.
        assertEquals(Arrays.asList("一级建造师", "二级建造师"), listedSpecs());
        assertTrue(activity.binding.specDetailText.getText().toString().startsWith("当前规格：一级建造师"));

        activity.binding.searchEdit.setText("没有这种规格");
        activity.binding.searchText.performClick();
        assertEquals("没有结果", ShadowToast.getTextOfLatestToast());
        // A search with no match leaves the previous result listed.
        assertEquals(Arrays.asList("一级建造师", "二级建造师"), listedSpecs());

        // clearing the box brings the whole table back
        activity.binding.searchEdit.setText("");
        assertEquals(app.photo.SpecTable.specs.size(), listedSpecs().size());
    }

    @Test
    public void theSameKeywordSearchedAgainAfterClearingTheBoxFiltersAgain() throws Exception {
        pickAndOpen();
        activity.binding.searchEdit.setText("建造师");
        activity.binding.searchText.performClick();
        activity.binding.searchEdit.setText("");
        assertEquals(app.photo.SpecTable.specs.size(), listedSpecs().size());

        activity.binding.searchEdit.setText("建造师");
        activity.binding.searchText.performClick();
        // Searching the same word right after clearing must filter again rather than leave the
        // full table.
        assertEquals(Arrays.asList("一级建造师", "二级建造师"), listedSpecs());
    }

    @Test
    public void saveAsksForStorageAndThenForALogin() throws Exception {
        pickAndOpen();
        activity.binding.saveText.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(1001, ask.requestCode);

        // Result code 1 from the permission screen only shows the storage toast; code 0 then goes
        // on to the login check.
        shadowOf(activity).receiveResult(ask.intent, 1, null);
        assertEquals("需要存储权限才能保存照片哦！", ShadowToast.getTextOfLatestToast());

        // granted, but nobody is signed in and the server asks for it
        shadowOf(activity).receiveResult(ask.intent, 0, null);
        assertEquals("需要登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Without a login no upload is begun, so uploader stays null.
        assertEquals(null, activity.uploader);
    }
}
