/*
 * Gives the adapter's row click handling the list fragment and the orders fetched with it; both
 * are fixed at construction, so new orders need a new holder.
 */
package app.order.list;

import com.zalroren.http.bean.res.Orders;

import app.order.adapter.OrderAdapter;

/**
 * What the rows' buttons act on: the list fragment and its fetched orders.
 */
public class OrderListHolder implements OrderAdapter.OrderClickHandler {
    public final OrderListFragment fragment;
    public final Orders orders;

    public OrderListHolder(OrderListFragment fragment, Orders orders) {
        this.fragment = fragment;
        this.orders = orders;
    }
}
