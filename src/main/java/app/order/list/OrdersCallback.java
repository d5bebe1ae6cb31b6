/*
 * Handles the orders API response for the order list screen by reaching the fragment through the
 * presenter chain. On a response with a non-null page result, it stores the orders on the fragment
 * and installs a new data provider. It also gives the adapter an index list and a click handler
 * built from the same response. On error it logs and stops the swipe-refresh spinner.
 */
package app.order.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalroren.http.bean.res.Orders;

import java.util.ArrayList;
import java.util.Objects;

import app.net.callback.ApiCallback;
import app.order.adapter.OrderAdapter;
import lib.base.core.log.ErrorLogger;

public class OrdersCallback  extends ApiCallback {
    public final OrdersModel.OrdersView view;

    @Override
    public void onNext(Object response) {
        Orders result = (Orders) response;
        // The view given to the constructor must be an OrdersPresenter whose base already has a
        // view attached, or these lookups fail.
        OrdersPresenter presenter = (OrdersPresenter) this.view;
        Objects.requireNonNull(presenter.base);
        OrderListFragment fragment = presenter.base.view;
        SwipeRefreshLayout refreshLayout = fragment.binding.srlOrders;
        int i = 0;
        // The spinner stops before the checks, so an empty or partial response still ends the
        // refresh.
        refreshLayout.setRefreshing(false);
        // If the page or its result list is missing, the fragment keeps its previous orders and
        // adapter state.
        if (result != null && result.getPage() != null && result.getPage().getResult() != null) {
            fragment.orders = result;
            OrderSnapshotHolder provider = new OrderSnapshotHolder(fragment, result);
            OrderAdapter adapter = fragment.adapter;
            adapter.dataProvider = provider;
            ArrayList<Integer> indexes = new ArrayList<>(8);
            // Rows are plain positions into the result list, e.g. three orders give [0, 1, 2].
            for (; i < provider.orders.getPage().getResult().size(); i++) indexes.add(i);
            adapter.setNewData(indexes);
            fragment.adapter.clickHandler = new OrderListHolder(fragment, result);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors are logged and the refresh spinner stops; the list is left untouched.
        ErrorLogger.log(t);
        Objects.requireNonNull(this.view);
        ((OrdersPresenter) this.view).base.view.binding.srlOrders.setRefreshing(false);
    }

    /**
     * The model argument is not stored.
     */
    public OrdersCallback(OrdersModel ordersModel, OrdersModel.OrdersView view) {
        this.view = view;
    }
}
