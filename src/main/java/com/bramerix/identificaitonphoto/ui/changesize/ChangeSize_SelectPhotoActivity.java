/*
 * Lets the user pick a photo, shows a width-fitted, rounded preview, records the file's size, and
 * takes a lower and an upper KB bound before export and payment. Export loads the photo as a
 * bitmap through Glide into BitmapLoadCallback, while the static export method uploads bytes
 * through a lazily created PhotoProcessor with an ExportLinkCallback, and onLowQuality can confirm
 * a re-upload. The export click and startPay read three maps keyed by the URI string followed by
 * the min and max values, and startPay opens either a new payment or a repayment. Album results
 * arrive with request code 1, payment results with 1000 and permission results with 1001, and a
 * pay broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.bramerix.identificaitonphoto.ui.changesize;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.info.AppInfo;
import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import base.util.ShapeDrawableUtils;
import base.util.ShapeDrawableUtils.ShapeStyle;
import com.base.lib.util.ToastUtil;
import app.navigation.AppNavigator;
import app.photo.PhotoProcessor;
import app.databinding.ChangeSizeSelectPhotoBinding;
import app.task.PriceTask;
import app.task.SetupTask;
import app.ui.changesize.BitmapLoadCallback;
import app.ui.changesize.CancelListener;
import app.ui.changesize.DismissClickListener;
import app.ui.changesize.EmptyDismissListener;
import app.ui.changesize.ExportLinkCallback;
import app.ui.changesize.PayBroadcastReceiver;
import app.order.list.OrderListFragment;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsChangeSize;
import com.bramerix.identificaitonphoto.goods.GoodsSnapShot;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

import modules.widgets.popup.PopupDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;
import com.kit.android.utils.ImageUtils;

public class ChangeSize_SelectPhotoActivity extends BaseActivity {

    public ChangeSizeSelectPhotoBinding binding;
    /**
     * One rounded style, radius 6 with a light grey fill, shared by both size inputs and the clip
     * frame.
     */
    public ShapeStyle buttonStyle = new ShapeStyle(6, 0xFFF6F8F9);
    /**
     * Created on the first call to export and disposed in onDestroy, so it stays null until an
     * upload starts.
     */
    public PhotoProcessor compressor;
    /**
     * Set only in the album branch of onActivityResult, the same branch that enables the export
     * button.
     */
    public Uri photoUri;
    /**
     * Byte length divided by 1024 with integer truncation, so 204,900 bytes gives 200. It stays 0
     * when the size lookup fails, which hides the third tip in the first-step popup and makes any
     * upper bound above 0 fail.
     */
    public long fileSizeKb;

    public BroadcastReceiver payReceiver;
    /**
     * Passed as the flag argument when PermissionsActivity is started.
     */
    public static final int defaultFlag = 0;


    /**
     * Holds a JSON string for each key. If a key is present, startPay opens a repayment from its
     * money, type, id and extendJson fields instead of a new order.
     */
    public ArrayMap<String, String> payResultMap = new ArrayMap<>();
    /**
     * A key here means a processed upload exists for that photo and bounds, so the export click
     * goes straight to startPay. startPay does nothing when the key is absent.
     */
    public ArrayMap<String, String> imageUrlMap = new ArrayMap<>();
    /**
     * File name for each key. startPay reads its ending to choose the origin suffix.
     */
    public ArrayMap<String, String> fileNameMap = new ArrayMap<>();


    @Override
    public void initViews() {
        binding.etMin.setBackground(ShapeDrawableUtils.createDrawable(this, buttonStyle));
        binding.etMax.setBackground(ShapeDrawableUtils.createDrawable(this, buttonStyle));
        binding.clipLayout.setBackground(ShapeDrawableUtils.createDrawable(this, buttonStyle));

        //导出按钮：不可用时半透明，可用时为主题色
        ShapeStyle exportStyle = new ShapeStyle(6, 0x882254F4);
        GradientDrawable disabledDrawable = ShapeDrawableUtils.createDrawable(this, exportStyle);
        // The same style object is recoloured only after the translucent 0x88 drawable was built,
        // so just the second drawable is opaque.
        exportStyle.color = 0xFF2254F4;
        GradientDrawable enabledDrawable = ShapeDrawableUtils.createDrawable(this, exportStyle);
        Drawable[] drawables = new Drawable[]{disabledDrawable, enabledDrawable};
        // A negated attribute matches when the view is not enabled, so the two entries cover the
        // disabled and enabled states.
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
        StateListDrawable selector = (StateListDrawable) getResources().getDrawable(R.drawable.common_selector);
        int length = Math.min(states.length, drawables.length);
        // mutate keeps the added states out of the state shared by other drawables loaded from the
        // same resource.
        selector.mutate();
        for (int i = 0; i < length; i++) {
            selector.addState(states[i], drawables[i]);
        }
        binding.exportText.setBackground(selector);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.backIcon.setOnClickListener(v -> finish());
        binding.exportText.setOnClickListener(v -> {
            // Only the lower bound is trimmed before parsing.
            String minText = binding.etMin.getText().toString().trim();
            String maxText = binding.etMax.getText().toString();

            if (TextUtils.isEmpty(minText) || TextUtils.isEmpty(maxText)) {
                ToastUtil.show(this, "请先设置文件大小", Toast.LENGTH_SHORT);
                return;
            }
            // The etMin value becomes the lower bound and the etMax value the upper bound; the
            // toasts and the assignments to minSize and maxSize below follow that reading. For a
            // 200 KB file, 20 and 150 pass, 4 fails the 5 KB floor, an upper value of 250 fails,
            // and 150 then 20 fails the ordering check.
            int minKb = Integer.valueOf(minText);
            int maxKb = Integer.valueOf(maxText);
            if (minKb < 5) {
                ToastUtil.show(this, "文件最小值必须大于等于5KB", Toast.LENGTH_SHORT);
                return;
            }
            // The int bound is compared with the long KB size from the last album pick.
            if (maxKb > fileSizeKb) {
                ToastUtil.show(this, "最大值不能大于文件大小", Toast.LENGTH_SHORT);
                return;
            }
            if (minKb > maxKb) {
                ToastUtil.show(this, "文件最大值必须大于最小值", Toast.LENGTH_SHORT);
                return;
            }
            minSize = minKb;
            maxSize = maxKb;

            Uri uri = photoUri;
            // Login is checked after validation, so minSize and maxSize already hold the entered
            // bounds when the login screen opens.
            if (SetupTask.needLogin()) {
                ToastUtil.show(this, "需要登录", Toast.LENGTH_SHORT);
                LoginActivity.start(this);
                return;
            }

            //判断是否有缓存
            if (imageUrlMap.containsKey(uri.toString() + minSize + maxSize)) {
                startPay(uri, minSize, maxSize);
                return;
            }

            // The path is needed only for its extension. A null or empty path ends the click
            // silently, before any loading dialog.
            String realPath = ImageUtils.getPathFromUri(this, uri);
            if (TextUtils.isEmpty(realPath)) {
                return;
            }

            // The suffix is the text after the last dot, so "/x/photo.jpg" gives "jpg". With no
            // dot, idx is -1 and the whole path is used.
            int idx = realPath.lastIndexOf(".");
            String suffix = realPath.substring(idx + 1);

            // The loading dialog is shown before the asynchronous Glide load, which hands the
            // suffix, URI and bounds to BitmapLoadCallback.
            showLoading("导出中");

            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(ChangeSize_SelectPhotoActivity.this).asBitmap();
            bitmapRequestBuilder.load(uri);
            bitmapRequestBuilder.into(new BitmapLoadCallback(this, suffix, uri, minSize, maxSize));
        });


        binding.selectPicText.setOnClickListener(v -> AppInfo.openAlbum(this));


        //双击图片重新选择
        binding.selectedImage.setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public void onClick(View v) {
                // Two taps within 500 ms reopen the album. The time is updated on every tap, so
                // each tap is measured against the one before it.
                if (System.currentTimeMillis() - lastClickTime < 500L) {
                    AppInfo.openAlbum(ChangeSize_SelectPhotoActivity.this);
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
        binding.firstStepText.setOnClickListener(v -> {
            View contentView = View.inflate(ChangeSize_SelectPhotoActivity.this, R.layout.popup_window_changesize_tip, null);
            PopupDialog popupDialog = PopupDialog.create(ChangeSize_SelectPhotoActivity.this, contentView);
            popupDialog.setWidth(165, true);
            popupDialog.setHeight(300, true);
            popupDialog.show(Gravity.CENTER);
            ShapeStyle shapeStyle = new ShapeStyle(20, 0xFF2254F4);
            contentView.findViewById(R.id.tv_first_flag).setBackground(ShapeDrawableUtils.createDrawable(ChangeSize_SelectPhotoActivity.this, shapeStyle));
            contentView.findViewById(R.id.tv_sec_flag).setBackground(ShapeDrawableUtils.createDrawable(ChangeSize_SelectPhotoActivity.this, shapeStyle));
            contentView.findViewById(R.id.tv_third_flag).setBackground(ShapeDrawableUtils.createDrawable(ChangeSize_SelectPhotoActivity.this, shapeStyle));

            // The third tip appears only once a size is known, and 1536 KB shows "1.50" M and
            // 1536KB.
            if (fileSizeKb > 0) {
                contentView.findViewById(R.id.tv_third_flag).setVisibility(View.VISIBLE);
                TextView thirdTip = contentView.findViewById(R.id.tv_third_tip);
                thirdTip.setVisibility(View.VISIBLE);
                long fileKb = fileSizeKb;
                DecimalFormat df = new DecimalFormat("0.00");
                thirdTip.setText("最大值需小于" + df.format(fileKb / 1024d) + "M,即" + (int) fileKb + "KB");

            }

            contentView.findViewById(R.id.iv_close).setOnClickListener(new CancelListener(ChangeSize_SelectPhotoActivity.this, popupDialog));
            contentView.findViewById(R.id.tv_ok).setOnClickListener(new DismissClickListener(this, popupDialog));
            popupDialog.dismissListener = new EmptyDismissListener(this);
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object o) {

    }

    /**
     * 开始支付，判断是不是重复支付
     */
    public final void startPay(Uri uri, long min, long max) {
        // Without an uploaded image for this key, nothing happens.
        if (!imageUrlMap.containsKey(uri.toString() + min + max))
            return;
        // A stored pay result reopens that order: the goods name and outline come from extendJson
        // parsed as GoodsSnapShot. On a JSONException the trace is printed and no pay screen
        // opens.
        if (payResultMap.containsKey(uri.toString() + min + max)) {
            try {
                JSONObject jsonObject = new JSONObject(payResultMap.get(uri.toString() + min + max));
                GoodsSnapShot goodsSnapShot = new Gson().fromJson(jsonObject.getString("extendJson"), GoodsSnapShot.class);
                PayActivity.startRepay(this, jsonObject.getDouble("money"), jsonObject.getString("extendJson"), goodsSnapShot.getGoodsName(), goodsSnapShot.getGoodsOutlineText(), jsonObject.getInt("type"), 1000, jsonObject.getLong("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        GoodsChangeSize goodsChangeSize = new GoodsChangeSize();
        goodsChangeSize.setFile_name(fileNameMap.get(uri.toString() + min + max));
        goodsChangeSize.setImg_wm_url(imageUrlMap.get(uri.toString() + min + max));
        // Integer division by 1024, so 307,200 bytes shows as 300kb.
        goodsChangeSize.addKeyValue("文件大小", fileSize / 1024 + "kb");
        goodsChangeSize.setGoodsName("修改文件大小");
        goodsChangeSize.setGoodsOutlineText("文件大小：" + fileSize / 1024 + "kb");
        // The name is lower-cased, so "PHOTO.JPG" maps to jpg, and any name not ending in png
        // falls back to jpg.
        String lowerCase = fileNameMap.get(uri.toString() + min + max).toLowerCase();
        if (lowerCase.endsWith("jpg") || lowerCase.endsWith("jpeg")) {
            goodsChangeSize.setOriginSuffix("jpg");
        } else if (lowerCase.endsWith("png")) {
            goodsChangeSize.setOriginSuffix("png");
        } else {
            goodsChangeSize.setOriginSuffix("jpg");
        }
        // Product type 4 is priced by PriceTask and sent with request code 1000, which matches the
        // payment branch of onActivityResult.
        PayActivity.start(this, PriceTask.priceOf(4), new Gson().toJson(goodsChangeSize),
                goodsChangeSize.getGoodsName(), goodsChangeSize.getGoodsOutlineText(),
                4, 1000);
    }

    public final void requestStoragePermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The permission screen opens only if at least one of the two permissions is denied. A
        // result code of 1 from it finishes this activity.
        boolean needRequest = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                needRequest = true;
                break;
            }
        }
        if (needRequest)
            PermissionsActivity.start(this, defaultFlag, 1001, permissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album branch: the preview loads asynchronously, while the size lookup and button
        // enabling below run at once.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(this).asBitmap();
            bitmapRequestBuilder.load(data.getData());
            bitmapRequestBuilder.into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    int vWidth = binding.selectedImage.getWidth();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    //保证宽度相同
                    float scaleW = vWidth / (float) width;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleW, scaleW);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);


                    // A preview taller than the clip frame keeps only its top rows. With a frame
                    // 800 high, the 1200-row bitmap is cut to rows 0 to 800.
                    if (bitmap.getHeight() > binding.clipLayout.getHeight()) {
                        int top = 0;
                        int bottom = top + binding.clipLayout.getHeight();
                        if (bottom > bitmap.getHeight())
                            bottom = bitmap.getHeight();
                        if (bottom > 0) {
                            Bitmap topSlice = Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bottom - top);
                            // createBitmap can return its source unchanged, so the source is
                            // recycled only when a distinct slice was made.
                            if (topSlice != bitmap)
                                bitmap.recycle();
                            bitmap = topSlice;
                        }
                    }

                    // Corners are rounded with a 6 dp radius converted to pixels for this screen.
                    bitmap = ImageUtils.toRoundCorner(bitmap, ImageUtils.dp2px(ChangeSize_SelectPhotoActivity.this, 6.0F));
                    binding.selectedImage.setImageBitmap(bitmap);
                }
            });

            binding.exportText.setEnabled(true);

            Uri uri = data.getData();

            photoUri = uri;
            // A file URI is sized with File.length and a content URI with the descriptor's stat
            // size. Any other scheme or an IOException leaves the size at 0.
            long size = 0;
            if (uri.getScheme().equals("file")) {
                size = new File(uri.getPath()).length();
            } else if (uri.getScheme().equals("content")) {
                try {
                    ParcelFileDescriptor r = getContentResolver().openFileDescriptor(uri, "r");
                    size = r.getStatSize();
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            fileSizeKb = size / 1024;
            ToastUtil.show(this, "当前文件大小：" + fileSizeKb + "KB ", Toast.LENGTH_SHORT);
        }

        // KEY_PAY_RESULT defaults to -3, and only RESULT_OK navigates on and finishes.
        // paySucceeded is set whenever the outer result is OK, whatever the inner value.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            switch (data.getIntExtra("KEY_PAY_RESULT", -3)) {
                case RESULT_OK:
                    AppNavigator.afterPaySucceeded();
                    finish();
                    break;
            }

            OrderListFragment.paySucceeded = true;
        }

        if (requestCode == 1001 && 1 == resultCode) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is set before initWindow and initialize; initViews and initListeners read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_size__select_photo);

        initWindow();
        initialize();
        // The receiver listens for the BROADCAST_PAY action until onDestroy unregisters it.
        payReceiver = new PayBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_PAY");
        registerReceiver(payReceiver, filter);

    }

    /**
     * maxSize and minSize hold the last bounds that passed validation in the export click.
     * fileSize is divided by 1024 for the order text in startPay.
     */
    public long maxSize;
    public long minSize;
    public long fileSize;

    /**
     * Static, so callbacks can start an upload with only the activity. It creates the processor if
     * needed and uploads the bytes with their suffix, and ExportLinkCallback receives the same
     * URI, bounds and bytes.
     */
    public static void export(ChangeSize_SelectPhotoActivity activity, Uri uri, long finalMin, long finalMax, byte[] bytes, String suffix) {

        if (activity.compressor == null)
            activity.compressor = new PhotoProcessor();
        activity.compressor.uploadPic(suffix, bytes, new ExportLinkCallback(activity, uri, finalMin, finalMax, bytes));
    }

    /**
     * Disposed in onDestroy if it is set and not yet disposed.
     */
    public Disposable subscription;


    /**
     * Shows a non-cancelable warning. Disagree only closes it, and agree closes it, shows the
     * loading dialog and reruns export with the original bytes and the same bounds.
     */
    public void onLowQuality(Context context, Uri uri, long finalMin, long finalMax, byte[] originByteArray, String suffix) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_over_compress_warn, null);
        TextView btnDis = contentView.findViewById(R.id.btn_disagree);
        TextView btnAgree = contentView.findViewById(R.id.btn_agree);
        ShapeStyle shapeStyle = new ShapeStyle(6, 0xFF2254F4);
        btnAgree.setBackground(ShapeDrawableUtils.createDrawable(context, shapeStyle));
        // The style is changed after the agree drawable was built, so only the disagree button
        // gets the white fill with a light grey stroke.
        shapeStyle.color = 0xFFFFFFFF;
        shapeStyle.strokeColor = Color.LTGRAY;
        shapeStyle.strokeWidth = 0.5F;
        btnDis.setBackground(ShapeDrawableUtils.createDrawable(context, shapeStyle));

        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.show();
        // The custom layout is placed into the dialog window after show().
        if (dialog.getWindow() != null)
            dialog.getWindow().setContentView(contentView);

        btnDis.setOnClickListener(v -> dialog.dismiss());
        btnAgree.setOnClickListener(v -> {
            dialog.dismiss();
            showLoading("导出中");
            export(ChangeSize_SelectPhotoActivity.this, uri, finalMin, finalMax, originByteArray, suffix);
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscription and the processor, then unregisters the receiver registered in
        // onCreate.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        if (compressor != null)
            compressor.dispose();

        unregisterReceiver(payReceiver);
    }

    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {

            //请求储存权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestStoragePermission();
                    }
                }, 500);
            } else {
                requestStoragePermission();
            }
        }
        // Cleared after every resume, so the check runs only on the first one.
        firstResume = false;
    }
}
