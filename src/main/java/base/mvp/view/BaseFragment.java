/*
 * Template for fragments. onCreate builds and attaches the presenter, and the subclass calls
 * initLayout after inflating. onResume and onPause map the lifecycle to load and visibility hooks
 * through the loaded flag. All hooks do nothing by default.
 */
package base.mvp.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.lib.mvvm.model.BaseViewModel;
import base.mvp.presenter.IPresenter;

/**
 * Base of the app's fragments. A subclass inflates its view in onCreateView and calls
 * initLayout(), which runs its hooks: initView, initListener, initData and loadData. The first
 * resume calls onLazyLoad, later ones onResumeLoad; every resume calls onVisible and every pause
 * onInvisible.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * From createPresenter (may be null), attached to this fragment.
     */
    public BaseViewModel viewModel;
    /**
     * False until the first onResume and never reset, so onLazyLoad runs once per fragment
     * instance.
     */
    public boolean loaded;

    public abstract IPresenter createPresenter();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The IPresenter is cast to BaseViewModel, so a non-null presenter of another type throws
        // here. Null passes the cast and leaves no view model.
        viewModel = (BaseViewModel) createPresenter();
        if (viewModel != null) {
            viewModel.view = this;
        }
    }

    /**
     * The hooks run in this fixed order. This class never calls initLayout itself, so a subclass
     * that skips it gets none of them.
     */
    public void initLayout() {
        initView();
        initListener();
        initData();
        loadData();
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void onLazyLoad() {
    }

    public void onResumeLoad() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loaded) {
            onResumeLoad();
        } else {
            loaded = true;
            onLazyLoad();
        }
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }
}
