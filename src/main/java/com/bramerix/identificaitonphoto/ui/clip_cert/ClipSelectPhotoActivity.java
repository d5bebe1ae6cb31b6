/*
 * Lets the user pick a photo from the album, previews it with rounded corners, and then opens
 * ClipPhotoActivity with the picked Uri under "KEY_DATA_URI". The select button, or a double tap
 * on the preview, opens the album. onActivityResult loads the returned image, stores its Uri and
 * enables the spec button. That button uses a state-dependent background and starts the crop
 * screen only once selectedUri is set.
 */
package com.bramerix.identificaitonphoto.ui.clip_cert;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerix.identificaitonphoto.R;

import app.info.AppInfo;
import app.base.lib.image.RoundTransformation;
import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import base.util.ShapeDrawableUtils;
import base.util.ShapeDrawableUtils.ShapeStyle;
import com.kit.android.utils.ImageUtils;
import app.databinding.ClipSelectPhotoBinding;

public class ClipSelectPhotoActivity extends BaseActivity {
    public ClipSelectPhotoBinding binding;
    public static final int defaultIndex = 0;    // 默认使用第0个
    /**
     * Null until the album returns a result; tvSelectSpec does nothing while it is null.
     */
    public Uri selectedUri;

    @Override
    public void initViews() {
        // One style object is reused with its colour changed between calls, giving a grey card
        // background and then the disabled and enabled button colours.
        ShapeStyle normalStyle = new ShapeStyle(6, 0xFFF6F8F9);

        GradientDrawable certLayoutNormal = ShapeDrawableUtils.createDrawable(this, normalStyle);
        binding.cslEffectCert.setBackground(certLayoutNormal);
        normalStyle.color = 0x882254F4;
        GradientDrawable selectTextLayoutPressed = ShapeDrawableUtils.createDrawable(this, normalStyle);
        normalStyle.color = 0xFF2254F4;
        GradientDrawable selectTextLayoutNormal = ShapeDrawableUtils.createDrawable(this, normalStyle);
        Drawable[] drawables = new Drawable[]{selectTextLayoutPressed, selectTextLayoutNormal};
        // The minus sign negates the state, so the first entry matches a disabled view and shows
        // the translucent blue, while the second matches an enabled view and shows the solid blue.
        int[][] states = new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
        StateListDrawable stateListDrawable= (StateListDrawable) this.getResources().getDrawable(R.drawable.common_selector);
        // Pairs states with drawables only up to the shorter array; both hold two entries here.
        int min = states.length < drawables.length ? states.length : drawables.length;
        // mutate() keeps the added states on this instance instead of on the drawable shared by
        // the selector resource.
        stateListDrawable.mutate();
        // 通过一个循环将所有的Drawable添加到StateListDrawable中
        for (int i = 0; i < min; i++) {
            stateListDrawable.addState(states[i], drawables[i]);
        }
        binding.tvSelectSpec.setBackground(stateListDrawable);


    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader event, Object data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clip_select_photo);
        initWindow();
        initialize();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.tvSelectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInfo.openAlbum(ClipSelectPhotoActivity.this);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.ivSeletedPic.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;
            @Override
            public void onClick(View v) {
                // Two taps within 500 ms open the album. The first tap compares against 0 and only
                // records its time. Example: taps at t and t+300 ms open it once.
                if ((System.currentTimeMillis() - lastClickTime) < 500) {
                    AppInfo.openAlbum(ClipSelectPhotoActivity.this);
                }
                // Updated on every tap, so each tap is timed against the one just before it.
                lastClickTime = System.currentTimeMillis();
            }
        });

        binding.tvSelectSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedUri != null) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, ClipPhotoActivity.class);
                    intent.putExtra("KEY_DATA_URI", selectedUri);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; the returned Uri is both previewed and
        // stored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            // Centre-cropped, then the corners are rounded with a 6dp radius.
            requestOptions.transform(new RoundTransformation(this, ImageUtils.dp2px(this, 6.0F), 0));
            Glide.with(this)
                    .load(data.getData())
                    .apply(requestOptions)
                    .into(binding.ivSeletedPic);

            // The button is enabled right away, while Glide may still be loading the preview.
            binding.tvSelectSpec.setEnabled(true);
            selectedUri = data.getData();
        }
    }
}
