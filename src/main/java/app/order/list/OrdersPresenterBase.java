/*
 * Presenter base tying the order list fragment to the orders model.
 */
package app.order.list;

import base.mvp.presenter.BasePresenter;

public class OrdersPresenterBase extends BasePresenter<OrderListFragment, OrdersModel> {
    public OrdersPresenterBase(OrdersModel ordersModel) {
        super(ordersModel);

    }
}
