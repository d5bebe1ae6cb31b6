/*
 * Exercises LoginActivity's SMS sign-in against the inherited server: request a code, follow the
 * resend countdown, log in with the issued code and check it is kept in shared preferences, plus
 * the failure paths for a short phone, a wrong code and an answer without its success field. The
 * countdown runs on RxJava's computation scheduler, which setup swaps for a TestScheduler so the
 * test moves time itself, while main-looper idling delivers the results to the views.
 */
package com.bramerix.identificaitonphoto.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.AppTestBase;
import app.login.SendSmsCallback;
import app.navigation.AppNavigator;
import base.util.ClickUtils;
import com.bramerix.identificaitonphoto.pay.entity.ObjResponseVo;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by SMS code, from the screen's intent, against the stand-in server. */
public class LoginActivityTest extends AppTestBase {
    private static final String PHONE = "13800000000";
    /**
     * Virtual time for the countdown; it moves only when advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();
    private LoginActivity activity;

    @Before
    public void openScreen() throws Exception {
        // the fast-click guard's last click belongs to an earlier test's clock
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Minus 1000 puts the recorded click far enough back that the first tap is never judged
        // too fast.
        last.setLong(null, -1000);
        // Installed before the screen is built, so any computation-scheduler timer the screen
        // creates already runs on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Context app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    @After
    public void resetRx() {
        // Restores the real schedulers so later tests are not left on a frozen clock.
        RxJavaPlugins.reset();
    }

    private void tap(View view) {
        // Clicks first, then idles 600 ms, so queued work runs and the next tap clears the
        // fast-click guard.
        view.performClick();
        // the next tap comes after the fast-click interval
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
    }

    private void tick(long millis) {
        // Time moves on the Rx clock first; the idle then runs what its ticks posted to the main
        // thread.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeSentByTheServerLogsInAndIsStored() throws Exception {
        // Login stays disabled until both phone and code are entered.
        assertFalse(activity.binding.loginTab.isEnabled());
        activity.binding.phoneEdit.setText(PHONE);
        tap(activity.binding.countdownText);
        idleUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server issued for this phone, read from the server's side.
        String code = server.smsCode(PHONE);

        // the countdown (subscribed to on an io thread): a first tick, then one a second, down to the resend label
        idleUntil(() -> {
            // Advances in 100 ms steps, one per idle round, until the first tick has set 60S.
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            return "60S".equals(activity.binding.countdownText.getText().toString());
        });
        // One second later the label reads 59S and the countdown flag is still set.
        tick(1000);
        assertEquals("59S", activity.binding.countdownText.getText().toString());
        assertTrue(activity.countingDown);
        // Sixty more seconds pass the end of the count, the label turns to the resend text and the
        // flag clears.
        tick(60000);
        assertEquals("重新发送", activity.binding.countdownText.getText().toString());
        assertFalse(activity.countingDown);

        activity.binding.codeEdit.setText(code);
        // With both phone and code present the login tab is enabled.
        assertTrue(activity.binding.loginTab.isEnabled());
        tap(activity.binding.loginTab);
        idleUntil(activity::isFinishing);
        assertEquals(PHONE, AppNavigator.loginRes.phone);
        // The login is kept under KEY_LOGIN in the FILENAME_ preferences; the check only needs the
        // phone somewhere in the stored text.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("FILENAME_", Context.MODE_PRIVATE)
                .getString("KEY_LOGIN", "");
        assertTrue(stored, stored.contains(PHONE));
    }

    @Test
    public void anAnswerWithoutItsSuccessFieldShowsTheFailure() {
        // The callback is driven directly with an empty response, so no network request is
        // involved.
        new SendSmsCallback(activity).onNext(new ObjResponseVo());
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortPhoneAndAWrongCodeGetTheirMessages() throws Exception {
        // Seven digits, short of the eleven that the message asks for.
        activity.binding.phoneEdit.setText("1380000");
        tap(activity.binding.countdownText);
        assertEquals("请输入正确的11位手机号", activity.binding.errorText.getText().toString());
        // The code request is refused before any countdown starts.
        assertFalse(activity.countingDown);
        activity.binding.codeEdit.setText("123456");
        tap(activity.binding.loginTab);
        // Login checks the phone the same way and shows the same message.
        assertEquals("请输入正确的11位手机号", activity.binding.errorText.getText().toString());
        // the message clears after 1.5 s, before the server's answer can come
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals("", activity.binding.errorText.getText().toString());

        // A valid phone with a code the server did not issue gets the wrong-code message; nothing
        // is logged in and the screen stays open.
        activity.binding.phoneEdit.setText(PHONE);
        tap(activity.binding.loginTab);
        idleUntil(() -> "验证码有误，请重新输入".equals(activity.binding.errorText.getText().toString()));
        assertFalse(activity.isFinishing());
        assertNull(AppNavigator.loginRes);
    }
}
