/*
 * Shows the finished certificate photo with its pixel size, lets the user switch to a print sheet
 * of eight copies when the spec allows printing, and starts the save flow. All the state it works
 * on lives on the host CyneRexActivity: the spec, the cert bitmap, the edit fragment's parameters,
 * the result caches, the shared PhotoProcessor and the loading dialog. The save click first
 * requires login. It then either reuses a cached result for the current parameter key and calls
 * submitOrder, or shows a loading dialog and runs a request subscribed on the io scheduler whose
 * callback runs on the main thread.
 */
package app.cynerex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.task.SetupTask;
import app.databinding.FragmentCertPreviewBinding;
import app.logout.LottieDialogFragment;
import app.photo.CertConstants;
import app.photo.CheckPhotoRequestBuilder;
import app.photo.CutAndDressCallback;
import app.photo.CutAndDressFunc;
import app.photo.CutCheckPhotoCallback;
import app.photo.CutCheckPhotoFunc;
import app.photo.PhotoProcessor;
import app.photoedit.CertMakeListener;
import app.photoedit.CertErrorListener;
import app.spec.model.CertPreviewModel;
import app.spec.presenter.CertPreviewPresenter;
import app.upload.EventReporter;

import base.mvp.view.BaseFragment;
import base.mvp.presenter.BasePresenter;
import com.base.lib.util.ToastUtil;

import com.idphoto.FairLevel;
import com.zalroren.http.bean.req.CutAndDress;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.login.LoginActivity;
import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import com.kit.android.utils.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 *     preview image and print
 * </p>
 *
 */
public class CertPreviewFragment extends BaseFragment {
    /**
     * Set in onCreateView. It is null until the view is inflated.
     */
    public FragmentCertPreviewBinding binding;

    /**
     * Reports the "preview photo" event once for each creation of the fragment, before any view
     * exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new EventReporter().reportButtonClick("preview photo");
    }

    /**
     * Returns 0 because the layout is inflated through data binding in onCreateView instead.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the data binding. initLayout runs before the root is returned.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_cert_preview,
                container,
                false);
        initLayout();
        return binding.getRoot();
    }

    /**
     * Styles the save button and the mode switcher, then fills the preview; it reads binding, so
     * the view must already be inflated, and the host must be a CyneRexActivity or the cast
     * throws.
     */
    @Override
    public void initView() {
        //  画框
        TextView textView = binding.tvSave;
        Context context = getContext();
        GradientDrawable gradientDrawable = (GradientDrawable) context
                .getResources().getDrawable(R.drawable.common_shape);
        // mutate gives this drawable its own state, so the radius, colour and stroke set below do
        // not change other views that load common_shape.
        gradientDrawable.mutate();
        gradientDrawable.setCornerRadius(ImageUtils.dp2px(context, 6));
        gradientDrawable.setColor(0xFF2254F4);
        // A stroke width of 0 with a transparent colour means the save button shows only the
        // filled rounded shape.
        gradientDrawable.setStroke(ImageUtils.dp2px(context, 0), Color.TRANSPARENT);

        gradientDrawable.setSize(ImageUtils.dp2px(context, 0), ImageUtils.dp2px(context, 0));
        textView.setBackground(gradientDrawable);

        // Only is_print equal to 1 enables the image/print switcher; any other value hides it,
        // leaving only the single preview.
        boolean canPrint = ((CyneRexActivity)getActivity()).spec.is_print == 1;
        if(canPrint) {
            RadioGroup radioGroup = binding.rgPreviewMode;
            Context groupContext = getContext();
            GradientDrawable groupBackground = (GradientDrawable) groupContext
                    .getResources().getDrawable(R.drawable.common_shape);
            groupBackground.mutate();
            groupBackground.setCornerRadius(ImageUtils.dp2px(groupContext, 6));
            groupBackground.setColor(Color.TRANSPARENT);
            // Outline-only background: a transparent fill with a 1dp stroke in the same blue as
            // the save button's fill.
            groupBackground.setStroke(ImageUtils.dp2px(groupContext, 1), 0xFF2254F4);

            groupBackground.setSize(ImageUtils.dp2px(groupContext, 0), ImageUtils.dp2px(groupContext, 0));
            radioGroup.setBackground(groupBackground);
        } else {
            binding.rgPreviewMode.setVisibility(View.GONE);
        }

        // Fills the preview once at setup; the radio listener calls it again when the user returns
        // to image mode.
        updatePreview();
    }

    @Override
    public BasePresenter createPresenter() {
        return new CertPreviewPresenter(new CertPreviewModel());
    }

    /**
     * Writes the spec's pixel size into the labels, e.g. a width of 413 shows as "413px", and
     * loads the current cert bitmap into ivPreview with Glide. With no bitmap yet, the labels
     * still update and the image view is left as it was.
     */
    public void updatePreview() {
        CyneRexActivity activity = (CyneRexActivity) getActivity();
        binding.tvWidth.setText(activity.spec.getWidth_px() + "px");
        binding.tvHeight.setText(activity.spec.getHeight_px() + "px");

        if(activity.getCertBitmap() != null) {
            Glide.with(getContext())
                    .load(activity.getCertBitmap())
                    .apply(new RequestOptions())
                    .into(binding.ivPreview);
        }
    }

    /**
     * Wires three listeners: back returns to the spec fragment, save runs the order flow, and the
     * radio group toggles between the single image and the print sheet.
     */
    @Override
    public void initListener() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CyneRexActivity activity = (CyneRexActivity) getActivity();
                activity.showSpecFragment();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CyneRexActivity activity = (CyneRexActivity)getActivity();
                new EventReporter().reportButtonClick("preview-save");
                // When login is needed the user gets a short toast and the login screen, and
                // nothing is made or ordered; save must be tapped again after logging in.
                if(SetupTask.needLogin()) {
                    ToastUtil.show(activity, "需要登录", Toast.LENGTH_SHORT);
                    LoginActivity.start(activity);
                    return;
                }

                // The make type picks the flow: the check type uses checkResults and the
                // check-photo request, and any other type uses cutResults and the cut-and-dress
                // request.
                boolean isCheckType = activity.getMakeType().equals(CertConstants.createCheckType);
                // The key is built from the current beauty parameters, so a cached result is
                // reused only while they are unchanged; any change gives a new key and a new
                // request.
                String key = activity.editCertFragment.params.buildKey();
                if(isCheckType) {
                    if(activity.checkResults.containsKey(key)) {
                        List<String> printNames = activity.checkResults.get(key).getResult().getFile_name_print();
                        // The print name is optional: a null or empty list passes null to
                        // submitOrder, while the watermarked URL and the file name are always
                        // taken from index 0 of their lists.
                        String printName = printNames != null && printNames.size() > 0 ? printNames.get(0) : null;
                        activity.submitOrder(activity.checkResults.get(key).getResult().getImg_wm_url_list().get(0),
                                activity.checkResults.get(key).getResult().getFile_name().get(0), printName);
                    } else {
                        // The dialog is kept in activity.loadingDialog rather than only in a
                        // local, so it stays reachable through the activity after this click
                        // handler returns.
                        LottieDialogFragment dialog = new LottieDialogFragment();
                        activity.loadingDialog = dialog;
                        dialog.message = "制作中";
                        dialog.cancelable = false;
                        dialog.show(activity.getSupportFragmentManager(), "createcheck");
                        // The processor is created once on first need and then shared through the
                        // activity by every later save of either type.
                        if(activity.processor == null) {
                            activity.processor = new PhotoProcessor();
                        }
                        PhotoProcessor processor = activity.processor;
                        String file = activity.ossPath;
                        String specId = activity.spec.spec_id + "";
                        EditCertFragment.BeautyParams options = activity.editCertFragment.params;
                        FairLevel fairLevel = options.fairLevel;
                        // Only the selected background colour is sent: one-element arrays holding
                        // the colour value and its name, both read at colorIndex.
                        int[] colors = {CertConstants.bgColors[options.colorIndex]};
                        String[] colorNames = {CertConstants.bgColorNames[options.colorIndex]};
                        CertMakeListener listener = new CertMakeListener(activity);
                        // A null file throws here with "item is null" before the request is
                        // built.
                        Objects.requireNonNull(file, "item is null");
                        // The chain starts from the one file path: map builds the check request,
                        // flatMap sends it through CutCheckPhotoFunc, subscription happens on the
                        // io scheduler, and CutCheckPhotoCallback receives the result on the main
                        // thread.
                        Observable.just(file).map(new CheckPhotoRequestBuilder(processor, specId, colors, colorNames, fairLevel))
                                .flatMap(new CutCheckPhotoFunc(processor), false, Integer.MAX_VALUE)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CutCheckPhotoCallback(processor, listener));
                    }
                } else if(activity.cutResults.containsKey(key)) {
                    // Same cache use as the check branch, but read from the cut result:
                    // watermarked URL, final file name and optional print name, each taken at
                    // index 0.
                    List<String> printNames = activity.cutResults.get(key).getPrint_pic_name();
                    String printName = printNames != null && printNames.size() > 0 ? printNames.get(0) : null;
                    activity.submitOrder(activity.cutResults.get(key).getWm_pic_url().get(0),
                            activity.cutResults.get(key).getFinal_pic_name().get(0), printName);
                } else {
                    // The tag "cutchange" tells this dialog apart from the check flow's
                    // "createcheck" in the fragment manager.
                    LottieDialogFragment dialog = new LottieDialogFragment();
                    activity.loadingDialog = dialog;
                    dialog.message = "制作中";
                    dialog.cancelable = false;
                    dialog.show(activity.getSupportFragmentManager(), "cutchange");
                    if(activity.processor == null) {
                        activity.processor = new PhotoProcessor();
                    }
                    PhotoProcessor processor = activity.processor;
                    String file = activity.ossPath;
                    String specId = activity.spec.spec_id + "";
                    EditCertFragment.BeautyParams options = activity.editCertFragment.params;
                    String clothes = options.clothKey;
                    FairLevel fairLevel = options.fairLevel;
                    int[] colors = {CertConstants.bgColors[options.colorIndex]};
                    String[] colorNames = {CertConstants.bgColorNames[options.colorIndex]};
                    CertErrorListener listener = new CertErrorListener(activity);
                    // The request carries the uploaded file path, the spec id, the outfit key, the
                    // scaled beauty levels and the background colours.
                    CutAndDress dress = new CutAndDress();
                    dress.setFile(file);
                    dress.setApp_key("YOUR_APP_KEY");
                    dress.setClothes(clothes);
                    // specId was made from spec.spec_id as a string, so Integer.valueOf turns it
                    // back into the same number.
                    dress.setSpec_id(Integer.valueOf(specId));
                    // each beauty level is sent divided by 5
                    FairLevel level = new FairLevel();
                    // A new FairLevel is filled so the edit parameters keep their own values; each
                    // is divided by 5.0, e.g. a facelift of 3 is sent as 0.6 and 5 as 1.0.
                    level.setFacelift(fairLevel.getFacelift() / 5.0);
                    level.setMouthlarge(fairLevel.getMouthlarge() / 5.0);
                    level.setSkinsoft(fairLevel.getSkinsoft() / 5.0);
                    level.setSkinwhite(fairLevel.getSkinwhite() / 5.0);
                    level.setCoseye(fairLevel.getCoseye() / 5.0);
                    level.setReyelarge(fairLevel.getReyelarge() / 5.0);
                    level.setLeyelarge(fairLevel.getLeyelarge() / 5.0);
                    dress.setFair_level(level);
                    ArrayList<CutAndDress.BgColor> bgColorList = new ArrayList<>();
                    // At most six colours are added; colors holds one entry here, so the list gets
                    // exactly one BgColor whose start and end colour are the same value.
                    for(int i = 0; i < colors.length && i < 6; i++) {
                        CutAndDress.BgColor color = new CutAndDress.BgColor();
                        color.start_color = colors[i];
                        color.enc_color = colors[i];
                        color.color_name = colorNames[i];
                        bgColorList.add(color);
                    }
                    dress.setBackground_color(bgColorList);
                    // Unlike the check flow there is no map step: the built request goes straight
                    // to CutAndDressFunc, and CutAndDressCallback receives the result on the main
                    // thread.
                    Observable.just(dress).flatMap(new CutAndDressFunc(processor), false, Integer.MAX_VALUE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CutAndDressCallback(processor, listener));
                }
            }
        });

        // Only the two ids below are handled; any other checked id changes nothing.
        binding.rgPreviewMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Image mode: the preview and size labels show, the print layout is hidden but
                // keeps its space, and the preview is reloaded from the current bitmap.
                if(checkedId == R.id.tv_img) {
                    binding.ivPreview.setVisibility(View.VISIBLE);
                    binding.tvWidth.setVisibility(View.VISIBLE);
                    binding.tvHeight.setVisibility(View.VISIBLE);
                    binding.layoutPrint.setVisibility(View.INVISIBLE);

                    updatePreview();
                }

                // Print mode shows the sheet; with no cert bitmap it stops after switching
                // visibility, leaving the sheet images as they were.
                if(checkedId == R.id.tv_img_print) {
                    binding.ivPreview.setVisibility(View.INVISIBLE);
                    binding.tvWidth.setVisibility(View.INVISIBLE);
                    binding.tvHeight.setVisibility(View.INVISIBLE);
                    binding.layoutPrint.setVisibility(View.VISIBLE);

                    CyneRexActivity activity = (CyneRexActivity)getActivity();
                    if (activity.getCertBitmap() == null) {
                        return;
                    }
                    // The scale makes the bitmap exactly as wide as ivPrint1, e.g. a
                    // 200-pixel-wide view and an 800-pixel-wide bitmap give 0.25; the one scaled
                    // bitmap is then shared by all eight views.
                    float ratio = binding.ivPrint1.getWidth()*1f / activity.getCertBitmap().getWidth();
                    Bitmap printBitmap = ImageUtils.scaleBitmap(activity.getCertBitmap(), ratio);
                    binding.ivPrint1.setImageBitmap(printBitmap);
                    binding.ivPrint2.setImageBitmap(printBitmap);
                    binding.ivPrint3.setImageBitmap(printBitmap);
                    binding.ivPrint4.setImageBitmap(printBitmap);
                    binding.ivPrint5.setImageBitmap(printBitmap);
                    binding.ivPrint6.setImageBitmap(printBitmap);
                    binding.ivPrint7.setImageBitmap(printBitmap);
                    binding.ivPrint8.setImageBitmap(printBitmap);
                }
            }
        });
    }

    /**
     * Both lazy-load hooks are empty; the preview is filled from initView and the radio listener
     * instead.
     */
    @Override
    public void onResumeLoad() {
    }

    @Override
    public void onLazyLoad() {

    }
}
