package app.order.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.OrdersBinding;
import base.mvp.presenter.IPresenter;
import base.mvp.view.BaseFragment;

/**
 * The Orders tab: the caller's orders.
 */
public class OrderListFragment extends BaseFragment {
    /**
     * Set by the screens that pay, cancel or save an order, so that the list loads again when it
     * shows.
     */
    public static boolean paySucceeded;

    public OrdersBinding binding;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.bramerix.identificaitonphoto.R.layout.fragment_order, container, false);
        initLayout();
        return binding.getRoot();
    }
}
