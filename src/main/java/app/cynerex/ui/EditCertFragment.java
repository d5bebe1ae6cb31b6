/*
 * Edits an ID photo: background colour, seven beauty levels and a clothing style, all held in one
 * BeautyParams built from the fragment arguments in onCreate. initView wires the colour grid,
 * beauty menu and cloth list to listener classes that change params and call startProcess, and it
 * starts the first render itself. startProcess takes the intermediate result and watermark URL
 * cached for the current style, or fetches them through PhotoProcessor first. applyBeauty then
 * loads the watermark image, applies the levels, paints the chosen colour behind it, scales it,
 * and shows and stores the result. The OK button hides this fragment and shows the activity's
 * preview fragment.
 */
package app.cynerex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.idphoto.Beauty;
import com.idphoto.FairLevel;
import com.zalroren.http.bean.res.BeautyRes;
import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;
import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import app.databinding.PhotoEditBindingBase;
import app.photo.CertConstants;
import app.photo.PhotoProcessor;
import app.upload.EventReporter;
import app.storage.AppStorage;
import app.ui.beauty.BeautyAdapter;
import app.ui.beauty.ClothAdapter;
import app.ui.beauty.BgColorAdapter;
import app.logout.LottieDialogFragment;
import app.spec.model.EditCertModel;
import app.spec.presenter.EditCertPresenter;

import app.base.lib.mvvm.model.BaseViewModel;
import base.mvp.view.BaseFragment;
import base.util.ShapeDrawableUtils;
import com.base.lib.util.ToastUtil;
import com.kit.android.utils.ImageUtils;


import java.util.ArrayList;
import java.util.HashMap;

/**
 * 证件照编辑
 */
public class EditCertFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Edit state of the current photo. intermediateResults and watermarkUrls cache server results
     * by cloth style (clothKey) only. Colour and beauty levels are applied locally on every
     * render, so changing them needs no new request once the style is cached.
     */
    public static class BeautyParams {
        /**
         * Set only after a successful render; holds the scaled composite that is shown in
         * certIcon.
         */
        public Bitmap resultBitmap;
        /**
         * Read from the arguments; its pixel size labels the rulers and its spec_id is sent with
         * each server request, so initView needs it to be present.
         */
        public Spec spec;
        /**
         * Index into CertConstants.bgColorCodes, taken from the colour adapter position; the
         * default 0 selects the first colour.
         */
        public int colorIndex = 0;
        /**
         * Key for both caches; starts as NO_CLOTH, which matches the entries onCreate may seed
         * from the arguments.
         */
        public String clothKey = CertConstants.NO_CLOTH;
        public FairLevel fairLevel = new FairLevel();
        public HashMap<String, String> intermediateResults = new HashMap<>();
        public HashMap<String, String> watermarkUrls = new HashMap<>();
        /**
         * Storage path of the uploaded photo, passed to PhotoProcessor whenever the current style
         * has no cached result.
         */
        public String ossPath;

        public String buildKey() {
            return colorIndex + fairLevel.getReyelarge() + fairLevel.getLeyelarge() + fairLevel.getSkinwhite() + fairLevel.getSkinsoft() + fairLevel.getMouthlarge() + fairLevel.getCoseye() + fairLevel.getFacelift() + clothKey;
        }
    }

    public PhotoEditBindingBase binding;
    /**
     * Created in onCreate, so every listener and callback that reads it runs after that point.
     */
    public BeautyParams params;
    public LottieDialogFragment loadingDialog;
    public PhotoProcessor loader;

    @Override
    public void initView() {
        // Labels show the spec size in pixels, for example a width of 295 reads "295px".
        binding.numIndicator.setText(params.spec.width_px + "px");
        binding.verticalNumIndicator.setText(params.spec.height_px + "px");

        TextView okText = binding.okText;
        Context context = getContext();
        // mutate() gives this drawable its own state, so the colour and radius changes below do
        // not reach other views using the same common_shape resource.
        GradientDrawable bg = (GradientDrawable) context.getResources().getDrawable(R.drawable.common_shape);
        bg.mutate();
        bg.setCornerRadius(ImageUtils.dp2px(context, 3));
        bg.setColor(0xFF2254F4);
        bg.setStroke(ImageUtils.dp2px(context, 0), Color.TRANSPARENT);
        bg.setSize(ImageUtils.dp2px(context, 0), ImageUtils.dp2px(context, 0));
        okText.setBackground(bg);

        // 开始制作
        startProcess();


        // ------ 背景颜色 ------
        GridLayoutManager colorManager = new GridLayoutManager(getActivity(), 3);
        // Colours are laid out three per row.
        binding.colorsRecycler.setLayoutManager(colorManager);
        BgColorAdapter adapter = new BgColorAdapter();
        // The capacity of 8 is only a starting size; the list grows to hold every entry of
        // bgColorCodes.
        ArrayList<Integer> list = new ArrayList<>(8);
        for (int i = 0; i < CertConstants.bgColorCodes.length; i++) {
            // The adapter holds the colour values themselves, while ColorSelectListener receives a
            // position that startProcess later maps back through the same array.
            list.add(CertConstants.bgColorCodes[i]);
        }
        adapter.setNewData(list);
        adapter.listener = new ColorSelectListener(this);
        binding.colorsRecycler.setAdapter(adapter);

        // ------- 美颜菜单 -------
        LinearLayoutManager beautyManager = new LinearLayoutManager(getActivity());
        beautyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.beautyRecycler.setLayoutManager(beautyManager);
        BeautyAdapter beautyAdapter = new BeautyAdapter();
        ArrayList<Integer> data = new ArrayList<>();
        // Menu items are positions into beautyNames; AdjustSliderListener treats 0 as reset and 1
        // to 6 as individual levels.
        for (int i = 0; i < CertConstants.beautyNames.size(); i++) {
            data.add(i);
        }
        beautyAdapter.setNewData(data);
        // PlaceholderListener has no behaviour, so this callback does nothing.
        beautyAdapter.callback = new PlaceholderListener(this);
        beautyAdapter.selectListener = new AdjustSliderListener(this);
        binding.beautyRecycler.setAdapter(beautyAdapter);

        // ------ 着装 ------
        LinearLayout clothesLayout = binding.clothesLayout;
        Context activityContext = getActivity();
        // Mutated for the same reason as the OK button background, here with 20dp corners and a
        // light fill.
        GradientDrawable clothesBg = (GradientDrawable) activityContext.getResources().getDrawable(R.drawable.common_shape);
        clothesBg.mutate();
        clothesBg.setCornerRadius(ImageUtils.dp2px(activityContext, 20));
        clothesBg.setColor(0xFFF6F8F9);
        clothesBg.setStroke(ImageUtils.dp2px(activityContext, 0), Color.TRANSPARENT);
        clothesBg.setSize(ImageUtils.dp2px(activityContext, 0), ImageUtils.dp2px(activityContext, 0));
        clothesLayout.setBackground(clothesBg);

        // 男童衣服
        LinearLayoutManager clothManager = new LinearLayoutManager(getActivity());
        clothManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The boy styles are shown first, before any gender tab is tapped.
        ClothAdapter boyAdapter = new ClothAdapter();
        list = new ArrayList<>();
        for (int i = 0; i < CertConstants.boyClothNames.size(); i++) {
            list.add(i);
        }
        boyAdapter.setNewData(list);

        boyAdapter.gender = "BOY";

        // recycler
        binding.clothRecycler.setLayoutManager(clothManager);
        binding.clothRecycler.setAdapter(boyAdapter);

        // StyleSelectListener maps positions into boyClothNames, matching the list shown here; the
        // tab listeners below replace this adapter and its listener.
        boyAdapter.listener = new StyleSelectListener(this);
        // male tab
        binding.boyTab.setOnClickListener(new BoyClickListener(this));

        // girl tab
        binding.girlTab.setOnClickListener(new GirlClickListener(this));

        // kid tab
        binding.youngTab.setOnClickListener(new KidClickListener(this));
        // -- 样式 ---
        ShapeDrawableUtils.ShapeStyle style = new ShapeDrawableUtils.ShapeStyle(20, Color.TRANSPARENT);
        // The disabled shape is transparent and the selected one is blue, both with radius 20.
        style.color = Color.TRANSPARENT;
        GradientDrawable disable = ShapeDrawableUtils.createDrawable(getActivity(), style);
        style.color = 0xFF2254F4;
        GradientDrawable selected = ShapeDrawableUtils.createDrawable(getActivity(), style);
        ShapeDrawableUtils.ShapeStateConfig config = new ShapeDrawableUtils.ShapeStateConfig();
        config.drawables = new Drawable[]{disable, selected};
        // A state list uses the first entry that matches; -state_checked matches unchecked views,
        // so unchecked tabs get the transparent shape and checked tabs the blue one.
        config.states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        // Each tab gets its own state drawable built from the same config.
        binding.boyTab.setBackground(ShapeDrawableUtils.createStateDrawable(getActivity(), config));
        binding.girlTab.setBackground(ShapeDrawableUtils.createStateDrawable(getActivity(), config));
        binding.youngTab.setBackground(ShapeDrawableUtils.createStateDrawable(getActivity(), config));
    }

    @Override
    public BaseViewModel createPresenter() {
        return new EditCertPresenter(new EditCertModel());
    }

    /**
     * Renders from a cached or fresh server result: the Base64 intermediate data plus the
     * watermark image at url, combined with the current levels and background colour. Every path
     * through both callbacks dismisses loadingDialog.
     */
    public final void applyBeauty(String intermediateResult, String url) {
        String outputFilePath = AppStorage.cameraPath;
        // Decoded before the asynchronous load and kept final so the Glide callback can use it.
        final byte[] bytes = Base64.decode(intermediateResult, Base64.DEFAULT);
        RequestBuilder<Bitmap> request = Glide.with(getActivity()).asBitmap();
        request.load(url);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition transition) {
                Bitmap source = null;
                // If the image is missing or Beauty.beauty returns null, nothing is drawn,
                // resultBitmap keeps its previous value and no toast appears.
                if (bitmap != null) {
                    source = Beauty.beauty(params.fairLevel, bytes, bitmap);
                    if (source != null) {
                        // 在美颜后的基础上绘制画布然后输出
                        int bgColor = CertConstants.bgColorCodes[params.colorIndex];
                        int startColor = bgColor, endColor = bgColor;
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        Bitmap bm = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        // Both gradient stops are the same colour, so the canvas is filled with
                        // one flat colour before the portrait is drawn over it.
                        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
                        bg.setBounds(0, 0, source.getWidth(), source.getHeight());
                        bg.draw(canvas);

                        // Drawn at the origin on a canvas of the same size, so any transparent
                        // areas of the portrait show the background colour.
                        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                        // The factor is the target width over the bitmap width, where the target
                        // is the first entry of IntroductionActivity.specIds converted from dp to
                        // px; a 300px target on a 600px bitmap gives 0.5.
                        Bitmap dstBitmap = ImageUtils.scaleBitmap(bm, ImageUtils.dp2px(EditCertFragment.this.getContext(), IntroductionActivity.specIds.get(0)) * 1.0F / bm.getWidth());

                        Glide.with(EditCertFragment.this.getActivity()).load(dstBitmap).into(binding.certIcon);
                        // Stored after display so other code reading params gets the same bitmap
                        // that is shown.
                        params.resultBitmap = dstBitmap;
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed watermark download leaves the last result in place and only shows a
                // toast.
                loadingDialog.dismiss();
                ToastUtil.show(getContext(), "制作失败", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Re-renders with the current params. Both cached values for clothKey must be non-empty to
     * skip the request; otherwise PhotoProcessor is asked and its result cached first. Each call
     * opens a new dialog and loadingDialog then refers to that one.
     */
    public final void startProcess() {
        // Null when this style has not been fetched yet and was not seeded in onCreate.
        final String intermediateResult = params.intermediateResults.get(params.clothKey);
        final String watermarkUrl = params.watermarkUrls.get(params.clothKey);
        loadingDialog = new LottieDialogFragment();
        loadingDialog.message = "制作中";
        loadingDialog.cancelable = false;
        // The dialog is shown before either branch, so each branch has to dismiss it on every
        // outcome.
        loadingDialog.show(getChildFragmentManager(), "ai");
        if (!TextUtils.isEmpty(intermediateResult) && !TextUtils.isEmpty(watermarkUrl)) {
            // 直接应用美颜效果
            applyBeauty(intermediateResult, watermarkUrl);
        } else {
            // 没有缓存结果时重新生成
            if (loader == null) {
                // Created lazily and reused; onDestroy disposes it and sets it to null, so a later call
                // builds a new one.
                loader = new PhotoProcessor();
            }
            // Sends the upload path, the current levels, the spec id, the style and the spec id
            // list; the reply comes back through one of the two callbacks below.
            loader.applyBeautyEffect(params.ossPath, params.fairLevel, params.spec.spec_id, params.clothKey, IntroductionActivity.specIds, new PhotoProcessor.BeautyCallback() {
                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    ToastUtil.show(getContext(), "制作失败," + message, Toast.LENGTH_SHORT);
                }

                @Override
                public void onBeautyResult(BeautyRes res) {
                    // A reply without a result body counts as failure and is not cached, so the
                    // next call for this style asks the server again.
                    if (res.getResult() == null) {
                        loadingDialog.dismiss();
                        ToastUtil.show(getContext(), "制作失败", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Both values are cached under the current clothKey, so later colour or level
                    // changes for this style skip the request.
                    params.intermediateResults.put(params.clothKey, res.getResult().beauty_intermediate_result);
                    params.watermarkUrls.put(params.clothKey, res.getResult().getImg_wm_url());
                    applyBeauty(res.getResult().beauty_intermediate_result, res.getResult().getImg_wm_url());
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return 1;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onResumeLoad() {

    }

    /**
     * Builds fresh params, then seeds the NO_CLOTH cache from the arguments when they are present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params = new BeautyParams();
        Bundle arguments = getArguments();
        if (arguments != null) {
            String intermediateResult = arguments.getString("KEY_CERT_BEAUTY_INTERMEDIATE_PARAM");
            // Empty or missing strings are not stored, so startProcess treats the style as
            // uncached.
            if (!TextUtils.isEmpty(intermediateResult)) {
                params.intermediateResults.put(CertConstants.NO_CLOTH, intermediateResult);
            }
            String wmUrl = getArguments().getString("KEY_NO_CLOTH_ID_IMG_URL");
            if (!TextUtils.isEmpty(wmUrl)) {
                params.watermarkUrls.put(CertConstants.NO_CLOTH, wmUrl);
            }
            // The spec must be passed as a Serializable Spec; initView reads its size without a
            // null check.
            params.spec = (Spec) getArguments().getSerializable("KEY_CERT_SPEC");
            params.ossPath = getArguments().getString("KEY_OSS_PATH");
        }
        EventReporter reporter = new EventReporter();
        // Records one event each time the fragment is created.
        reporter.reportButtonClick("adjust photo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_cert, container, false);
        initLayout();
        return binding.getRoot();
    }

    /**
     * Each of the three tabs shows exactly one panel and checks only itself, so exactly one panel
     * stays visible.
     */
    @Override
    public void initListener() {
        // 切换背景
        binding.bgTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.colorsRecycler.setVisibility(View.VISIBLE);
                binding.beautyLayout.setVisibility(View.GONE);
                binding.clothesContainer.setVisibility(View.GONE);
                binding.bgTab.setChecked(true);
                binding.beautyTab.setChecked(false);
                binding.clothTab.setChecked(false);
            }
        });
        // 切换美颜
        binding.beautyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.colorsRecycler.setVisibility(View.GONE);
                binding.beautyLayout.setVisibility(View.VISIBLE);
                binding.clothesContainer.setVisibility(View.GONE);
                // Entering the beauty panel hides the slider until a beauty item is picked,
                // matching the reset state.
                binding.effectTypeText.setVisibility(View.INVISIBLE);
                binding.seekBar.setVisibility(View.INVISIBLE);
                binding.bgTab.setChecked(false);
                binding.beautyTab.setChecked(true);
                binding.clothTab.setChecked(false);
            }
        });
        // 切换着装
        binding.clothTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.colorsRecycler.setVisibility(View.GONE);
                binding.beautyLayout.setVisibility(View.GONE);
                binding.clothesContainer.setVisibility(View.VISIBLE);
                binding.bgTab.setChecked(false);
                binding.beautyTab.setChecked(false);
                binding.clothTab.setChecked(true);
            }
        });
        // 返回
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // 隐藏编辑页，显示预览页
        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the fragment to be hosted by CyneRexActivity.
                CyneRexActivity activity = (CyneRexActivity) getActivity();
                FragmentTransaction ft;
                // previewAdded is false only before the first tap; the else branch sets it, so that
                // branch runs once while the flag stays set.
                if (activity.previewAdded) {
                    CertPreviewFragment previewFragment = activity.previewFragment;
                    // Whatever the starting state, the preview fragment ends with editTab checked
                    // and previewTab unchecked.
                    if (previewFragment.binding.editTab.isChecked()) {
                        previewFragment.binding.editTab.setChecked(false);
                        previewFragment.binding.previewTab.setChecked(true);
                    }
                    previewFragment.binding.editTab.setChecked(true);
                    previewFragment.binding.previewTab.setChecked(false);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    ft.hide(activity.editCertFragment);
                    ft.show(activity.previewFragment);
                } else {
                    activity.previewAdded = true;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    ft.hide(activity.editCertFragment);
                    // The preview goes into csl_content under the tag "preview".
                    ft.add(R.id.csl_content, activity.previewFragment, "preview");
                }
                // Both branches build ft, so one commit covers them.
                ft.commit();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is cleared and the processor disposed when the fragment is destroyed.
        if (viewModel != null) {
            viewModel.clear();
        }
        if (loader != null) {
            loader.dispose();
            loader = null;
        }
    }
}
