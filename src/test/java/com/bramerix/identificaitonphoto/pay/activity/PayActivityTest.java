package com.bramerix.identificaitonphoto.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.AppTestBase;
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
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PayActivity.start(caller, 1.0, "{\"file_name\":\"result/x.png\",\"goodsName\":\"一键换背景\"}", "一键换背景", "背景：蓝色", 2, 1000);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        idleUntil(() -> controller.get().signOrder != null);
        return controller;
    }

    @Test
    public void payScreenCreatesTheOrderAndShowsItsPriceAndPayWays() throws Exception {
        idleUntil(() -> DeviceInfo.phone != null);
        PayActivity pay = startPayScreen().get();

        // money from the server's price table (type 2: 4.9), not the caller's 1.0
        assertEquals("立即支付 ¥4.9", pay.binding.tvPay.getText().toString());
        assertTrue(pay.binding.tvPay.isEnabled());
        assertEquals(4, pay.binding.rgPayWay.getChildCount());
        assertEquals(R.id.rb_wx_pay, pay.binding.rgPayWay.getCheckedRadioButtonId());
        // the editors hear of the new order, for paying it again later
        Intent broadcast = shadowOf(pay.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "BROADCAST_PAY".equals(i.getAction())).reduce((a, b) -> b).get();
        JSONObject order = new JSONObject(broadcast.getStringExtra("KEY_BROADCAST_PAY"));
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
        idleUntil(() -> pay.payWay != null);
        // no WeChat on this device; back from it the server still has the order unpaid
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));

        pay.onBackPressed();
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertNotEquals(-1, shadowOf(pay).getResultIntent().getIntExtra("KEY_PAY_RESULT", -3));
    }
}
