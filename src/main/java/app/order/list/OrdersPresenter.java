/*
 * Connects the orders view interface to a presenter base, which the callback uses.
 */
package app.order.list;

public class OrdersPresenter implements OrdersModel.OrdersView {
    public final OrdersPresenterBase base;

    public OrdersPresenter(OrdersPresenterBase base) {
        this.base = base;
    }
}
