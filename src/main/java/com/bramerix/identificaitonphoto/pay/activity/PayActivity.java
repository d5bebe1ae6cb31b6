/*
 * Order and payment flow for one purchase. initData loads the pay setup, then signOrder(null)
 * creates the order and enables the pay button. A tap calls signOrder again with the chosen way,
 * and the signed answer goes to pay. Each return to the screen after a pay attempt calls
 * signOrder(null) to read the order's status, and a paid status leads to onPaid. The state lives
 * in paySetup, signOrder, payWay and paid, and signOrder can only run once paySetup is set.
 */
package com.bramerix.identificaitonphoto.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.base.lib.util.ToastUtil;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.entity.GsonObjectCallback;
import com.bramerix.identificaitonphoto.pay.entity.Order;
import com.bramerix.identificaitonphoto.pay.entity.SignOrderResponseVo;
import com.bramerix.identificaitonphoto.pay.entity.WxPayReqVo;
import com.bramerix.identificaitonphoto.pay.utils.OkHttp3Util;
import com.bramerix.identificaitonphoto.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalroren.http.bean.res.PaySetupRes;

import java.io.IOException;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import app.databinding.PayScreenBinding;
import app.device.info.DeviceInfo;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The pay screen every product ends in. It creates the order on the app server (broadcast as
 * BROADCAST_PAY), signs it for the chosen pay way and hands it to WeChat, Alipay or a QR code.
 * Back from the pay app it asks the server: a paid order opens the result screen; the caller gets
 * KEY_PAY_RESULT -1 (RESULT_OK) once paid, 0 (RESULT_CANCELED) when left unpaid.
 */
public class PayActivity extends BaseActivity {
    public static final String URL_PAY_SETUP = "http://api.server.example/v1/paySetup";
    public static final String URL_SIGN_ORDER = "http://api.server.example/v1/order/sign";
    /** payWay sent with the order, by radio button */
    public static final int WX_PAY = 1, ALI_PAY = 2, WX_SCAN_PAY = 3, ALI_SCAN_PAY = 4;

    /** the open (or last) pay screen; the result screen reads its signOrder */
    public static PayActivity instance;
    public PayScreenBinding binding;
    public PaySetupRes paySetup;
    public SignOrderResponseVo signOrder;
    /** the pay way last handed to a pay app, null before the first pay */
    public Integer payWay;
    /**
     * Set only by onPaid. onResume then finishes, and onBackPressed keeps the paid result.
     */
    public boolean paid;

    public static void start(Activity activity, double money, String extendJson, String goodsName, String goodsOutline, int type, int requestCode) {
        // orderId 0 makes signOrder send no id, so the server creates a new order.
        startRepay(activity, money, extendJson, goodsName, goodsOutline, type, requestCode, 0);
    }

    /** orderId 0: a new order; else the server's order of that id is paid. */
    public static void startRepay(Activity activity, double money, String extendJson, String goodsName, String goodsOutline, int type, int requestCode, long orderId) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("extendJson", extendJson);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("goodsOutline", goodsOutline);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        // The caller reads KEY_PAY_RESULT in onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Back to the pay screen below, which hands payResult to its caller and closes. */
    public static void startWithResult(Activity activity, int payResult) {
        Intent intent = new Intent(activity, PayActivity.class);
        // If a pay screen is already in the task, CLEAR_TOP closes the screens above it.
        // SINGLE_TOP then delivers this intent to its onNewIntent instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_PAY_RESULT", payResult);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        initialize();
    }

    @Override
    public void initViews() {
        binding.tvTitle.setText(getIntent().getStringExtra("goodsName") + "\n" + getIntent().getStringExtra("goodsOutline"));
        binding.rgPayWay.check(R.id.rb_wx_pay);
        // Stays disabled until the first signOrder response creates the order.
        binding.tvPay.setEnabled(false);
    }

    @Override
    public void initData() {
        // This call is asynchronous. Nothing can be paid before it returns, since signOrder reads
        // paySetup.
        OkHttp3Util.getInstance().client.newCall(new Request.Builder().url(URL_PAY_SETUP).build())
                .enqueue(new GsonObjectCallback<PaySetupRes>() {
                    @Override
                    public void onUi(PaySetupRes res) {
                        // Success is the string "1". The constant comes first so a null success
                        // field fails the check without throwing.
                        if (res == null || !"1".equals(res.getSuccess())) {
                            ToastUtil.show(PayActivity.this, "获取支付配置失败", Toast.LENGTH_SHORT);
                            return;
                        }
                        paySetup = res;
                        // No pay way yet, so this call only creates the order.
                        signOrder(null);
                    }

                    @Override
                    public void onFailed(Call call, IOException e) {
                        ToastUtil.show(PayActivity.this, "网络连接失败，请检查网络", Toast.LENGTH_SHORT);
                    }
                });
    }

    @Override
    public void initListeners() {
        binding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = binding.rgPayWay.getCheckedRadioButtonId();
                // Falls back to WX_PAY when the WeChat button is checked or no button is checked
                // (-1).
                signOrder(checked == R.id.rb_ali_pay ? ALI_PAY : checked == R.id.rb_wx_scan_pay ? WX_SCAN_PAY
                        : checked == R.id.rb_ali_scan_pay ? ALI_SCAN_PAY : WX_PAY);
            }
        });
    }

    /**
     * Creates the order (first call) or reads it back with its state; with a pay way, the server
     * also signs it for that way and it goes to pay.
     */
    public void signOrder(final Integer way) {
        Order order = new Order();
        // After the first response, the server's id is reused, so later calls read or sign the
        // same order. Before it, the intent's id is used, e.g. 42 from startRepay, or 0.
        long orderId = signOrder != null ? signOrder.getObj().getId() : getIntent().getLongExtra("orderId", 0);
        // With 0, the id stays unset and the server makes a new order.
        if (orderId != 0) {
            order.setId(orderId);
        }
        order.setMoney(getIntent().getDoubleExtra("money", 0));
        order.setType(getIntent().getIntExtra("type", 0));
        order.setExtendJson(getIntent().getStringExtra("extendJson"));
        order.setPayWay(way);
        // The device fields are set only when DeviceInfo.phone exists.
        if (DeviceInfo.phone != null) {
            order.setPhoneId(DeviceInfo.phoneSignature());
            order.setImei(DeviceInfo.phone.getImei());
            order.setOaid(DeviceInfo.phone.getOaid());
            order.setAndroidid(DeviceInfo.phone.getAndroidId());
        }
        // paySetup must be non-null here. Every call path comes after initData's success or checks
        // paySetup first.
        order.setWxAppId(paySetup.getObj().getWxAppId()).setWxMchId(paySetup.getObj().getWxMchId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(order));
        OkHttp3Util.getInstance().client.newCall(new Request.Builder().url(URL_SIGN_ORDER).post(body).build())
                .enqueue(new GsonObjectCallback<SignOrderResponseVo>() {
                    @Override
                    public void onUi(SignOrderResponseVo res) {
                        if (res == null || !"1".equals(res.getSuccess())) {
                            ToastUtil.show(PayActivity.this, res == null ? "创建订单失败" : res.getMsg(), Toast.LENGTH_SHORT);
                            return;
                        }
                        // Read before signOrder is overwritten on the next line; afterwards it
                        // would always be false.
                        boolean created = signOrder == null;
                        signOrder = res;
                        if (created) {
                            Intent broadcast = new Intent("BROADCAST_PAY");
                            // setPackage limits delivery to this app's own receivers.
                            broadcast.setPackage(getPackageName());
                            broadcast.putExtra("KEY_BROADCAST_PAY", new Gson().toJson(res.getObj()));
                            sendBroadcast(broadcast);
                            // The amount shown is the server's, not the intent's money.
                            binding.tvPay.setText("立即支付 ¥" + res.getObj().getMoney());
                            binding.tvPay.setEnabled(true);
                        }
                        // Status 1 is checked first, so an order that is already paid, such as a
                        // repaid one, goes straight to onPaid without paying again.
                        if (res.getObj().getStatus() != null && res.getObj().getStatus() == 1) {
                            onPaid();
                        } else if (way != null) {
                            pay(way, res);
                        } else if (payWay != null) {
                            ToastUtil.show(PayActivity.this, "订单未支付", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailed(Call call, IOException e) {
                        ToastUtil.show(PayActivity.this, "网络连接失败，请检查网络", Toast.LENGTH_SHORT);
                    }
                });
    }

    /** Hands the signed order to the pay way's app, or shows its QR code. */
    public void pay(int way, SignOrderResponseVo res) {
        // Recorded before dispatch so the next onResume asks the server, even if the pay app never
        // opens.
        payWay = way;
        if (way == WX_PAY) {
            WxPayReqVo sign = res.getSign();
            IWXAPI api = WXAPIFactory.createWXAPI(this, sign.getAppid());
            api.registerApp(sign.getAppid());
            PayReq req = new PayReq();
            req.appId = sign.getAppid();
            req.partnerId = sign.getPartnerid();
            req.prepayId = sign.getPrepayid();
            req.nonceStr = sign.getNoncestr();
            req.timeStamp = sign.getTimestamp();
            req.packageValue = sign.getPack();
            req.sign = sign.getSign();
            // sendReq returns false when the request cannot be handed over, which is shown as
            // WeChat not being installed. payWay stays set.
            if (!api.sendReq(req)) {
                ToastUtil.show(this, "请先安装微信", Toast.LENGTH_SHORT);
            }
        } else if (way == ALI_PAY) {
            final String orderInfo = res.getHtml();
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread. Its return
            // value is not read; the order status is asked again on the UI thread instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    new PayTask(PayActivity.this).payV2(orderInfo, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            signOrder(null);
                        }
                    });
                }
            }).start();
        } else {
            // Covers WX_SCAN_PAY and ALI_SCAN_PAY, which both show the server's code URL.
            showQrCode(res.getSign().getCodeUrl());
        }
    }

    /** Scan pay: the code to scan with the pay app on another phone; closing it checks the order. */
    public void showQrCode(String codeUrl) {
        ImageView image = new ImageView(this);
        try {
            // A 480 by 480 module matrix is copied pixel by pixel: black for set modules, white
            // otherwise. RGB_565 is enough because no alpha is needed.
            BitMatrix matrix = new QRCodeWriter().encode(codeUrl, BarcodeFormat.QR_CODE, 480, 480);
            Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.RGB_565);
            for (int y = 0; y < 480; y++) {
                for (int x = 0; x < 480; x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            image.setImageBitmap(bitmap);
        } catch (WriterException e) {
            ToastUtil.show(this, "二维码生成失败", Toast.LENGTH_SHORT);
            return;
        }
        // The button has no handler of its own. Any dismissal, whether by the button, back or
        // tapping outside, runs the order check.
        new AlertDialog.Builder(this).setTitle("请扫码支付").setView(image)
                .setPositiveButton("已支付", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        signOrder(null);
                    }
                }).show();
    }

    /** The server has the order paid: the caller will hear -1; the result screen opens on top. */
    public void onPaid() {
        paid = true;
        // Set before the result screen opens, so the caller gets -1 once this screen finishes in
        // onResume.
        setResult(RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", RESULT_OK));
        // Static hand-off read by WXPayEntryActivity and the save callbacks, e.g. for
        // ImageNormalSaveCallback's order id.
        WXPayEntryActivity.order = signOrder;
        startActivity(new Intent(this, WXPayEntryActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the result screen: done; back from a pay app (or a QR code scanned elsewhere): ask the server
        if (paid) {
            finish();
        } else if (payWay != null && paySetup != null) {
            signOrder(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The result code is always RESULT_OK. The outcome travels in the extra, which is -3 when
        // the incoming intent lacks one.
        setResult(RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", intent.getIntExtra("KEY_PAY_RESULT", -3)));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!paid) {
            // After onPaid, the RESULT_OK result set there stays.
            setResult(RESULT_OK, new Intent().putExtra("KEY_PAY_RESULT", RESULT_CANCELED));
        }
        super.onBackPressed();
    }

    @Override
    public BaseViewModel createViewModel() {
        // This screen has no view model.
        return null;
    }
}
