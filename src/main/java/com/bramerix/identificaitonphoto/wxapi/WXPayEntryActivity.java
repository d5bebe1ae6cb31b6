package com.bramerix.identificaitonphoto.wxapi;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.entity.SignOrderResponseVo;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import app.databinding.AbstractResultBinding;

/**
 * The pay result screen (by WeChat's convention under this name), opened by the pay screen once
 * the server has the order paid.
 */
public class WXPayEntryActivity extends BaseActivity {
    /** the paid order, set by the pay screen before it opens this one */
    public static SignOrderResponseVo order;
    public AbstractResultBinding binding;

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
    public BaseViewModel createViewModel() {
        return null;
    }
}
