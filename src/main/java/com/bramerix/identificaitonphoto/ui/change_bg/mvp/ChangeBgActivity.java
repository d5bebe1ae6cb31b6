/*
 * Turns a chosen photo into a background-replaced preview and then into a paid order. On the first
 * onResume, once storage permission is confirmed, downloadOriginImage loads the photo as bytes
 * into ImageBytesTarget, which uploads it through a shared PhotoProcessor and writes originLength
 * and originScale back into public fields here. Once cutOutRes holds a result, refreshPreview
 * downloads the watermarked cut-out once and draws it over the colour picked in the swatch strip.
 * The OK button checks permission again, then goToPay opens PayActivity under request code 1000.
 * Payment results come back through onActivityResult and a receiver registered in onCreate for the
 * "BROADCAST_PAY" action.
 */
package com.bramerix.identificaitonphoto.ui.change_bg.mvp;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalroren.http.bean.res.CutOutRes;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.goods.GoodsBg;
import com.bramerix.identificaitonphoto.goods.GoodsSnapShot;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.image.RoundTransformation;
import base.util.ClickUtils;
import com.base.lib.util.ToastUtil;
import com.kit.android.utils.ImageUtils;
import app.navigation.AppNavigator;
import app.databinding.ChangeBgBinding;
import app.photo.CertConstants;
import app.photo.PhotoProcessor;
import app.task.PriceTask;
import app.task.SetupTask;
import app.ui.beauty.IndexSelectListener;
import app.ui.colorpicker.ColorPickerAdapter;
import app.ui.changebg.DialogCloseListener;
import app.ui.changebg.DismissListener;
import app.ui.changebg.PayReceiver;
import app.logout.LottieDialogFragment;
import app.order.list.OrderListFragment;
import modules.widgets.popup.PopupDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeBgActivity extends BaseActivity {
    /**
     * Watermarked cut-out as downloaded. It is null until the first refreshPreview download
     * finishes, and after that every colour change reuses it.
     */
    public Bitmap originBitmap;
    /**
     * Cut-out composited over the selected background, rebuilt on every refreshPreview call.
     */
    public Bitmap resultBitmap;
    public ChangeBgBinding binding;

    /**
     * Photo to process, read from the KEY_DATA_URI extra that ChangeBgSelectPhotoActivity fills
     * with the picked image.
     */
    public Uri dataUri;
    /**
     * Waiting dialog created in downloadOriginImage and dismissed only when the first preview has
     * been drawn.
     */
    public LottieDialogFragment progressDialog;
    /**
     * Index into both CertConstants.bgColorCodes and CertConstants.bgColorNames, so the two arrays must
     * stay the same length and order.
     */
    public int selectedIndex = initialIndex;

    public static final int initialIndex = 0;
    /**
     * Created lazily by ImageBytesTarget. It is disposed in onDestroy and when the waiting
     * dialog's back action fires, and the OK button needs its picKey to be non-null.
     */
    public PhotoProcessor uploader;
    /**
     * Gate for the whole screen: the preview and the OK button do nothing while this or its result
     * is null.
     */
    public CutOutRes cutOutRes;
    /**
     * Byte count of the photo as ImageBytesTarget received it, copied into the order snapshot.
     */
    public long originLength;
    /**
     * Default suffix; downloadOriginImage replaces it with the path's substring from the last dot,
     * so "/x/a.png" gives ".png", dot included.
     */
    public String originSuffix = "jpg";
    /**
     * Keyed by colour name from bgColorNames; each value is a JSON string that goToPay reads for
     * extendJson, money, type and id.
     */
    public ArrayMap<String, String> ordersByColor = new ArrayMap<>();
    /**
     * Either 1.0 or 0.5, set by ImageBytesTarget depending on whether the photo was halved before
     * upload.
     */
    public double originScale = 1.0;

   

    

    

    @Override
    public void initViews() {
        // This can be null if the extra is missing; downloadOriginImage passes it to both the path
        // lookup and Glide.
        dataUri = getIntent().getParcelableExtra("KEY_DATA_URI");

        //颜色选择
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The constructor asked for VERTICAL; this overrides it, so the colour swatches scroll
        // sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.colorList.setLayoutManager(layoutManager);
        ColorPickerAdapter adapter = new ColorPickerAdapter();
        // 8 is only the starting capacity; the loop copies every entry of bgColorCodes in order,
        // so a swatch position equals its index in that array.
        ArrayList<Integer> colorList = new ArrayList<>(8);
        for (int i = 0; i < CertConstants.bgColorCodes.length; i += 1) {
            colorList.add(CertConstants.bgColorCodes[i]);
        }
        adapter.setNewData(colorList);
        // Because positions match bgColorCodes, the index from a tap can be stored directly and
        // used by refreshPreview and goToPay.
        adapter.colorListener = new IndexSelectListener() {
            @Override
            public void select(int index) {
                selectedIndex = index;
                refreshPreview();
            }
        };
        binding.colorList.setAdapter(adapter);


        //确定
        TextView v = binding.okText;
        // mutate() gives this button its own drawable state, so the radius and colour set below do
        // not change other views that share common_shape.
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.common_shape).mutate();
        //圆角
        final float cornerRadius = ImageUtils.dp2px(this, 3);
        gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setColor(0xff2254f4);
        // A zero-width stroke and a zero intrinsic size leave only the fill, and the background
        // stretches to the button's bounds.
        gradientDrawable.setStroke(ImageUtils.dp2px(this, 0), Color.TRANSPARENT);
        gradientDrawable.setSize(ImageUtils.dp2px(this, 0), ImageUtils.dp2px(this, 0));
        v.setBackground(gradientDrawable);
    }

    @Override
    public void initData() {

    }

    /**
     * 监听
     */
    @Override
    public void initListeners() {
        // Same list as onResume; it is checked again on every OK tap, because permission can be
        // revoked while the screen is open.
        String[] PERMISSION_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick reports are dropped, so a double tap cannot
                // open two payment screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Paying needs a finished cut-out and an uploaded picture key; until then the
                // button silently does nothing.
                if (cutOutRes == null || cutOutRes.getResult() == null || uploader == null || uploader.picKey == null) return;
                boolean granted = true;
                // A single denied permission is enough to stop and ask again under request code
                // 1002; onActivityResult continues to goToPay from there.
                for (String permission : PERMISSION_STORAGE) {
                    if (ContextCompat.checkSelfPermission(ChangeBgActivity.this, permission) == PackageManager.PERMISSION_DENIED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    goToPay();
                } else {
                    //请求读写相应权限
                    PermissionsActivity.request(ChangeBgActivity.this, 0, 1002, PERMISSION_STORAGE);
                }

            }
        });
        //退出
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    /**
     * Makes the permission check and the download run only on the first onResume.
     */
    public boolean needPermissionCheck = true;

    @Override
    public void onResume() {
        super.onResume();
        if (needPermissionCheck) {
            String[] PERMISSION_STORAGE = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            boolean granted = true;
            for (String permission : PERMISSION_STORAGE) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    granted = false;
                    break;
                }
            }
            //动态申请
            if (granted) {
                //已请求权限，开始下载图片到裁剪器
                downloadOriginImage();
            } else {
                //需要进行权限请求
                PermissionsActivity.request(this, 0, 1001, PERMISSION_STORAGE);
            }
        }

        // Cleared whether or not permission was granted, so returning from PermissionsActivity,
        // LoginActivity or PayActivity never restarts the upload.
        needPermissionCheck = false;
    }

    /**
     * Builds a new ARGB_8888 bitmap the size of the input, fills it with a top-to-bottom gradient
     * from bgColor1 to bgColor2, then draws the input at (0,0). Transparent pixels of the cut-out
     * therefore show the gradient, and the input bitmap is left unchanged.
     */
    public Bitmap addGradientBg(Bitmap originBitmap, int bgColor1, int bgColor2) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //在Bitmap上创建画布
        Canvas bitmapCanvas = new Canvas(bitmap);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {bgColor1, bgColor2});
        //在画布上绘制纯色矩形作为背景
        gradientDrawable.setBounds(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        gradientDrawable.draw(bitmapCanvas);
        //把原图绘制上去
        bitmapCanvas.drawBitmap(originBitmap, 0, 0, paint);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any upload still running so its callback does not reach a destroyed activity.
        if (uploader != null) uploader.dispose();//取消请求
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(payReceiver);
    }

    /**
     * The first call downloads the watermarked cut-out and caches it in originBitmap. Later calls
     * only recolour the cached bitmap.
     */
    public void refreshPreview() {
        // Colour taps before the cut-out exists only change selectedIndex, and the first draw then
        // uses that value.
        if (cutOutRes != null && cutOutRes.getResult() != null) {
            if (originBitmap == null) {
                // The download is asynchronous; selectedIndex is read inside the callback, so a
                // colour picked while waiting is honoured.
                RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
                builder.load(cutOutRes.getResult().getImg_wm_url());
                builder.into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        originBitmap = resource;
                        //添加背景，获取最终展示图
                        int bg1 = CertConstants.bgColorCodes[selectedIndex];
                        int bg2 = CertConstants.bgColorCodes[selectedIndex];
                        resultBitmap = addGradientBg(originBitmap, bg1, bg2);
                        // 设置 Glide ，带圆角
                        //请求配置
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.centerCrop();
                        //设置圆角
                        requestOptions.transform(new RoundTransformation(ChangeBgActivity.this, ImageUtils.dp2px(ChangeBgActivity.this, 6f), 0));
                        //开始加载图片
                        Glide.with(ChangeBgActivity.this).load(resultBitmap)
                                .apply(requestOptions)
                                .into(binding.certImage);
                        //关闭等待对话框
                        if(progressDialog != null ) progressDialog.dismiss();
                    }
                });
            } else {
                //添加背景，获取最终展示图
                int bg1 = CertConstants.bgColorCodes[selectedIndex];
                int bg2 = CertConstants.bgColorCodes[selectedIndex];
                // Later colour changes recolour the cached cut-out without any network request.
                resultBitmap = addGradientBg(originBitmap, bg1, bg2);
                // 设置 Glide
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop();
                //设置圆角
                requestOptions.transform(new RoundTransformation(ChangeBgActivity.this, ImageUtils.dp2px(this, 6f), 0));
                //开始加载图片
                Glide.with(ChangeBgActivity.this).load(resultBitmap)
                        .apply(requestOptions)
                        .into(binding.certImage);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the PayActivity result. Navigation and finish happen only when KEY_PAY_RESULT,
        // which defaults to -3 when absent, equals RESULT_OK, but paySucceeded is set for every
        // RESULT_OK return.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            int payResult =  data.getIntExtra("KEY_PAY_RESULT", -3);
            if (payResult == Activity.RESULT_OK) { //支付成功
                AppNavigator.afterPaySucceeded();
                finish();// 关闭当前
            }
            OrderListFragment.paySucceeded = true;
        }
        if (requestCode == 1001) {
        	// Runs whatever PermissionsActivity answered; only onResume and this branch start the
        	// download.
        	downloadOriginImage();
        }
        if (requestCode == 1002) {
            // Only result code 0 continues to payment; any other value shows the
            // storage-permission toast.
            if (resultCode == 0) {
            	goToPay();
            } else {
                ToastUtil.show(this, "需要存储权限才能保存照片哦！，", Toast.LENGTH_LONG);
            }
        }
    }

    public final void downloadOriginImage() {
        // A fresh dialog is created on each call and stored, so refreshPreview dismisses the
        // latest one.
        progressDialog = new LottieDialogFragment();
        progressDialog.message = "正在制作，请稍等...";
        progressDialog.show(getSupportFragmentManager(), "ai");
        progressDialog.listener = new LottieDialogFragment.DialogActionListener() {
            @Override
            public void onBackPressed() {
                // Backing out of the waiting dialog cancels the upload and leaves the screen
                // rather than staying on an empty preview.
                if (uploader != null) uploader.dispose();//取消请求
                // 关闭当前界面
                finish();
            }
        };

        String realPath = ImageUtils.getPathFromUri(this, dataUri);
        // An empty path, or a path with no dot, keeps the default suffix.
        if (!TextUtils.isEmpty(realPath) && realPath.lastIndexOf(".") >= 0) {
            originSuffix = realPath.substring(realPath.lastIndexOf(".")); //取得扩展名
        }
        //加载图片
        RequestBuilder<byte[]> builder = Glide.with(this).as(byte[].class);
        builder.load(dataUri);
        builder.into(new ImageBytesTarget(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned first because every later method reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_bg);
        initWindow();
        initialize();
        //设置支付结果广播的接收者
        payReceiver = new PayReceiver(this);
        //注册支付广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_PAY");
        //注册广播
        registerReceiver(payReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Login comes first. A colour that already has an entry in ordersByColor reopens that order. Any
     * other colour builds a new snapshot priced as type 2, and every path reports back under
     * request code 1000.
     */
    public final void goToPay() {
        // When login is needed, the user is sent to LoginActivity and must tap OK again
        // afterwards; nothing is queued.
        if (SetupTask.needLogin()) {
            ToastUtil.show(this, "需要登录", Toast.LENGTH_SHORT);
            LoginActivity.start(this);
            return;
        }
        if (cutOutRes == null) return;
        // A stored order for this colour is reopened with its own money, type and id. A missing
        // key throws JSONException, which is only printed, so no payment screen opens.
        if (ordersByColor.containsKey(CertConstants.bgColorNames[selectedIndex])) {
            try {
                JSONObject item = new JSONObject(ordersByColor.get(CertConstants.bgColorNames[selectedIndex]));
                GoodsSnapShot goodsSnapShot = new Gson().fromJson(item.getString("extendJson"), GoodsSnapShot.class);
                PayActivity.startRepay(this, item.getDouble("money"), item.getString("extendJson"), goodsSnapShot.getGoodsName(), goodsSnapShot.getGoodsOutlineText(), item.getInt("type"), 1000, item.getLong("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        //背景商品快照
        GoodsBg goodsSnapShot = new GoodsBg();
        goodsSnapShot.setFile_name(cutOutRes.getResult().getFile_name());
        goodsSnapShot.setImg_wm_url(cutOutRes.getResult().getImg_wm_url());
        goodsSnapShot.setBgColor(CertConstants.bgColorCodes[selectedIndex]);
        goodsSnapShot.setBgColorName(CertConstants.bgColorNames[selectedIndex]);
        goodsSnapShot.setGoodsName("一键换背景");
        goodsSnapShot.setGoodsOutlineText("背景：" + CertConstants.bgColorNames[selectedIndex]);
        goodsSnapShot.addKeyValue("背景", CertConstants.bgColorNames[selectedIndex]);
        //长度信息
        goodsSnapShot.setOriginLen(originLength);
        goodsSnapShot.setOriginSuffix(originSuffix);
        goodsSnapShot.setOrginScale(originScale);
        //图片文件码
        goodsSnapShot.setCutPicCode("1850f729c27a6385a4da5905e6e5f6513ddcf574");
        //开始支付流程
        PayActivity.start(this, PriceTask.priceOf(2), new Gson().toJson(goodsSnapShot), goodsSnapShot.getGoodsName(), goodsSnapShot.getGoodsOutlineText(), 2,
                1000);
    }

    /**
     * Shows a centred popup with the given message; its OK button closes it through
     * DialogCloseListener, and DismissListener receives the activity when it is dismissed.
     */
    public static void showHintDialog(ChangeBgActivity activity, String message) {
        View popupView = View.inflate(activity, R.layout.popup_window_hint_fail_create_cert, null);
        PopupDialog popupWindow = PopupDialog.create(activity, popupView);
        popupWindow.setWidth(230, true);
        popupWindow.setHeight(300, true);
        //显示内容
        ((TextView)popupView.findViewById(R.id.tv_msg)).setText(message);
        //显示按钮
        TextView okView = popupView.findViewById(R.id.btn_ok);
        //设置位置
        popupWindow.show(Gravity.CENTER);
        //添加点击事件
        okView.setOnClickListener(new DialogCloseListener(activity, popupWindow));
        //关闭监听
        popupWindow.dismissListener = new DismissListener(activity);
    }


    /**
     * Created and registered in onCreate; onDestroy unregisters it.
     */
    public BroadcastReceiver payReceiver;
}
