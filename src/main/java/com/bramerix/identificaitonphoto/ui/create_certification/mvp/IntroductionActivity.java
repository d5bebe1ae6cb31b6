/*
 * Shows the rules for the Spec passed under "KEY_SPEC_ID" next to a sample image and offers two
 * routes: the shot button opens CameraActivity with the same Spec, and the upload button opens the
 * album. An album result is read into bytes, scaled down and re-encoded when either side is 3072
 * px or more, previewed in sampleIcon, and sent to uploadImage. uploadImage follows the same
 * upload then beauty steps as CameraActivity. The static specIds list is passed to beauty
 * processing by both activities, and a PermissionRequestTask runs on the first resume only.
 */
package com.bramerix.identificaitonphoto.ui.create_certification.mvp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.idphoto.FairLevel;
import com.zalroren.http.bean.res.BeautyRes;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import app.info.AppInfo;
import app.base.lib.image.RoundTransformation;
import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.mvvm.model.BaseViewModel;
import common.util.LogUtil;
import base.util.ShapeDrawableUtils;
import app.databinding.IntroductionBinding;
import app.upload.EventReporter;
import app.cert.camera.IntroConfirmClickListener;
import app.cert.camera.IntroDismissListener;
import app.cert.camera.PermissionRequestTask;
import app.logout.LottieDialogFragment;
import app.photo.PhotoProcessor;
import com.kit.android.utils.ImageUtils;
import app.storage.AppStorage;
import modules.widgets.popup.PopupDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends BaseActivity {

    /**
     * A static, mutable list filled once in the static initializer; CameraActivity reads it as
     * well, so any change affects both screens.
     */
    public static List<Integer> specIds = new ArrayList<>();

    static {
        specIds.add(238);
        specIds.add(334);
    }

    public Spec spec;
    public boolean firstResume = true;
    public IntroductionBinding binding;
    public PhotoProcessor uploader;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public LottieDialogFragment loadingDialog;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // start() and the shot button both carry the Spec under this key; initData reads its name.
        spec = (Spec) getIntent().getSerializableExtra("KEY_SPEC_ID");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            PermissionRequestTask permissionRequestTask = new PermissionRequestTask(this);
            // Below Android Q the permission task is posted 500 ms later on the main looper; on Q
            // and later it runs at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                new Handler().postDelayed(permissionRequestTask, 500);
            } else {
                permissionRequestTask.run();
            }
        }
        // Cleared after every resume, so the permission task runs once per activity instance.
        firstResume = false;
    }

    @Override
    public void initData() {
        ShapeDrawableUtils.ShapeStyle uploadTextStyle = new ShapeDrawableUtils.ShapeStyle(6, 0xFFE1E8FF);
        binding.uploadText.setBackground(ShapeDrawableUtils.createDrawable(this, uploadTextStyle));
        // The same ShapeStyle is reused with a stronger blue for the shot button.
        uploadTextStyle.color = 0xFF2254F4;
        binding.shotText.setBackground(ShapeDrawableUtils.createDrawable(this, uploadTextStyle));

        // The sample icon is centre-cropped and rounded with RoundTransformation(6); the picked
        // image later gets the same treatment.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();
        options.transform(new RoundTransformation(6));
        Glide.with(this)
                .load(R.mipmap.iv_sample)
                .apply(options)
                .into(binding.sampleIcon);

        binding.titleText.setText(spec.getSpec_name());
        // Used here only by the loading dialog's back handler.
        disposables = new io.reactivex.disposables.CompositeDisposable();

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initObservers() {

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.uploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppInfo.openAlbum(IntroductionActivity.this);

            }
        });
        binding.shotText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntroductionActivity.this, CameraActivity.class);
                intent.putExtra("KEY_SPEC_ID", spec);
                IntroductionActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    public final void uploadImage(byte[] picture) {
        new EventReporter().reportButtonClick("click-upload image");
        // These views are hidden while the upload runs.
        binding.bottomLayout.setVisibility(View.INVISIBLE);
        binding.psText.setVisibility(View.INVISIBLE);
        if (uploader != null) {
            uploader.dispose();
        }
        uploader = new PhotoProcessor();
        uploader.uploadPic(System.currentTimeMillis() + ".jpg", picture, new PhotoProcessor.UploadCallback() {
            @Override
            public void onUploadSuccess() {
            }

            @Override
            public void onError(String tag) {
                // As in CameraActivity, "204" is the success tag; any other tag is a failed
                // upload.
                if (tag.equals("204")) {
                    // 上传成功后处理图片, 然后跳到编辑页面
                    new EventReporter().reportButtonClick("scan");
                    uploader.applyBeautyEffect(uploader.picKey, new FairLevel(), spec.spec_id, null, specIds, new PhotoProcessor.BeautyCallback() {
                        @Override
                        public void onBeautyResult(BeautyRes beautyRes) {
                            if (beautyRes.getResult() != null) {
                                CyneRexActivity.start(IntroductionActivity.this, beautyRes.getResult().beauty_intermediate_result, beautyRes.getResult().getImg_wm_url(), spec, uploader.picKey);
                                // Finished after starting the editor, so going back from there
                                // skips this screen.
                                IntroductionActivity.this.finish();
                            } else {
                                // A response without a result fails as an error does.
                                onError("制作失败");
                            }
                        }

                        @Override
                        public void onError(String tag) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            showHintDialog(IntroductionActivity.this, tag);
                        }
                    });
                } else {
                    Log.e(LogUtil.TAG, tag);
                    // The tag is only logged; the user sees the fixed "图片上传失败" message instead.
                    showHintDialog(IntroductionActivity.this, "图片上传失败");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploader != null) {
            uploader.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadingDialog = new LottieDialogFragment();
            loadingDialog.message = "AI人像识别处理中，请稍等…";
            loadingDialog.show(getSupportFragmentManager(), "introduction");
            loadingDialog.listener = new LottieDialogFragment.DialogActionListener() {
                @Override
                public void onBackPressed() {
                    if (uploader != null) {
                        uploader.dispose();
                    }
                    // Unlike CameraActivity, this disposes the container rather than clearing it.
                    disposables.dispose();
                    loadingDialog.dismiss();
                }
            };
            try {
                byte[] image = AppStorage.readUriBytes(this, data.getData());
                BitmapFactory.Options options = new BitmapFactory.Options();
    // 不去真的解析图片，只是获取图片的头部信息，包含宽高等
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, this call only fills outWidth and outHeight and
                // returns no bitmap.
                BitmapFactory.decodeByteArray(image, 0, image.length,options);
                // 图片过大时先按比例缩小再上传
                if (options.outWidth >= 3072 || options.outHeight >= 3072) {
                    Bitmap originBitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                    // The scale is the smaller of the two side ratios, capped at 0.8. Example: for
                    // 4000 by 3000, the ratios are 0.768 and 1.024, the smaller is 0.768, the cap
                    // leaves 0.768, and the output is 3072 by 2304.
                    float widthRatio = 3072f / options.outWidth;
                    float heightRatio = 3072f / options.outHeight;
                    widthRatio = widthRatio > heightRatio ? heightRatio : widthRatio;
                    // The 0.8 cap means an image with a side exactly 3072 still shrinks, to about
                    // 2458 on that side.
                    widthRatio = 0.8f > widthRatio ? widthRatio : 0.8f;
                    Bitmap scaledBitmap = ImageUtils.scaleBitmap(originBitmap, widthRatio);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Recompressed at JPEG quality 80, against 40 on the camera path.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    image = bos.toByteArray();
                    // The upload starts before the preview is loaded, and the preview shows the
                    // scaled bitmap rather than the encoded bytes.
                    uploadImage(image);
                    BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                    requestOptions.centerCrop();
                    requestOptions.transform(new RoundTransformation(6));
                    Glide.with(IntroductionActivity.this)
                            .load(scaledBitmap)
                            .apply(requestOptions)
                            .into(binding.sampleIcon);
                } else {
                    // Images under 3072 px on both sides are uploaded as read, with no decode or
                    // re-encode.
                    uploadImage(image);
                    BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
                    requestOptions.centerCrop();
                    requestOptions.transform(new RoundTransformation(6));
                    Glide.with(IntroductionActivity.this)
                            .asDrawable()
                            .load(image)
                            .apply(requestOptions)
                            .into(binding.sampleIcon);
                }
            } catch (Exception e) {
                // Any failure while reading, decoding or scaling the picked image is caught here.
                e.printStackTrace();
                // Nothing was uploaded: the loading dialog closes and the hint tells so.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                showHintDialog(IntroductionActivity.this, "图片读取失败");
            }
        }
        // A result code of 1 for request 1001 closes this screen too.
        if (requestCode == 1001 && resultCode == 1) {
            finish();
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animations are requested, transitions are played with none.
        super.overridePendingTransition(0, 0);
    }

    /**
     * Same popup as CameraActivity.showHintDialog, with IntroConfirmClickListener and
     * IntroDismissListener given this activity.
     */
    public static void showHintDialog(final IntroductionActivity activity,String msg) {
        View dialogView = View.inflate(activity, R.layout.popup_window_hint_fail_create_cert, null);
        final PopupDialog popupDialog = PopupDialog.create(activity, dialogView);
        popupDialog.setWidth(230, true);
        popupDialog.setHeight(300, true);
        ((TextView) dialogView.findViewById(R.id.tv_msg)).setText(msg);
        TextView okBtn = dialogView.findViewById(R.id.btn_ok);
        popupDialog.show(Gravity.CENTER);
        okBtn.setOnClickListener(new IntroConfirmClickListener(activity,popupDialog));
        popupDialog.dismissListener = new IntroDismissListener(activity);
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader stateEvent, Object extra) {

    }

    /**
     * Puts the Spec under the "KEY_SPEC_ID" key that onCreate reads back.
     */
    public static void start(Context context, Spec spec) {
        Intent intent = new Intent(context, IntroductionActivity.class);
        intent.putExtra("KEY_SPEC_ID", spec);
        context.startActivity(intent);
    }
}
