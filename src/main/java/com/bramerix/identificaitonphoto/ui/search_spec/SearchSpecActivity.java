/*
 * Lets the user find a photo spec. At first, and whenever the input is cleared, every entry of
 * SpecTable.hotSpecs is listed in a three-column staggered grid. Typing is debounced for one
 * second, then SetupTask.filterSpecs results are shown in a vertical list with a no-result text.
 * Each switch builds a new adapter, and its source, over index lists 0..n-1 and installs a new
 * layout manager. Two static helpers ask for READ_PHONE_STATE to set up DeviceInfo and report
 * whether a phone id is known.
 */
package com.bramerix.identificaitonphoto.ui.search_spec;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalroren.http.bean.res.Spec;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.entity.Phone;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.lib.mvvm.view.BaseActivity;
import app.base.lib.mvvm.model.BaseViewModel;
import app.databinding.SpecSearchBinding;
import app.device.info.DeviceInfo;
import app.photo.SpecTable;
import app.search.spec.DeviceInitSubscriber;
import app.search.spec.ErrorSubscriber;
import app.search.spec.SpecSearchData;
import app.search.adapter.HotSpecAdapter;
import app.search.adapter.SearchHotSpecSource;
import app.search.adapter.SpecAdapter;
import app.task.SetupTask;
import com.kit.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSpecActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;
    public SpecSearchBinding binding;
    public HotSpecAdapter specAdapter;
    public SpecAdapter searchAdapter;
    /**
     * Used only to debounce the search input; pending runs are cleared on every text change.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_spec);
        initialize();
    }

    @Override
    public void initData() {
        EditText searchInput = binding.searchInput;
        // mutate() keeps the changes to corner radius, colour and stroke from affecting other
        // users of the same drawable resource.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.common_shape).mutate(); //shape为xml文件
        drawable.setCornerRadius(ImageUtils.dp2px(this, 6)); //弧度
        drawable.setColor(Color.WHITE);
        // Sets a 0.5 dp light grey stroke around the white field with 6 dp corners.
        drawable.setStroke(ImageUtils.dp2px(this, 0.5f), 0xffe5e5e5); //边框粗细及颜色
        drawable.setSize(ImageUtils.dp2px(this, 0), ImageUtils.dp2px(this, 0));
        searchInput.setBackground(drawable);

        showAllSpecs();
    }

    /**
     * Also called from the debounced search when the input is empty. It restores the hot header
     * and hides the no-result text with GONE.
     */
    public final void showAllSpecs() {
        binding.hotSearchText.setVisibility(View.VISIBLE);
        binding.noResultText.setVisibility(View.GONE);
        specAdapter = new HotSpecAdapter();
        specAdapter.source = new SearchHotSpecSource(this);
        // the adapter is fed the positions of all entries
        ArrayList<Integer> indices = new ArrayList<>();
        // For five hot specs the adapter gets [0, 1, 2, 3, 4]; it resolves each position through
        // SearchHotSpecSource.
        for (int i = 0; i < SpecTable.hotSpecs.size(); i++) {
            indices.add(i);
        }
        specAdapter.setNewData(indices);
        binding.specList.setAdapter(specAdapter);
        // A new three-span vertical grid replaces whatever list layout the search set before.
        StaggeredGridLayoutManager stgManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.specList.setLayoutManager(stgManager);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change cancels the pending search and starts a new 1000 ms wait. Typing "a"
                // at 0 ms and "ab" at 400 ms gives one search at 1400 ms. That search reads the
                // field's current text, "ab", not the Editable passed in.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String input = binding.searchInput.getText().toString();
                        if (TextUtils.isEmpty(input)) {
                            showAllSpecs();
                        } else {
                            binding.hotSearchText.setVisibility(View.GONE);
                            List<Spec> matchingSpecs = new ArrayList<>();
                            // The filter results are copied into a new list, which then backs the
                            // search adapter's source.
                            matchingSpecs.addAll(SetupTask.filterSpecs(input));
                            // The no-result text is shown only when nothing matches. With matches it
                            // becomes INVISIBLE and keeps its space, while showAllSpecs uses GONE.
                            if (matchingSpecs.size() <= 0) {
                                binding.noResultText.setVisibility(View.VISIBLE);
                            } else {
                                binding.noResultText.setVisibility(View.INVISIBLE);
                            }
                            searchAdapter = new SpecAdapter();
                            searchAdapter.source = new SpecSearchData(SearchSpecActivity.this, matchingSpecs);
                            ArrayList<Integer> indices = new ArrayList<>();
                            // Positions are counted from the source's specs list, so they match
                            // what SpecSearchData can resolve.
                            for (int i = 0; i < ((SpecSearchData) searchAdapter.source).specs.size(); i++) {
                                indices.add(i);
                            }
                            searchAdapter.setNewData(indices);
                            binding.specList.setAdapter(searchAdapter);
                            // Search results use a single-column vertical list, unlike the grid
                            // for hot specs.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchSpecActivity.this);
                            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                            binding.specList.setLayoutManager(linearLayoutManager);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader state, Object message) {

    }

    /**
     * With the permission already granted, DeviceInfo.initPhone runs at once. Otherwise the
     * request is asynchronous and its outcome reaches DeviceInitSubscriber or ErrorSubscriber
     * later, after this method has returned.
     */
    public static void requestPhonePermission(SearchSpecActivity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // 已获取READ_PHONE_STATE权限
        if (rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            DeviceInfo.initPhone(activity);
        } else {
            // 申请READ_PHONE_STATE权限
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new DeviceInitSubscriber(activity), new ErrorSubscriber(activity));
        }
    }

    /**
     * True only when DeviceInfo.phone exists and its id is neither null nor an empty string.
     */
    public static boolean hasPhoneId(SearchSpecActivity specSearchActivity) {
        Phone phone = DeviceInfo.phone;
        return phone != null
                && !TextUtils.isEmpty(phone.getPhoneId());
    }
}
