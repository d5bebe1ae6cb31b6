/*
 * Builds the home screen as a single RecyclerView of stacked section adapters: a title, a search
 * row, a banner, function buttons and a spec list. Banner and function taps first refresh the
 * cached setup and price data. They then open a photo-editing page only when a phone id is cached;
 * otherwise they ask for READ_PHONE_STATE so the id can be read. Any other function code is
 * treated as a category and reloads the spec list through loadSpecs, which reads SpecTable for
 * "常用" and the cached SetupTask response for the rest. State is shared through the static caches
 * SetupTask.setup, PriceTask.priceSetup and DeviceInfo.phone, and through the static
 * categoryTitles.
 */
package app.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalroren.http.bean.res.PriceSetupRes;
import com.zalroren.http.bean.res.SetupRes;
import com.bramerix.identificaitonphoto.R;
import com.bramerix.identificaitonphoto.pay.entity.Phone;
import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgSelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.clip_cert.ClipSelectPhotoActivity;
import com.bramerix.identificaitonphoto.ui.search_spec.SearchSpecActivity;

import app.base.lib.mvvm.model.BaseViewModel;
import base.mvp.view.BaseFragment;
import app.databinding.HomeBindingBase;
import app.device.info.DeviceInfo;
import app.photo.SpecTable;
import app.task.PriceTask;
import app.task.SetupTask;
import app.home.adapter.BannerAdapter;
import app.home.adapter.FuncAdapter;
import app.home.adapter.SearchSpecAdapter;
import app.home.adapter.SpecListAdapter;
import app.home.adapter.TitleAdapter;
import app.ui.listener.SelectionListener;
import app.upload.EventReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Static, so every HomeFragment shares one list; each constructor clears it before refilling,
     * so building a second fragment still leaves ten entries, not twenty.
     */
    public static List<String> categoryTitles = new ArrayList<>();

    /**
     * Null until onCreateView inflates the layout; initView, initListener and every click handler
     * read it.
     */
    public HomeBindingBase binding;
    /**
     * Created in initView; loadSpecs writes its specs field, so loadSpecs must not be called
     * before initView has assigned it.
     */
    public SpecListAdapter specAdapter;

    /**
     * Appends the ten category names in display order; "常用" is the one initView loads by
     * default.
     */
    public HomeFragment() {
        categoryTitles.clear();
        categoryTitles.add("常用");
        categoryTitles.add("寸照");
        categoryTitles.add("语言");
        categoryTitles.add("证件");
        categoryTitles.add("建筑");
        categoryTitles.add("会计");
        categoryTitles.add("升学");
        categoryTitles.add("IT");
        categoryTitles.add("职业");
        categoryTitles.add("学历");
    }

    @Override
    public BaseViewModel createPresenter() {
        return new HomePresenter(new HomeModel());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before initLayout runs, so anything started from it can read
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        initLayout();
        return binding.getRoot();
    }

    @Override
    public void initView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        binding.homeRecycler.setLayoutManager(manager);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        binding.homeRecycler.setRecycledViewPool(pool);
        // keep at most 10 recycled views of type 0
        pool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        binding.homeRecycler.setAdapter(delegateAdapter);

        // DelegateAdapter lays the sections out in this list's order from top to bottom: title,
        // search, banner, functions, specs.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        TitleAdapter titleAdapter = new TitleAdapter();
        titleAdapter.textColor = 0xFF33383E;
        titleAdapter.textSize = 21;
        titleAdapter.text = "美颜证件照相机";
        titleAdapter.paddings = new int[]{16, 20, 0, 16};
        adapters.add(titleAdapter);

        SearchSpecAdapter searchAdapter = new SearchSpecAdapter();
        // Opens the search page first, then starts a refresh of the setup and price data only if
        // either cache is missing.
        searchAdapter.listener = new SelectionListener() {
            @Override
            public void onSelect(int index) {
                ///跳转搜索页面 SearchSpecActivity
                Context context = getContext();
                context.startActivity(new Intent(context, SearchSpecActivity.class));
                ///刷新数据
                loadSetupData(HomeFragment.this);
            }
        };
        adapters.add(searchAdapter);

        BannerAdapter bannerAdapter = new BannerAdapter();
        bannerAdapter.images = new ArrayList<>(8);
        bannerAdapter.images.add(R.mipmap.banner);
        bannerAdapter.images.add(R.mipmap.banner1);
        // Every banner index does the same thing. The refresh runs before the phone id check, and
        // with no id cached the tap only asks for permission and opens no page, so the user has to
        // tap again.
        bannerAdapter.listener = new SelectionListener() {
            @Override
            public void onSelect(int index) {
                //跳转换底色页面 ChangeBgSelectPhotoActivity
                ///刷新后台设置
                loadSetupData(HomeFragment.this);
                ///判断phoneId
                if (hasPhoneId(HomeFragment.this)) {
                    ///有phoneId
                    ///跳转换底色页面 ChangeBgSelectPhotoActivity
                    Context context = getContext();
                    context.startActivity(new Intent(context, ChangeBgSelectPhotoActivity.class));
                } else {
                    ///没有获取phoneId，申请权限
                    ///申请权限
                    requestPhonePermission(HomeFragment.this);
                }
            }
        };
        adapters.add(bannerAdapter);

        FuncAdapter funcAdapter = new FuncAdapter();
        funcAdapter.listener = new SelectionCallback() {
            @Override
            public void onFuncSelected(String actionCode) {
                // Only these three codes are actions; any other code is taken as a category name,
                // e.g. "IT" leads to loadSpecs("IT"), which swaps the spec list.
                if (actionCode.equals("FUNC_CHANGE_BG") || actionCode.equals("FUNC_CLIP_CERT") || actionCode.equals("FUNC_CHANGE_SIZE")) {
                    ///换底色|裁剪证件照|修改尺寸
                    ///刷新后台设置
                    loadSetupData(HomeFragment.this);
                    ///判断phoneId
                    if (hasPhoneId(HomeFragment.this)) {
                        ///有phoneId
                        if (actionCode.equals("FUNC_CHANGE_BG")) {
                            Context context = getContext();
                            context.startActivity(new Intent(context, ChangeBgSelectPhotoActivity.class));
                            reportFunctionClick(HomeFragment.this, "main-background");
                        }
                        if (actionCode.equals("FUNC_CLIP_CERT")) {
                            Context context = getContext();
                            context.startActivity(new Intent(context, ClipSelectPhotoActivity.class));
                            reportFunctionClick(HomeFragment.this, "main-crop");
                        }
                        if (actionCode.equals("FUNC_CHANGE_SIZE")) {
                            Context context = getContext();
                            context.startActivity(new Intent(context, ChangeSize_SelectPhotoActivity.class));
                            reportFunctionClick(HomeFragment.this, "main-size");
                        }
                    } else {
                        ///没有获取phoneId，申请权限
                        ///申请权限
                        requestPhonePermission(HomeFragment.this);
                    }
                } else {
                    ///加载对应的尺寸分类
                    loadSpecs(actionCode);
                }
            }
        };
        adapters.add(funcAdapter);

        // Must be assigned before the next call, because loadSpecs writes specAdapter.specs.
        specAdapter = new SpecListAdapter();
        loadSpecs("常用");
        adapters.add(specAdapter);

        delegateAdapter.setAdapters(adapters);
    }

    /**
     * "常用" always comes from the bundled SpecTable, while the other nine categories come from the
     * cached SetupTask response. If that response or its obj is missing, or the category matches
     * no case, specs stays null, e.g. loadSpecs("语言") before setup has loaded gives the adapter a
     * SpecCallback holding null.
     */
    public final void loadSpecs(String category) {
        ///加载对应的规格
        List specs = null;
        if (category.equals("常用")) {
            specs = SpecTable.specs;
        }
        SetupRes setup = SetupTask.setup;
        if (setup != null && setup.getObj() != null) {
            switch (category) {
                case "寸照":
                    specs = setup.getObj().getOneSize();
                    break;
                case "语言":
                    specs = setup.getObj().getLanguage();
                    break;
                case "证件":
                    specs = setup.getObj().getCertificate();
                    break;
                case "建筑":
                    specs = setup.getObj().getConstruct();
                    break;
                case "会计":
                    specs = setup.getObj().getAccountant();
                    break;
                case "升学":
                    specs = setup.getObj().getCareers();
                    break;
                case "IT":
                    specs = setup.getObj().getItSpec();
                    break;
                case "职业":
                    specs = setup.getObj().getProfession();
                    break;
                case "学历":
                    specs = setup.getObj().getEducation();
                    break;
            }
        }
        // A new SpecCallback is built on every call, and notifyDataSetChanged redraws the whole
        // spec section rather than individual rows.
        specAdapter.specs = new SpecCallback(this, specs);
        specAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        binding.homeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the manager set in initView being a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.homeRecycler.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                // Position 0 belongs to the title section. Once it scrolls out (pos 1 or more) the
                // pinned search text shows, and back at the top (pos 0) it hides. A pos of -1,
                // when no item is visible, also hides it.
                if (pos > 0) {
                    binding.searchText.setVisibility(View.VISIBLE);
                } else {
                    binding.searchText.setVisibility(View.GONE);
                }
            }
        });

        // Unlike the search row inside the list, this opens the search page without refreshing
        // setup or price data.
        binding.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///跳转搜索页面 SearchSpecActivity
                Context context = getContext();
                context.startActivity(new Intent(context, SearchSpecActivity.class));
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    /**
     * Starts a SetupTask only when no setup response with an obj is cached, and a PriceTask on the
     * same rule for prices, so repeated taps do not refetch data that is already held.
     */
    public static void loadSetupData(HomeFragment fragment) {
        SetupRes setup = SetupTask.setup;
        if (setup == null || setup.getObj() == null) {
            new SetupTask().run();
        }
        ///加载价格设置
        PriceSetupRes priceSetup = PriceTask.priceSetup;
        if (priceSetup == null || priceSetup.getObj() == null) {
            new PriceTask().run();
        }
    }

    /**
     * True only when DeviceInfo holds a phone whose id is neither null nor empty.
     */
    public static boolean hasPhoneId(HomeFragment fragment) {
        Phone phone = DeviceInfo.phone;
        return phone != null && !TextUtils.isEmpty(phone.getPhoneId());
    }

    /**
     * If READ_PHONE_STATE is already granted, this reads the phone info at once. Otherwise it asks
     * for the permission; PhoneGrantedConsumer reads the phone info when the request completes,
     * and PermissionErrorConsumer receives any error. It needs the fragment attached, since it
     * calls getActivity and getContext.
     */
    public static void requestPhonePermission(HomeFragment fragment) {
        RxPermissions rxPermissions = new RxPermissions(fragment.getActivity());
        if (rxPermissions.isGranted("android.permission.READ_PHONE_STATE")) {
            DeviceInfo.initPhone(fragment.getContext());
        } else {
            rxPermissions.request("android.permission.READ_PHONE_STATE").subscribe(new PhoneGrantedConsumer(fragment), new PermissionErrorConsumer(fragment));
        }
    }

    /**
     * Sends the given path as a button-click event through a new EventReporter on each call.
     */
    public static void reportFunctionClick(HomeFragment fragment, String eventPath) {
        new EventReporter().reportButtonClick(eventPath);
    }

    /** Takes the function buttons' codes and the category titles from FuncAdapter. */
    public interface SelectionCallback extends SelectionListener.FuncListener {
        void onFuncSelected(String actionCode);
    }

    /** The spec list that loadSpecs hands to SpecListAdapter, with the fragment a tap opens it from. */
    public static class SpecCallback implements SpecListAdapter.SpecListener {
        public final HomeFragment fragment;
        public final List specList;

        public SpecCallback(HomeFragment fragment, List specList) {
            this.fragment = fragment;
            this.specList = specList;
        }
    }
}
