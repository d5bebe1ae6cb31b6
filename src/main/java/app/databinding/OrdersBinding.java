/*
 * Abstract binding base for an orders list layout. It holds the recycler view, the swipe-refresh
 * container, two text views and a status bar view as public final fields, all assigned in the
 * constructor after the ViewDataBinding super call.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class OrdersBinding extends ViewDataBinding {

    public final RecyclerView recyclerViewOrder;
    public final SwipeRefreshLayout srlOrders;
    public final TextView tvPs;
    public final TextView tvTitle;
    public final View viewStatusBar;

    /**
     * The parameter order here fixes the order in which OrdersBindingImpl must pass its mapped
     * slots.
     */
    public OrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerViewOrder
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlOrders
        , android.widget.TextView tvPs
        , android.widget.TextView tvTitle
        , android.view.View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewOrder = recyclerViewOrder;
        this.srlOrders = srlOrders;
        this.tvPs = tvPs;
        this.tvTitle = tvTitle;
        this.viewStatusBar = viewStatusBar;
    }
}
