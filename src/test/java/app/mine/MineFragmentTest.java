/*
 * Tests the Mine tab, the third tab of the main screen. start can write a login record into the
 * FILENAME_ preferences before launch so the tab opens signed in. It then launches the main
 * screen, taps the bottom button for the tab and keeps the controller, so a test can pause and
 * resume the activity. The tests cover the profile texts and their links, the log-out dialog with
 * both of its buttons, the share chooser with its reported event, and opening customer service
 * with the phone id.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.AppTestBase;
import app.device.info.DeviceInfo;
import app.navigation.AppNavigator;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.MainActivity;
import com.bramerix.identificaitonphoto.ui.MainActivityTest;
import com.bramerix.identificaitonphoto.ui.feeback.FeedbackActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity01;
import com.bramerix.identificaitonphoto.ui.privacy.URLShowActivity02;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab of the main screen, started from the launcher. */
public class MineFragmentTest extends AppTestBase {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private MineFragment mine;

    private void start(String loggedInPhone) throws Exception {
        if (loggedInPhone != null) {
            // The record is JSON with a phone field. It is written with commit, so it is on disk
            // before the activity reads it, and that phone becomes the name shown on the tab.
            RuntimeEnvironment.getApplication().getSharedPreferences("FILENAME_", Context.MODE_PRIVATE).edit()
                    .putString("KEY_LOGIN", "{\"phone\":\"" + loggedInPhone + "\"}").commit();
        }
        // launchAgreed returns the controller rather than the activity, so the lifecycle can be
        // driven later.
        controller = MainActivityTest.launchAgreed();
        main = controller.get();
        main.binding.mainBottonButtonToPersionalPage.performClick();
        mine = (MineFragment) main.tabs[2];
    }

    private String startedScreen() {
        // Throws when nothing was started, which fails the test at the tap that should have
        // started a screen.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theProfileShowsTheVersionAndTheLoginState() throws Exception {
        start(null);
        // Signed out, the button reads log in and the title shows the app's name instead of a
        // phone.
        assertEquals("V1.0.0", mine.binding.tvAppVersion.getText().toString());
        assertEquals("登录", mine.binding.tvLoginLogout.getText().toString());
        assertEquals("美颜证件照相机", mine.binding.tvLogo.getText().toString());
        mine.binding.tvLoginLogout.performClick();
        assertEquals(LoginActivity.class.getName(), startedScreen());
        mine.binding.persionalPageLlFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), startedScreen());
        mine.binding.persionalPageLlPrivacy.performClick();
        assertEquals(URLShowActivity02.class.getName(), startedScreen());
        mine.binding.persionalPageLlUserAgreement.performClick();
        assertEquals(URLShowActivity01.class.getName(), startedScreen());

        // a login made on the login screen shows when the main screen comes back
        RuntimeEnvironment.getApplication().getSharedPreferences("FILENAME_", Context.MODE_PRIVATE).edit()
                .putString("KEY_LOGIN", "{\"phone\":\"13800138000\"}").commit();
        // Pausing and resuming makes the tab show the new phone and the log-out label without a
        // restart.
        controller.pause().resume();
        assertEquals("退出", mine.binding.tvLoginLogout.getText().toString());
        assertEquals("13800138000", mine.binding.tvLogo.getText().toString());
    }

    @Test
    public void logOutAsksAndLogsOut() throws Exception {
        start("13800138000");
        assertEquals("13800138000", mine.binding.tvLogo.getText().toString());
        mine.binding.tvLoginLogout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Cancel only closes the dialog; the user stays signed in.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("退出", mine.binding.tvLoginLogout.getText().toString());

        mine.binding.tvLoginLogout.performClick();
        // Confirming clears the user in memory and the saved KEY_LOGIN, shows a toast, and
        // restores the signed-out texts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertNull(AppNavigator.getUser());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("FILENAME_", Context.MODE_PRIVATE)
                .contains("KEY_LOGIN"));
        assertEquals("登录", mine.binding.tvLoginLogout.getText().toString());
        assertEquals("美颜证件照相机", mine.binding.tvLogo.getText().toString());
    }

    @Test
    public void shareOpensTheChooser() throws Exception {
        start(null);
        mine.binding.persionalPageLlShare.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent sits inside the chooser as EXTRA_INTENT, and its text must carry the
        // share file name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("IdentificationPhoto-share.apk"));
        // The event is matched on the phone id as well, so the wait also needs that id to be read.
        idleUntil(() -> DeviceInfo.phone != null && server.events().stream().anyMatch(e -> "mine-share".equals(e.get("btnId"))
                && DeviceInfo.phoneSignature().equals(e.get("phoneId"))));
    }

    @Test
    public void customerServiceOpensWithThePhoneId() throws Exception {
        start(null);
        // The customer service intent carries the phone id as PHONEID, so the test waits for it
        // first; a null id would fail the last assert.
        idleUntil(() -> DeviceInfo.phone != null);
        mine.binding.ivCustomer.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Named in full because this activity shares the simple name MainActivity.
        assertEquals(com.m7.imkfsdk.MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DeviceInfo.phoneSignature(), intent.getStringExtra("PHONEID"));
    }
}
