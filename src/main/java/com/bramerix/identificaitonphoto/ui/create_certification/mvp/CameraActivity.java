/*
 * Runs the capture flow for the Spec passed under "KEY_SPEC_ID". onResume starts the preview once
 * storage and camera permission are granted, or asks for them a single time. A shutter press or an
 * album result becomes JPEG bytes that uploadImage hands to a fresh PhotoProcessor. An upload tag
 * of "204" leads to beauty processing with IntroductionActivity.specIds, while any other tag or a
 * failed beauty call dismisses the loading dialog and shows showHintDialog. The taking flag, the
 * disposables container and the current uploader are shared by the shutter handler, the loading
 * dialog's back handler and onDestroy, which cancel pending work through them.
 */
package com.bramerix.identificaitonphoto.ui.create_certification.mvp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.google.android.cameraview.CameraView;
import com.idphoto.FairLevel;
import com.zalroren.http.bean.res.BeautyRes;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import app.info.AppInfo;
import lib.base.core.log.ErrorLogger;
import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.mvvm.model.BaseViewModel;
import base.util.ClickUtils;
import common.util.LogUtil;
import base.util.ShapeDrawableUtils;
import com.base.lib.util.ToastUtil;
import app.navigation.AppNavigator;
import app.databinding.CameraScreenBinding;
import app.upload.EventReporter;
import app.cert.camera.CameraBooleanConsumer;
import app.cert.camera.CameraDismissListener;
import app.cert.camera.CameraErrorConsumer;
import app.cert.camera.DialogConfirmClickListener;
import app.logout.LottieDialogFragment;
import app.photo.PhotoProcessor;
import com.kit.android.utils.ImageUtils;
import app.storage.AppStorage;
import modules.widgets.popup.PopupDialog;

import androidx.databinding.DataBindingUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Portrait camera screen for one Spec. It takes a photo or accepts a picked image, uploads it,
 * runs beauty processing and opens CyneRexActivity with the result.
 */
public class CameraActivity extends BaseActivity {
    public static final String TAG = CameraActivity.class.getSimpleName();
    public CameraScreenBinding binding;
    public Spec spec;
    /**
     * Uploader for the current image; uploadImage replaces it on each call, and it is disposed on
     * back press and in onDestroy.
     */
    public PhotoProcessor uploader;
    /**
     * Created in initData and set to null in onDestroy, so onResume checks for null before adding
     * a subscription.
     */
    public CompositeDisposable disposables;
    /**
     * The most recent loading dialog; each capture or album result creates a new one and
     * overwrites this field.
     */
    public LottieDialogFragment loadingDialog;
    /**
     * Set by the shutter click and cleared when the capture's map step ends or the loading dialog
     * is backed out of, so only one takePicture is outstanding.
     */
    public boolean taking=false;
    /**
     * Limits the permission request to one per activity instance; later resumes only start the
     * preview if everything is already granted.
     */
    public boolean shouldRequestPermission = true;
    /**
     * Set false by an album result so the resume that follows skips the permission check and
     * preview start; onResume resets it to true every time.
     */
    public boolean checkPermissionOnResume = true;

    /**
     * 动态提示文字
     */
    public List<String> tips = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);
        // IntroductionActivity puts the Spec under this key; initData reads spec's name, so the
        // extra has to be present.
        spec = (Spec) getIntent().getSerializableExtra("KEY_SPEC_ID");
        initialize();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (checkPermissionOnResume) {
            RxPermissions permissions = new RxPermissions(this);
            // All three permissions must be granted before the preview starts; if any one is
            // missing, the flow falls through to the one-time request.
            if (permissions.isGranted("android.permission.READ_EXTERNAL_STORAGE")
                    && permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
                    && permissions.isGranted("android.permission.CAMERA")) {
                binding.cameraView.start();
            } else if (shouldRequestPermission) {
                // Cleared before requesting, so the resume that happens after the system
                // permission dialog closes does not request again.
                shouldRequestPermission = false;
                Disposable disposable = permissions.request("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(new CameraBooleanConsumer(this), new CameraErrorConsumer(this));
                if (disposables != null) {
                    disposables.add(disposable);
                }
            }
        }
        // Reset here so that only the single resume straight after an album pick is skipped.
        checkPermissionOnResume = true;
    }

    /**
     * Empty hook, reached only through createViewModel.
     */
    public void onPreviewReady() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        // Nulled after disposing, so a late onResume does not add to a disposed container.
        disposables = null;
        if (uploader != null) {
            uploader.dispose();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image at data.getData() is read whole and uploaded as it is, without the
        // rotation, mirroring or JPEG recompression applied to captured frames.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            checkPermissionOnResume = false;
            loadingDialog = new LottieDialogFragment();
            loadingDialog.message = "AI人像识别处理中，请稍等…";
            loadingDialog.show(getSupportFragmentManager(), "cameraactivity");
            // Backing out cancels the upload, clears pending work and rearms the shutter; unlike
            // the capture path, it does not restart the preview.
            loadingDialog.listener = new LottieDialogFragment.DialogActionListener() {
                @Override
                public void onBackPressed() {
                    if (uploader != null) {
                        uploader.dispose();
                    }
                    disposables.clear();
                    loadingDialog.dismiss();
                    taking = false;
                }
            };
            byte[] image = AppStorage.readUriBytes(this, data.getData());
            uploadImage(image);
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // Returns no view model; the only side effect is the empty onPreviewReady hook.
        onPreviewReady();
        return null;
    }

    @Override
    public void initData() {
        /**
         * 已选规则
         */
        ShapeDrawableUtils.ShapeStyle specNameStyle = new ShapeDrawableUtils.ShapeStyle(6, 0x55FFFFFF);
        binding.specTitle.setBackground(ShapeDrawableUtils.createDrawable(this, specNameStyle));
        binding.specTitle.setText(new StringBuilder("已选规则：").append(spec.getSpec_name()).toString());

        // 注册相机回调
        binding.cameraView.addCallback(cameraListener);
        // Must exist before the first capture, because the capture observer adds its subscription
        // here.
        disposables = new CompositeDisposable();

        /**
         * 人像相机动态提示
         */
        tips.add("请站在白色背景墙拍摄");
        tips.add("请参考人形辅助线");
        tips.add("建议邀请他人辅助拍摄");
        tips.add("请选择光线充足的地方拍摄");
        tips.add("请避免衣服颜色与墙面颜色相近");
        // Each view the switcher creates is a centred white text view at size 12 that fills its
        // parent.
        binding.specSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(CameraActivity.this);
                textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                textView.setTextSize(12);
                textView.setTextColor(0xFFFFFFFF);
                return textView;
            }
        });
        binding.specSwitcher.setCurrentText(tips.get(0));
        // The same ShapeStyle is reused with a darker colour for the tips switcher background.
        specNameStyle.color = 0xAA1A1A1A;
        binding.specSwitcher.setBackground(ShapeDrawableUtils.createDrawable(this, specNameStyle));
    }

    /**
     * Receives the camera's frames. takeOrGallery picks the processing branch, facing decides the
     * mirroring, and degree is the rotation applied before encoding.
     */
    public CameraView.Callback cameraListener = new CameraView.Callback() {
        @Override
        public void onPictureTaken(final CameraView cameraView, byte[] data, final int takeOrGallery, int facing, int degree) {
            // Paired with the "end" log in the map step, so the two timestamps bracket the decode
            // and encode work.
            Log.e("tag", System.currentTimeMillis() + "start");
            loadingDialog = new LottieDialogFragment();
            loadingDialog.message = "AI人像识别处理中，请稍等…";
            loadingDialog.show(getSupportFragmentManager(), "cameraactivity");
            // Backing out of this dialog also restarts the preview that was stopped below.
            loadingDialog.listener = new LottieDialogFragment.DialogActionListener() {
                @Override
                public void onBackPressed() {
                    disposables.clear();
                    if (uploader != null) {
                        uploader.dispose();
                    }
                    loadingDialog.dismiss();
                    binding.cameraView.start();
                    taking = false;
                }
            };
            // With takeOrGallery 1 this call is deferred by 1200 ms on the current thread's
            // looper. The processing below starts without waiting for it.
            if (takeOrGallery == 1) {
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.cameraView.stop();
                    }
                }, 1200);
            } else {
                binding.cameraView.stop();
            }
            // Observable.just(0) carries no data; it only moves the decode, rotate and encode work
            // onto the io scheduler and delivers the bytes on the main thread.
            Observable.just(0).map(new Function<Object, byte[]>() {
                @Override
                public byte[] apply(Object o) {
                    byte[] finalPicture = null;
                    Bitmap mirroredBitmap;

                    // Branches 1 and 2 do the same work: decode, rotate by degree, then mirror
                    // when facing is 1. Rotation comes before mirroring. For any other
                    // takeOrGallery value finalPicture stays null, is still dispatched below, and
                    // the subscriber shows the "拍照失败" toast.
                    if (takeOrGallery == 1) {
                        // Example: degree 90 with FACING_FRONT decodes the frame, rotates it by
                        // 90, mirrors the rotated bitmap, then writes a JPEG at quality 40.
                        Bitmap rotatedBitmap = ImageUtils.rotate(BitmapFactory.decodeByteArray(data, 0, data.length), degree);
                        if (facing == CameraView.FACING_FRONT) {
                            mirroredBitmap = ImageUtils.mirror(rotatedBitmap);
                        } else {
                            mirroredBitmap = rotatedBitmap;
                        }
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        mirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                        finalPicture = bos.toByteArray();
                    }
                    if (takeOrGallery == 2) {
                        Bitmap rotatedBitmap = ImageUtils.rotate(BitmapFactory.decodeByteArray(data, 0, data.length), degree);
                        if (facing == CameraView.FACING_FRONT) {
                            mirroredBitmap = ImageUtils.mirror(rotatedBitmap);
                        } else {
                            mirroredBitmap = rotatedBitmap;
                        }
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        mirroredBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
                        finalPicture = bos.toByteArray();
                    }
                    // Saved under "PICTURE_TAKEN" through AppNavigator.saveImage before returning,
                    // even when finalPicture is null.
                    AppStorage.PhotoFile photoFile = new AppStorage.PhotoFile("PICTURE_TAKEN");
                    photoFile.tag = finalPicture;
                    AppNavigator.saveImage(cameraView.getContext(), photoFile);
                    Log.e("tag", System.currentTimeMillis() + "end");
                    // Cleared on the io thread before the upload starts, so the shutter accepts a
                    // new press while the upload runs behind the loading dialog.
                    taking = false;
                    new EventReporter().reportButtonClick("click-take pictures");
                    return finalPicture;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<byte[]>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Added so that the dialog's back handler can cancel delivery through
                    // disposables.clear().
                    disposables.add(disposable);
                }

                @Override
                public void onNext(byte[] picture) {
                    if (picture == null) {
                        ToastUtil.show(CameraActivity.this, "拍照失败", Toast.LENGTH_SHORT);
                    } else {
                        CameraActivity.this.uploadImage(picture);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.show(CameraActivity.this, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT);
                }

                @Override
                public void onComplete() {
                }
            });
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }
    };

    /**
     * Disposes any earlier uploader first, so only the latest image's callbacks act on the screen;
     * the file name is the current time in milliseconds plus ".jpg".
     */
    public final void uploadImage(byte[] picture) {
        if (uploader != null) {
            uploader.dispose();
        }
        uploader = new PhotoProcessor();
        new EventReporter().reportButtonClick("click-upload image");
        uploader.uploadPic(System.currentTimeMillis() + ".jpg", picture, new PhotoProcessor.UploadCallback() {
            @Override
            public void onUploadSuccess() {
            }

            @Override
            public void onError(String tag) {
                // onUploadSuccess is empty; success arrives here as the tag "204", and every other
                // tag counts as a failure.
                if (tag.equals("204")) {
                    // 上传成功后处理图片, 然后跳到编辑页面
                    new EventReporter().reportButtonClick("scan");
                    // Uses the key of the uploaded picture, a default FairLevel, this spec's id
                    // and the static specIds list shared with IntroductionActivity.
                    uploader.applyBeautyEffect(uploader.picKey, new FairLevel(), spec.spec_id, null, IntroductionActivity.specIds, new PhotoProcessor.BeautyCallback() {
                        @Override
                        public void onBeautyResult(BeautyRes beautyRes) {
                            if (beautyRes.getResult() != null) {
                                CyneRexActivity.start(CameraActivity.this,
                                        beautyRes.getResult().beauty_intermediate_result,
                                        beautyRes.getResult().getImg_wm_url(),
                                        spec,
                                        uploader.picKey);
                                // Finished after starting the editor, so going back from there
                                // does not land on the camera.
                                CameraActivity.this.finish();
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
                            // The dialog text is the tag the beauty call reported, or "制作失败" when
                            // the result was missing.
                            showHintDialog(CameraActivity.this, tag);
                        }
                    });
                } else {
                    // A failed upload's tag is logged and shown as the dialog text exactly as
                    // received.
                    Log.e(LogUtil.TAG, tag);
                    showHintDialog(CameraActivity.this, tag);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void initObservers() {
        binding.cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the preview turns autofocus on again.
                binding.cameraView.setAutoFocus(true);
            }
        });
        binding.changeCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a switch to the back camera turns autofocus back on; a switch to the front
                // camera leaves it as it was.
                if (binding.cameraView.getFacing() == CameraView.FACING_BACK) {
                    //后置切前置
                    binding.cameraView.setFacing(CameraView.FACING_FRONT);
                } else {
                    //前置切后置
                    binding.cameraView.setFacing(CameraView.FACING_BACK);
                    binding.cameraView.setAutoFocus(true);
                }
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.selectPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked image comes back through onActivityResult.
                AppInfo.openAlbum(CameraActivity.this);
            }
        });

        //拍摄按钮
        binding.takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops rapid repeated taps, and taking stops a second capture until
                // the first one is processed or cancelled.
                if (!ClickUtils.isFastClick()){
                if (!taking){
                    taking = true;
                    binding.cameraView.takePicture();
                }}
            }
        });
    }

    /**
     * Shows a centred popup with msg at a fixed 230 by 300 size; the OK button and dismissal are
     * handled by DialogConfirmClickListener and CameraDismissListener, both given this activity.
     */
    public static void showHintDialog(final CameraActivity activity,String msg) {
        View dialogView = View.inflate(activity, R.layout.popup_window_hint_fail_create_cert, null);
        final PopupDialog popupDialog = PopupDialog.create(activity, dialogView);
        popupDialog.setWidth(230, true);
        popupDialog.setHeight(300, true);
        ((TextView) dialogView.findViewById(R.id.tv_msg)).setText(msg);
        TextView okBtn = dialogView.findViewById(R.id.btn_ok);
        popupDialog.show(Gravity.CENTER);
        okBtn.setOnClickListener(new DialogConfirmClickListener(activity,popupDialog));
        popupDialog.dismissListener = new CameraDismissListener(activity);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview stops on every pause; onResume starts it again once permissions are granted.
        binding.cameraView.stop();
    }
}
