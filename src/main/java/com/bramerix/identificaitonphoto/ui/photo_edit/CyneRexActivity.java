/*
 * Drives the edit-and-pay step for an ID photo. The activity reads the beauty parameter, the
 * no-outfit image URL, the Spec and the OSS path from its intent, and passes them to an
 * EditCertFragment. It moves between that fragment and a CertPreviewFragment. Through getClothId
 * and getCertBitmap, the edit fragment's params (cloth key, colour index, result bitmap) are the
 * state everything else reads. submitOrder turns that state into an order and opens PayActivity
 * with request code 1000, or re-pays an order cached under the same params key. The payment
 * outcome returns through onActivityResult and through a receiver for "BROADCAST_PAY" that lives
 * from onCreate to onDestroy.
 */
package com.bramerix.identificaitonphoto.ui.photo_edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalroren.http.bean.res.CutAndDressRes;
import com.zalroren.http.bean.res.CutCheckPhotoRes;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsCreateCert;
import com.bramerix.identificaitonphoto.goods.GoodsSnapShot;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.umeng.umcrash.UMCrash;

import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.mvvm.model.BaseViewModel;
import app.databinding.CertEditBinding;
import app.logout.LottieDialogFragment;
import app.navigation.AppNavigator;
import app.order.list.OrderListFragment;
import app.photo.CertConstants;
import app.photo.PhotoProcessor;
import app.photoedit.CyneRexModel;
import app.photoedit.CyneRexPresenter;
import app.photoedit.PayReceiver;
import app.cynerex.ui.CertPreviewFragment;
import app.cynerex.ui.EditCertFragment;
import app.task.PriceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CyneRexActivity extends BaseActivity {
    /**
     * These keys name the intent extras in start and are reused as the argument keys of the edit
     * fragment's Bundle, so both sides must use the same names.
     */
    private static final String KEY_CERT_BEAUTY_INTERMEDIATE_PARAM = "KEY_CERT_BEAUTY_INTERMEDIATE_PARAM";
    private static final String KEY_NO_CLOTH_ID_IMG_URL = "KEY_NO_CLOTH_ID_IMG_URL";
    private static final String KEY_CERT_SPEC = "KEY_CERT_SPEC";
    private static final String KEY_OSS_PATH = "KEY_OSS_PATH";

    /**
     * The next four fields are copied from the intent in initData and passed on unchanged to the
     * edit fragment.
     */
    public String beautyIntermediateParam;
    public String noClothIdImgUrl;
    public EditCertFragment editCertFragment;
    public CertPreviewFragment previewFragment;
    public Spec spec;
    public String ossPath;

    /**
     * True only when a preview fragment was found already attached after the activity was created
     * again.
     */
    public boolean previewAdded = false;
    public LottieDialogFragment certDialog;

    /**
     * Returns the edited result bitmap, or null when the edit fragment or its params are not yet
     * set, so callers must handle null; the missing case is also sent as a custom log through
     * UMCrash.
     */
    public Bitmap getCertBitmap() {
        if (editCertFragment == null || editCertFragment.params == null) {
            UMCrash.generateCustomLog("mEditCertFragment == null || mEditCertFragment.getmEditConfig() == null", "getBimtap()");
            return null;
        }
        return editCertFragment.params.resultBitmap;
    }

    /**
     * Unlike getCertBitmap there is no null check here, so editCertFragment and its params must
     * already exist when this is called.
     */
    public String getClothId() {
        return this.editCertFragment.params.clothKey;
    }

    /**
     * A photo without an outfit is checked and cut to the spec (cut_check_pic); one with an outfit
     * is cut and dressed (cut_change_clothes).
     */
    public String getMakeType() {
        return getClothId().equals(CertConstants.NO_CLOTH) ? CertConstants.createCheckType : "dress";
    }

    public PhotoProcessor processor;
    /**
     * Created and registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver payReceiver;

    /**
     * Maps params.buildKey() to an order JSON string; submitOrder reads "extendJson", "money",
     * "type" and "id" from it.
     */
    public ArrayMap<String, String> orderExtraCache = new ArrayMap<>();
    public ArrayMap<String, CutCheckPhotoRes> checkResults = new ArrayMap<>();
    public ArrayMap<String, CutAndDressRes> cutResults = new ArrayMap<>();

    /**
     * The first argument becomes the watermarked image URL, the second the file name and the third
     * the print file name of the new order.
     */
    public final void submitOrder(String downloadCertPhotoUrl, String tmpWmOssPath, String certOssPath) {
        // an order already created for this edit config is paid again
        if (orderExtraCache.containsKey(this.editCertFragment.params.buildKey())) {
            try {
                // The cached "extendJson" holds a serialized GoodsSnapShot, whose name and outline
                // text are reused so the repay screen shows the same goods as the first order.
                JSONObject obj = new JSONObject(orderExtraCache.get(this.editCertFragment.params.buildKey()));
                GoodsSnapShot snapShot = new Gson().fromJson(obj.getString("extendJson"), GoodsSnapShot.class);
                PayActivity.startRepay(this, obj.getDouble("money"),
                        obj.getString("extendJson"),
                        snapShot.getGoodsName(),
                        snapShot.getGoodsOutlineText(),
                        obj.getInt("type"), 1000, obj.getLong("id"));
            } catch (JSONException e) {
                // If the cached JSON cannot be read, only a stack trace is printed and no payment
                // screen opens.
                e.printStackTrace();
            }
            // Returning here keeps a second order from being built for the same edit config.
            return;
        }
        final GoodsCreateCert createCert = new GoodsCreateCert();
        createCert.setImg_wm_url(downloadCertPhotoUrl);
        // The numeric spec_id is turned into a string by concatenating it with an empty string.
        createCert.setSpecId(spec.spec_id + "");
        createCert.setSpecName(spec.getSpec_name());
        // colorIndex indexes both the colour array and the name array, so it must be in range for
        // both.
        createCert.setBgcolor(CertConstants.BACKGROUND_COLORS[this.editCertFragment.params.colorIndex]);
        createCert.setBgColorName(CertConstants.BACKGROUND_COLOR_NAMES[this.editCertFragment.params.colorIndex]);
        createCert.setClothId(getClothId());
        createCert.setOssPath(ossPath);
        createCert.setFile_name(tmpWmOssPath);
        createCert.setFile_name_print(certOssPath);
        createCert.addKeyValue("规格尺寸", spec.getDetail());
        String suitText = null;
        String ossClothId = getClothId();
        int suitNumber;
        // Lists are tried in the order boys, girls, kids, and the first match wins. Because the
        // test is > 0, index 0 never yields a label; for example, a cloth key at index 3 of
        // boyClothNames gives "男装3".
        if ((suitNumber = CertConstants.boyClothNames.indexOf(ossClothId)) > 0) {
            suitText = "男装" + suitNumber;
        } else if ((suitNumber = CertConstants.girlClothNames.indexOf(ossClothId)) > 0) {
            suitText = "女装" + suitNumber;
        } else if ((suitNumber = CertConstants.kidClothNames.indexOf(ossClothId)) > 0) {
            suitText = "童装" + suitNumber;
        }
        if (!TextUtils.isEmpty(suitText)) {
            createCert.addKeyValue("正装", suitText);
        }
        String goodsName = spec.getSpec_name();
        // With a suit label the goods name becomes spec name + "+" + label, for example "<spec
        // name>+男装3"; without one it stays the spec name.
        if (!TextUtils.isEmpty(suitText)) {
            goodsName = goodsName + "+" + suitText;
        }
        createCert.setGoodsName(goodsName);
        // The outline text joins the pixel detail and the millimetre detail with two spaces.
        String docReq = spec.getDetailOnlyPx() + "  " + spec.getDetailOnlymm();
        createCert.setGoodsOutlineText("规格：" + docReq);
        double payMoney;
        int goodsType = 0;
        // The no-outfit case takes price tier 0 and goods type 0; any other cloth key takes tier 1
        // and type 1, each with its own cut code.
        if (getClothId().equals(CertConstants.NO_CLOTH)) {
            payMoney = PriceTask.priceOf(0);
            createCert.setCutPicCode("3592c880c484ed460c9f7d46fa5d4c6d66f23596");
            goodsType = 0;
        } else {
            payMoney = PriceTask.priceOf(1);
            createCert.setCutPicCode("f6aa78100e428dfd7365ead3b57f9a0dfd2df298");
            goodsType = 1;
        }

        Gson gson = new Gson();
        // Request code 1000 is the one onActivityResult checks for.
        PayActivity.start(this, payMoney,
                gson.toJson(createCert), createCert.getGoodsName(),
                createCert.getGoodsOutlineText(), goodsType, 1000);

    }

    /**
     * Spec travels as a Serializable extra and is read back with getSerializableExtra in initData.
     */
    public static void start(Context context, String certBeautyIntermediateParam, String noClothIdImgUrl, Spec spec, String ossPath) {
        Intent cyneRexIntent = new Intent(context, CyneRexActivity.class);
        cyneRexIntent.putExtra(KEY_CERT_BEAUTY_INTERMEDIATE_PARAM, certBeautyIntermediateParam);
        cyneRexIntent.putExtra(KEY_NO_CLOTH_ID_IMG_URL, noClothIdImgUrl);
        cyneRexIntent.putExtra(KEY_CERT_SPEC, spec);
        cyneRexIntent.putExtra(KEY_OSS_PATH, ossPath);
        context.startActivity(cyneRexIntent);
    }

    @Override
    public void initData() {
        beautyIntermediateParam = getIntent().getStringExtra(KEY_CERT_BEAUTY_INTERMEDIATE_PARAM);
        noClothIdImgUrl = getIntent().getStringExtra(KEY_NO_CLOTH_ID_IMG_URL);
        spec = (Spec) getIntent().getSerializableExtra(KEY_CERT_SPEC);
        ossPath = getIntent().getStringExtra(KEY_OSS_PATH);
        // A new edit fragment is built each time, but it is replaced below when the
        // FragmentManager has restored one.
        EditCertFragment fragment = new EditCertFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CERT_BEAUTY_INTERMEDIATE_PARAM, beautyIntermediateParam);
        bundle.putString(KEY_NO_CLOTH_ID_IMG_URL, noClothIdImgUrl);
        bundle.putSerializable(KEY_CERT_SPEC, spec);
        bundle.putString(KEY_OSS_PATH, ossPath);
        fragment.setArguments(bundle);
        this.editCertFragment = fragment;
        // made again: the FragmentManager has restored the edit and preview fragments, which stand
        // in for the new ones; previewAdded tells the edit fragment that the preview is already added
        if (getSupportFragmentManager().findFragmentByTag("edit") != null) {
            editCertFragment = (EditCertFragment) getSupportFragmentManager().findFragmentByTag("edit");
            previewFragment = (CertPreviewFragment) getSupportFragmentManager().findFragmentByTag("preview");
            previewAdded = previewFragment != null;
            // A new preview fragment created here is not added, so previewAdded stays false.
            if (!previewAdded) previewFragment = new CertPreviewFragment();
            return;
        }
        // The tag "edit" used here is the one the restore check above looks up.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.csl_content, editCertFragment, "edit")
                .commit();
        // The preview fragment is only created here; adding it is left to the code that reads
        // previewAdded.
        previewFragment = new CertPreviewFragment();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BaseViewModel createViewModel() {
        return new CyneRexPresenter(new CyneRexModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        CertEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cert_edit);
        initialize();
        // With RECEIVER_NOT_EXPORTED the receiver does not get "BROADCAST_PAY" broadcasts from
        // other apps.
        payReceiver = new PayReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_PAY");
        registerReceiver(payReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister matches the register in onCreate. processor is disposed only if it was
        // set.
        unregisterReceiver(payReceiver);
        if (processor != null) {
            processor.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer test needs request code 1000 and RESULT_OK, and data must then be present.
        // paySucceeded is set even when the inner "KEY_PAY_RESULT" (default -3) is not RESULT_OK;
        // only that inner success runs afterPaySucceeded and finishes the activity.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data.getIntExtra("KEY_PAY_RESULT", -3) == RESULT_OK) {
                AppNavigator.afterPaySucceeded();
                finish();
            }
            OrderListFragment.paySucceeded = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the preview is visible returns to the edit fragment and consumes the key
        // instead of leaving the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && previewFragment.isVisible()) {
            showSpecFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hiding and showing happen in one transaction, so both fragments stay attached and keep their
     * state.
     */
    public void showSpecFragment() {
        getSupportFragmentManager().beginTransaction()
                .hide(previewFragment)
                .show(editCertFragment)
                .commit();
    }
}
