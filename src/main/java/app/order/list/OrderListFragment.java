/*
 * Shows the caller's orders in a swipe-refresh list. initView wires the adapter and an
 * OrderActions whose listener redraws one row after a save and reloads everything after a cancel.
 * loadData runs on pull-to-refresh, after a cancel, and on resume when paySucceeded is set. The
 * presenter made in createPresenter is read back from viewModel as an OrdersPresenterBase, and its
 * model's api fetches the orders.
 */
package app.order.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bramerix.identificaitonphoto.R;
import com.zalroren.http.bean.res.Orders;

import java.util.HashMap;

import app.base.lib.mvvm.view.BaseActivity;
import app.databinding.OrdersBinding;
import app.navigation.AppNavigator;
import app.order.adapter.OrderAdapter;
import base.mvp.presenter.IPresenter;
import base.mvp.view.BaseFragment;

/**
 * The Orders tab: the caller's orders, each with pay and cancel while unpaid and save once paid.
 * Its host must be a BaseActivity, which shows the saving progress.
 */
public class OrderListFragment extends BaseFragment {
    /**
     * Set by the screens that pay, cancel or save an order, so that the list loads again when it
     * shows.
     */
    public static boolean paySucceeded;

    public OrdersBinding binding;
    public Orders orders;
    public OrderAdapter adapter;
    /** Pays, cancels and saves the orders of the rows. */
    public OrderActions orderActions;

    @Override
    public IPresenter createPresenter() {
        return new OrdersPresenterBase(new OrdersModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before initLayout runs, so any setup that it triggers can already
        // use the bound views.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initLayout();
        return binding.getRoot();
    }

    @Override
    public void initView() {
        adapter = new OrderAdapter(getContext());
        binding.recyclerViewOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewOrder.setAdapter(adapter);
        // The host activity is cast to BaseActivity; any other host type fails here with a
        // ClassCastException.
        orderActions = new OrderActions((BaseActivity) getActivity());
        orderActions.listener = new OrderActions.OnItemActionListener() {
            @Override
            public void onItemChanged(int position) {
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onRefresh() {
                loadData();
            }
        };
    }

    @Override
    public void initListener() {
        binding.srlOrders.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Fetches the caller's orders (the phone id goes with every request); OrdersCallback fills the
     * rows.
     */
    @Override
    public void loadData() {
        // viewModel must hold the OrdersPresenterBase from createPresenter, or this cast fails.
        OrdersPresenterBase base = (OrdersPresenterBase) viewModel;
        binding.srlOrders.setRefreshing(true);
        AppNavigator.subscribe(base.model.api.getOrders(new HashMap<String, Object>()),
                new OrdersCallback(base.model, new OrdersPresenter(base)));
    }

    @Override
    public void onResumeLoad() {
        // The flag is cleared before loading, so one success triggers exactly one reload; when it
        // is false, resuming fetches nothing.
        if (paySucceeded) {
            paySucceeded = false;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either field can still be null when nothing was saved, so only a processor that a save
        // created is disposed.
        if (orderActions != null && orderActions.downloader != null) {
            orderActions.downloader.dispose();
        }
    }
}
