/*
 * Lets the user pick a photo from the album, previews it with rounded corners and then hands it to
 * ChangeBgActivity. The colour button stays visually disabled until a pick succeeds and does
 * nothing while photoUri is null. An album result arrives under request code 1, and
 * ChangeBgActivity is started under request code 1000; a RESULT_OK for that code closes this
 * screen too.
 */
package com.bramerix.identificaitonphoto.ui.change_bg.mvp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerix.identificaitonphoto.R;

import app.info.AppInfo;
import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.image.RoundTransformation;
import base.util.ShapeDrawableUtils;
import com.kit.android.utils.ImageUtils;

import app.databinding.ChangeBgSelectPhotoBinding;

public class ChangeBgSelectPhotoActivity extends BaseActivity {
    public ChangeBgSelectPhotoBinding binding;

    public static final int initialIndex = 0;
    /**
     * Null until an album pick returns RESULT_OK; it is then passed on as KEY_DATA_URI.
     */
    public Uri photoUri;



    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_bg_select_photo);
        initWindow();
        initialize();
    }

    @Override
    public void initViews() {
        //选择照片
        ShapeDrawableUtils.ShapeStyle style = new ShapeDrawableUtils.ShapeStyle(6, 0xfff6f8f9);
        // Light grey rounded background for the photo area.
        binding.certLayout.setBackground(ShapeDrawableUtils.createDrawable(this, style));
        //禁用时
        style.color = 0x882254f4;
        Drawable disabledDrawable = ShapeDrawableUtils.createDrawable(this, style);
        //启动时
        style.color = 0xff2254f4;
        Drawable enabledDrawable = ShapeDrawableUtils.createDrawable(this, style);
        //选择色涂抹
        int [][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled}
        };
        StateListDrawable selector = (StateListDrawable) getResources().getDrawable(R.drawable.common_selector);
        // Both arrays have two entries, so count is 2 and every state gets a drawable.
        int count = Math.min(states.length, new Drawable[]{disabledDrawable, enabledDrawable}.length);
        // Mutating keeps the added states off other views that use common_selector.
        selector.mutate();
        for (int i = 0; i < count; i++) {
            selector.addState(states[i], new Drawable[]{disabledDrawable, enabledDrawable}[i]);
        }
        binding.selectColorText.setBackground(selector);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the album pick: show the preview, enable the colour button and keep
        // the URI for the next step.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //图片选择成功
            // 设置 Glide
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            //设置圆角
            requestOptions.transform(new RoundTransformation(ChangeBgSelectPhotoActivity.this, ImageUtils.dp2px(ChangeBgSelectPhotoActivity.this, 6f), 0));
            //开始加载图片
            Glide.with(ChangeBgSelectPhotoActivity.this).load(data.getData())
                    .apply(requestOptions)
                    .into(binding.selectedImage);
            //设置点击
            binding.selectColorText.setEnabled(true);
            photoUri = data.getData();
        }
        // A RESULT_OK from ChangeBgActivity closes this screen as well.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * 监听
     */
    @Override
    public void initListeners() {
        binding.selectPicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo.openAlbum(ChangeBgSelectPhotoActivity.this);
            }
        });
        //退出
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.selectedImage.setOnClickListener(new View.OnClickListener() {
            // Time of this view's previous tap, kept per listener instance and starting at 0.
            private long lastClickTime = 0L;
            @Override
            public void onClick(View v) {
                // Two taps less than 500 ms apart reopen the album. For example, taps at 0, 300
                // and 700 ms open it on the second tap (300 ms) and on the third (400 ms).
                if (System.currentTimeMillis() - lastClickTime < 500) {
                    //双击事件
                    AppInfo.openAlbum(ChangeBgSelectPhotoActivity.this);
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
        binding.selectColorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoUri == null) return;
                // Starting the activity with request code 1000 lets onActivityResult above close
                // this screen when it returns RESULT_OK.
                Activity activity = (Activity) v.getContext();
                Intent intent = new Intent(activity, ChangeBgActivity.class);
                intent.putExtra("KEY_DATA_URI", photoUri);
                activity.startActivityForResult(intent, 1000);
            }
        });
    }
}
