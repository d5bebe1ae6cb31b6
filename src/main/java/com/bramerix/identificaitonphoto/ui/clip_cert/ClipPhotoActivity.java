/*
 * Shows a photo chosen earlier inside a crop frame sized for an ID-photo spec, lets the user
 * search the spec list, then crops, rescales and uploads the framed area as a JPEG. After the
 * first layout, initViews builds the spec list and shows spec 0. showSpec turns the view size and
 * the spec's pixel size into a display scale and frame insets, and loads the image with zoom
 * limits that make it cover the frame. The save button checks storage permissions before
 * cropAndSave, which uses the scale stored by showSpec to bring the crop back to spec pixels.
 * specs is null while the full SpecTable.specs list is in use and holds search results otherwise.
 */
package com.bramerix.identificaitonphoto.ui.clip_cert;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.bramerix.identificaitonphoto.widget.ClipImageView;
import com.bramerix.identificaitonphoto.widget.ClipView;

import app.base.lib.mvvm.model.BaseViewModel;
import app.base.lib.mvvm.view.BaseActivity;
import com.base.lib.util.ToastUtil;
import com.kit.android.utils.ImageUtils;
import app.navigation.AppNavigator;
import app.photo.PhotoProcessor;
import app.photo.SpecTable;
import app.databinding.ClipPhotoBinding;
import app.task.SetupTask;
import app.clip.ui.SpecTableProvider;
import app.clip.ui.ClipResultListener;
import app.clip.ui.FieldSpecProvider;
import app.clip.ui.PayReceiver;
import app.clip.ui.spec.SpecAdapter;
import app.order.list.OrderListFragment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ClipPhotoActivity extends BaseActivity {

    public ClipPhotoBinding binding;
    /**
     * Null means showSpec reads SpecTable.specs; after a search with results it holds a copy of
     * the matches.
     */
    public List<Spec> specs;
    public Uri imageUri;
    public ArrayMap<String, String> params = new ArrayMap<>();
    public static final int defaultIndex = 0;    // 默认使用第0个
    /**
     * Reset to defaultIndex each time the list is rebuilt or filtered.
     */
    public int selectedIndex;
    /**
     * Registered in onCreate for the "BROADCAST_PAY" action and unregistered in onDestroy.
     */
    public BroadcastReceiver payReceiver;
    /**
     * Created on the first save, reused for later saves, and disposed in onDestroy.
     */
    public PhotoProcessor uploader;

    @Override
    public void initViews() {
        imageUri = getIntent().getParcelableExtra("KEY_DATA_URI");

        EditText searchEdit = binding.searchEdit;
        // 圆角框
        GradientDrawable gradientDrawable = (GradientDrawable) this.getResources().getDrawable(R.drawable.common_shape);
        // Drawables from the same resource share state; mutate() keeps the corner, colour and
        // stroke changes on this instance, so the second copy loaded for saveText starts
        // unchanged.
        gradientDrawable.mutate();

        gradientDrawable.setCornerRadius(ImageUtils.dp2px(this, 6));
        //指定充满颜色
        gradientDrawable.setColor(Color.TRANSPARENT);
        //容器的边框粗细和颜色
        gradientDrawable.setStroke(ImageUtils.dp2px(this, 0.5f), Color.parseColor("#e5e5e5"));
        //容器宽高
        gradientDrawable.setSize(ImageUtils.dp2px(this, 0), ImageUtils.dp2px(this, 0));
        searchEdit.setBackground(gradientDrawable);

        TextView saveText = binding.saveText;
        GradientDrawable saveBackground = (GradientDrawable) this.getResources().getDrawable(R.drawable.common_shape);
        saveBackground.mutate();

        saveBackground.setCornerRadius(ImageUtils.dp2px(this, 3));
        //指定充满颜色
        saveBackground.setColor(Color.parseColor("#2254F4"));
        //容器的边框粗细和颜色
        saveBackground.setStroke(ImageUtils.dp2px(this, 0), Color.TRANSPARENT);
        //容器宽高
        saveBackground.setSize(ImageUtils.dp2px(this, 0), ImageUtils.dp2px(this, 0));
        saveText.setBackground(saveBackground);
        // 默认选中第0个
        binding.certLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setupSpecList(ClipPhotoActivity.this);
                selectedIndex = defaultIndex;
                // 展示规格
                showSpec(defaultIndex, true);
                binding.photoView.setEnabled(false);
                binding.clipView.setMaskColor(0x33000000);
                // Removing the listener makes this run once; otherwise each layout pass would
                // rebuild the list and reset the selection.
                binding.certLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 建立证件照片规格列表
     */
    public static void setupSpecList(ClipPhotoActivity activity) {
        // Clearing specs makes showSpec fall back to the full SpecTable.specs list.
        activity.specs = null;
        SpecAdapter adapter = new SpecAdapter();
        adapter.provider = new SpecTableProvider(activity);
        adapter.loadSpecs();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // This replaces the constructor's vertical orientation, so the spec list scrolls
        // horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity.binding.listView.setLayoutManager(linearLayoutManager);
        activity.binding.listView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检测权限，再执行下一步
                boolean lacksPermission = false;
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                for (String permission : PERMISSIONS) {
                    if (ContextCompat.checkSelfPermission(ClipPhotoActivity.this, permission) == PackageManager.PERMISSION_DENIED) {
                        lacksPermission = true;
                        break;
                    }
                }
                if (lacksPermission) {
                    PermissionsActivity.startForResult(
                            ClipPhotoActivity.this,
                            0,
                            1001,
                            PERMISSIONS
                    );
                } else {
                    cropAndSave();
                }

            }
        });
        binding.searchText.setOnClickListener(new View.OnClickListener() {
            // Remembers the last searched keyword so a second tap with the same text returns
            // early.
            private String lastKeyword;

            @Override
            public void onClick(View v) {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                // Text that is blank after trimming does nothing here; the text watcher below
                // restores the full list instead.
                if (binding.searchEdit.getText().toString().trim().length() <= 0) {
                    return;
                }

                String keyword = binding.searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    lastKeyword = null;
                    // 还原
                    setupSpecList(ClipPhotoActivity.this);
                    selectedIndex = defaultIndex;
                    selectSpec(ClipPhotoActivity.this, defaultIndex);
                } else {
                    // Clearing the box restored the full table (specs null), so the last keyword
                    // is searched again.
                    if (specs == null) lastKeyword = null;
                    if (keyword.equals(lastKeyword)) {
                        return;
                    }
                    lastKeyword = keyword;
                    showLoading("搜索中");
                    // The filter runs on the click thread between showLoading and hideLoading.
                    List<Spec> matchingSpecs = SetupTask.filterSpecs(keyword);

                    // With no matches the current list and selection stay as they are.
                    if (matchingSpecs.size() <= 0) {
                        ToastUtil.show(ClipPhotoActivity.this, "没有结果", Toast.LENGTH_SHORT);
                        hideLoading();
                    } else {
                        specs = new ArrayList<>();
                        specs.addAll(matchingSpecs);
                        ToastUtil.show(ClipPhotoActivity.this, "搜索成功", Toast.LENGTH_SHORT);
                        SpecAdapter adapter = new SpecAdapter();
                        adapter.provider = new FieldSpecProvider(ClipPhotoActivity.this);
                        adapter.loadSpecs();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClipPhotoActivity.this, LinearLayoutManager.VERTICAL, false);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        binding.listView.setLayoutManager(linearLayoutManager);
                        binding.listView.setAdapter(adapter);
                        hideLoading();
                        selectedIndex = defaultIndex;
                        selectSpec(ClipPhotoActivity.this, defaultIndex);
                    }
                }

            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each edit that leaves the box blank or whitespace-only
                // rebuilds the full list and selects spec 0 again.
                if (s.toString().trim().equals("")) {
                    // 还原
                    setupSpecList(ClipPhotoActivity.this);
                    selectedIndex = defaultIndex;
                    selectSpec(ClipPhotoActivity.this, defaultIndex);
                }
            }
        });
    }


    @Override
    public void onLoadFinished(androidx.loader.content.Loader event, Object data) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    /**
     * 切换当前选择
     *
     * @param index
     */
    public static void selectSpec(ClipPhotoActivity activity, int index) {
        activity.showSpec(index, false);
        activity.binding.photoView.fitImageToClip();
    }

    /**
     * Display pixels per spec pixel, set by showSpec and used by cropAndSave to scale the crop
     * back down.
     */
    public double scale = 1;


    /**
     * 展示规格
     *
     * @param index
     */
    public final void showSpec(int index, boolean init) {

        // An index past the end of the current search results returns without changing anything.
        if (specs != null && specs.size() <= index) {
            return;
        }

        binding.specDetailText.setText(new StringBuilder("当前规格：")
                .append((specs == null ? SpecTable.specs : specs).get(index).getSpec_name())
                .append("      大小：")
                .append((specs == null ? SpecTable.specs : specs).get(index).getFileSize())
                .toString()
        );

        int specW = (specs == null ? SpecTable.specs : specs).get(index).getWidth_px();
        int specH = (specs == null ? SpecTable.specs : specs).get(index).getHeight_px();

        binding.clipView.setHorizontalText(specW + "px");
        binding.clipView.setVerticalText(specH + "px");
        // 计算裁剪比例
        int w = binding.photoView.getWidth();
        int h = binding.photoView.getHeight();
        // Rounds the scale down to a multiple of 0.5 so the frame fills at most 85% of the view.
        // Example: w=1080, specW=295 gives 918/295=3.11, /0.5=6.22, truncated to 6, /2=3.0.
        float scaleW = (int) (w * 0.85f / specW / 0.5f) / 2f;
        float scaleH = (int) (h * 0.85f / specH / 0.5f) / 2f;
        float scale;
        // The smaller of the two scales keeps both frame sides inside the view.
        scale = scaleW < scaleH ? scaleW : scaleH;
        this.scale = scale;

        // With scale 3.0 and a 295x413 spec the frame is 885x1239. In a 1080x1500 view that leaves
        // insets dX=97 and dY=130.
        int clipW = (int) (specW * scale);
        int clipH = (int) (specH * scale);
        int dX = (w - clipW) / 2;
        int dY = (h - clipH) / 2;
        // The overlay's insets are set through static setters and the photo view gets the same
        // values, so the drawn frame and the image's clip area line up.
        ClipView.setBorderDistance(dX);
        ClipView.setBorderDistanceVertical(dY);

        binding.photoView.setBorderDistance(dX);
        binding.photoView.setBorderDistanceVertical(dY);


        binding.clipView.requestLayout();


        // Called when Glide delivers the bitmap. The image is loaded from imageUri again on every
        // showSpec call.
        SimpleTarget<Bitmap> imageDataTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = resource;

                if (init) {
                    // 加载原图尺寸
                    binding.specDetailText.setText(new StringBuilder("原图像素：")
                            .append(bitmap.getWidth())
                            .append("x")
                            .append(bitmap.getHeight())
                            .append("px").toString());
                }
                // 提供进入裁剪后适应裁剪尺寸的策略
                float scaleW = 1f;
                float scaleH = 1f;
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();


                // The four branches cover each case of width and height against the frame once,
                // and pick a minimum zoom that lets the image cover the frame.
                if (bitmapWidth >= clipW) {
                    if (bitmapHeight >= clipH) {
                        scaleW = clipW * 1f / bitmapWidth;
                        scaleH = clipH * 1f / bitmapHeight;
                        // 缩小
                        scaleW = scaleW > scaleH ? scaleW : scaleH;
                    }
                }
                if (bitmapWidth >= clipW) {
                    if (bitmapHeight < clipH) {
                        scaleW = clipH * 1f / bitmapHeight;
                        scaleH = 1f;
                        // 放大
                    }
                }
                if (bitmapWidth < clipW) {
                    if (bitmapHeight < clipH) {
                        // 谁放大的多就使用谁放大的比例
                        scaleW = clipW * 1f / bitmapWidth;
                        scaleH = clipH * 1f / bitmapHeight;
                        // Both sides are smaller, so the larger enlargement ratio is used to cover
                        // both.
                        scaleW = scaleW > scaleH ? scaleW : scaleH;
                    }
                }

                if (bitmapWidth < clipW) {
                    if (bitmapHeight >= clipH) {
                        scaleW = clipW * 1f / bitmapWidth;
                        scaleH = 1f;
                        // 放大
                    }
                }
                // The middle and maximum zoom are fixed multiples (1.5x and 2x) of the minimum
                // zoom.
                binding.photoView.setMinScale(scaleW);
                binding.photoView.setMidScale(scaleW * 1.5f);
                binding.photoView.setMaxScale(scaleW * 2f);
                binding.photoView.setImageBitmap(bitmap);
            }
        };

        // Glide.with(activity) ties the request to this activity's lifecycle.
        RequestManager requestManager = Glide.with(this);
        requestManager.asBitmap().load(imageUri).into(imageDataTarget);

    }


    public final void cropAndSave() {
        // 执行保存操作，并调用接口上传,用户需要登录才能操作
        if (SetupTask.needLogin()) {
            ToastUtil.show(ClipPhotoActivity.this, "需要登录", Toast.LENGTH_SHORT);
            LoginActivity.start(this);
            return;
        }
        // 截取中间部分的像素，用户设置的 + 选区边框的
        Bitmap bitmap = Bitmap.createBitmap(binding.photoView.getWidth(), binding.photoView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.photoView.draw(canvas);

        // Cuts the centred clipWidth x clipHeight rectangle, which matches the insets showSpec
        // set.
        Bitmap clipBitmap = Bitmap.createBitmap(bitmap,
                (binding.photoView.getWidth() - binding.photoView.clipWidth) / 2, (binding.photoView.getHeight() - binding.photoView.clipHeight) / 2,
                binding.photoView.clipWidth, binding.photoView.clipHeight
        );

        Matrix matrix = new Matrix();
        // Undoes the display scale so the output has the spec's pixel size. Example: an 885x1239
        // crop at scale 3.0 becomes 295x413.
        matrix.preScale((float) (1.0f / scale), (float) (1.0f / scale));

        // The final true turns on bilinear filtering while resizing.
        Bitmap resizeBitmap = Bitmap.createBitmap(clipBitmap, 0, 0, clipBitmap.getWidth(),
                clipBitmap.getHeight(), matrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100; the encoded bytes are what gets uploaded.
        resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        showLoading("生成中");

        // The file name is the current time in milliseconds plus ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        if (uploader == null) {
            uploader = new PhotoProcessor();
        }
        // The loading dialog shown above stays up until the result listener is called.
        uploader.uploadPic(fileName, byteArray, new ClipResultListener(this));
    }

    /**
     * The upload has answered: the "生成中" dialog goes.
     */
    public void finishClip() {
        hideLoading();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A payment result only counts when the screen returned RESULT_OK and its "KEY_PAY_RESULT"
        // extra equals RESULT_OK. A missing extra reads as -3, which is not RESULT_OK.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data.getIntExtra("KEY_PAY_RESULT", -3) == RESULT_OK) {
                AppNavigator.afterPaySucceeded();
                finish();
            }

            // 通知
            OrderListFragment.paySucceeded = true;
        }
        // 1001 is the request code passed to PermissionsActivity.startForResult in the save
        // handler. Result code 0 retries the save; any other code shows a toast.
        if (requestCode == 1001) {
            if (resultCode == 0) {
                cropAndSave();
            } else {
                ToastUtil.show(ClipPhotoActivity.this, "需要存储权限才能保存照片哦！", Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clip_photo);
        initialize();
        payReceiver = new PayReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_PAY");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(payReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploader != null) {
            uploader.dispose();
        }
        unregisterReceiver(payReceiver);
    }
}
