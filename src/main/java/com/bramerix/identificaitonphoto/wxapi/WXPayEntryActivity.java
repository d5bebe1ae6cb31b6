/*
 * Shows the pay success screen for the order held in the static order field. initData reads the
 * order's type and parses its extendJson into the matching goods object, then looks up the
 * download record by order id. The three buttons each get this activity through their listeners.
 * onDestroy disposes of the photo processor if one was set.
 */
package com.bramerix.identificaitonphoto.wxapi;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsChangeSize;
import com.bramerix.identificaitonphoto.goods.GoodsClip;
import com.bramerix.identificaitonphoto.goods.GoodsCreateCert;
import com.bramerix.identificaitonphoto.goods.GoodsType;
import com.bramerix.identificaitonphoto.pay.entity.SignOrderResponseVo;
import com.google.gson.Gson;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import app.databinding.WxpaySuccessBinding;
import app.db.dao.PicRecordDao;
import app.db.entity.PicDownloadRecordEntity;
import app.photo.PhotoProcessor;
import app.wx.save.OrderDetailClickListener;
import app.wx.save.PayClickListener;
import app.wx.save.SaveButtonClickListener;

/**
 * The pay result screen (by WeChat's convention under this name), opened by the pay screen once
 * the server has the order paid: save the clean photo, see the order, or go back through the pay
 * screen, which tells its caller the order is paid.
 */
public class WXPayEntryActivity extends BaseActivity {
    /** the paid order, set by the pay screen before it opens this one */
    public static SignOrderResponseVo order;
    public WxpaySuccessBinding binding;
    /** the order's download record, once saved */
    public PicDownloadRecordEntity downloadRecord;
    /**
     * Nothing in this class assigns it; it stays null unless other code sets it.
     */
    public PhotoProcessor photoProcessor;
    /** the order's goods, by type: 0 ID photo, 1 with outfit, 2 new background, 3 crop, 4 file size */
    public GoodsCreateCert goodsCreateCertNoCloth, goodsCreateCertCloth;
    public GoodsBg goodsBg;
    public GoodsClip goodsClip;
    public GoodsChangeSize goodsChangeSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wxpay_success);
        initialize();
    }

    @Override
    public void initViews() {
        binding.resultText.setText("支付成功");
    }

    @Override
    public void initData() {
        // order and its obj are read without a null check, so order must be set before this screen
        // is created.
        String json = order.getObj().getExtendJson();
        int type = order.getObj().getType();
        Gson gson = new Gson();
        // Only the field that matches the type is filled. For example, type CHANGE_BG parses the
        // JSON as GoodsBg and leaves the other four fields null; a type that matches none leaves
        // all five null.
        if (type == GoodsType.NO_CLOTH) goodsCreateCertNoCloth = gson.fromJson(json, GoodsCreateCert.class);
        if (type == GoodsType.CLOTH) goodsCreateCertCloth = gson.fromJson(json, GoodsCreateCert.class);
        if (type == GoodsType.CHANGE_BG) goodsBg = gson.fromJson(json, GoodsBg.class);
        if (type == GoodsType.CLIP_CERT) goodsClip = gson.fromJson(json, GoodsClip.class);
        if (type == GoodsType.CHANGE_SIZE) goodsChangeSize = gson.fromJson(json, GoodsChangeSize.class);
        // The order id is turned into text for the lookup, so id 1024 looks up the name "1024".
        downloadRecord = PicRecordDao.STORE.findByName(order.getObj().getId() + "");
    }

    @Override
    public void initListeners() {
        binding.saveOrBackText.setOnClickListener(new SaveButtonClickListener(this));
        binding.seeOrderText.setOnClickListener(new OrderDetailClickListener(this));
        binding.backIcon.setOnClickListener(new PayClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because the field may never have been set while this screen was
        // open.
        if (photoProcessor != null) {
            photoProcessor.dispose();
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }
}
