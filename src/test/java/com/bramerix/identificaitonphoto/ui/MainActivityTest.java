/*
 * Starts the app as Android does and checks the main screen. launch reads the launcher activity
 * from the manifest, lets 1.5 s of the splash's delay run, and builds MainActivity from the intent
 * the splash started. launchAgreed first stores the privacy consent and grants READ_PHONE_STATE so
 * the first-start dialog stays away, while startFromLauncher skips that and gets the dialog. The
 * tests then drive the bottom tabs, the splash's lifecycle, the consent and no-network dialogs,
 * and the return from an editor after payment, idling the main looper wherever work is posted.
 */
package com.bramerix.identificaitonphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppTestBase;
import app.device.info.DeviceInfo;
import app.home.fragment.HomeFragment;
import app.mine.MineFragment;
import app.order.list.OrderListFragment;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.utils.SharedPreferencesUtil;
import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity01;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity02;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: the launcher, the main screen's tabs, the first-start and network dialogs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest extends AppTestBase {

    /** The launcher from the manifest, started as Android starts it, and the screen it goes on to. */
    public static MainActivity startFromLauncher() throws Exception {
        return launch().get();
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up by package rather than named, so the test follows whatever the
        // manifest declares.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // 1.5 s of looper time covers the splash delay, and the splash must be finishing after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        // The main screen is built from the very intent the splash started, extras included.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** As after an earlier start: the privacy terms agreed to and the phone permission granted. */
    public static MainActivity startAgreed() throws Exception {
        return launchAgreed().get();
    }

    public static ActivityController<MainActivity> launchAgreed() throws Exception {
        // This is the flag the consent dialog stores on agreeing, as the consent test checks.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication(), "privacy").putBoolean("is_first_start_privacy", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return launch();
    }

    private static void writePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // This needs a laid-out decor view, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The README's start: each tab's screen is written to target/screens/&lt;tab&gt;.png. */
    @Test
    public void launcherOpensTheMainScreenOnHomeAndTheTabsSwitch() throws Exception {
        ActivityController<MainActivity> controller = launchAgreed();
        MainActivity main = controller.get();
        // tabs holds one fragment per tab (0 home, 1 orders, 2 mine), and only the selected one is
        // visible.
        assertTrue(main.tabs[0] instanceof HomeFragment && main.tabs[0].isVisible());
        assertTrue(main.binding.mainBottonButtonToMain.isChecked());
        // Idling before drawing lets posted loads and layouts show in the image.
        shadowOf(Looper.getMainLooper()).idle();
        writePng(main, "home");

        main.binding.mainBottonButtonToOrder.performClick();
        assertTrue(main.tabs[1] instanceof OrderListFragment && main.tabs[1].isVisible());
        assertFalse(main.tabs[0].isVisible());
        assertTrue(main.binding.mainBottonButtonToOrder.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
        writePng(main, "orders");

        main.binding.mainBottonButtonToPersionalPage.performClick();
        assertTrue(main.tabs[2] instanceof MineFragment && main.tabs[2].isVisible());
        assertFalse(main.tabs[1].isVisible());
        shadowOf(Looper.getMainLooper()).idle();
        writePng(main, "mine");

        // made again (a configuration change), then started again in the same process: one fragment a tab, ten categories once
        MainActivity again = controller.recreate().get();
        assertEquals(3, ((ViewGroup) again.findViewById(R.id.fl_container)).getChildCount());
        again.binding.mainBottonButtonToOrder.performClick();
        assertTrue(again.tabs[1].isVisible() && !again.tabs[0].isVisible() && !again.tabs[2].isVisible());
        MainActivity second = startAgreed();
        shadowOf(Looper.getMainLooper()).idle();
        // A second start in the same process leaves one fragment in the container, and the home
        // spec list holds exactly ten categories, so the first start's categories are not added
        // again.
        assertEquals(1, ((ViewGroup) second.findViewById(R.id.fl_container)).getChildCount());
        assertEquals(10, ((RecyclerView) second.tabs[0].getView().findViewById(R.id.tab_spec_list)).getAdapter().getItemCount());
    }

    @Test
    public void splashLeftBeforeItsDelayOpensTheMainScreenOnceOnlyAfterComingBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The splash is built step by step so the test controls its lifecycle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        Activity splash = controller.get();
        // 500 ms in, before the delay ends, the splash goes to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // in the background nothing opens
        controller.pause().stop();
        // Even 3 s later it has started nothing and is not finishing, so the delay does not fire
        // while it is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // back, then paused and resumed once more within the delay: the main screen opens once
        controller.start().resume().pause().resume();
        // The extra pause and resume inside the delay must not schedule a second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second started activity would show up here, and none is expected.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingStoresItAndGoesOn() throws Exception {
        MainActivity main = startFromLauncher();
        // Without stored consent the dialog is showing, and its message holds two clickable spans.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tv_msg);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The first span opens URLShowActivity01 and the second opens URLShowActivity02.
        links[0].onClick(message);
        assertEquals(URLShowActivity01.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(message);
        assertEquals(URLShowActivity02.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Agreeing closes the dialog and stores the flag.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new SharedPreferencesUtil(main, "privacy").getBoolean("is_first_start_privacy", false));
        // it goes on: the phone permission is asked for
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The server must receive a privacy-agree event carrying the device signature; the phone
        // value arrives asynchronously, hence the wait.
        idleUntil(() -> DeviceInfo.phone != null && server.events().stream().anyMatch(e -> "privacy-agree".equals(e.get("btnId"))
                && DeviceInfo.phoneSignature().equals(e.get("phoneId"))));
        assertFalse(main.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        MainActivity main = startFromLauncher();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel finishes the main screen and leaves the flag unset, so the dialog shows again on
        // the next start.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(new SharedPreferencesUtil(main, "privacy").getBoolean("is_first_start_privacy", false));
    }

    @Test
    public void withoutNetworkItOffersTheWirelessSettings() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startAgreed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("网络未连接", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // OK opens the wireless settings and closes the dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void afterAPaymentTheEditorsCloseOntoTheOrdersTab() throws Exception {
        MainActivity main = startAgreed();
        idleUntil(() -> DeviceInfo.phone != null);
        // tv_change_filesize opens ChangeSize_SelectPhotoActivity, one of the editors.
        main.findViewById(R.id.tv_change_filesize).performClick();
        ChangeSize_SelectPhotoActivity editor = Robolectric.buildActivity(ChangeSize_SelectPhotoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // paySucceeded is static, so it is reset first to show that this result is what sets it.
        OrderListFragment.paySucceeded = false;
        // This delivers what PayActivity returns on payment: request code 1000 and KEY_PAY_RESULT
        // -1.
        editor.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", -1));
        // The editor closes and sets the static flag, while the main screen stays open and shows
        // the orders tab checked.
        assertTrue(editor.isFinishing());
        assertTrue(OrderListFragment.paySucceeded);
        assertFalse(main.isFinishing());
        assertTrue(main.tabs[1].isVisible());
        assertTrue(main.binding.mainBottonButtonToOrder.isChecked());
    }
}
