/*
 * Data source for the order rows: it holds the fetched orders, a Gson parser and a SparseArray
 * keyed by row position for parsed goods snapshots, which starts empty; of the constructor
 * arguments, only the orders are stored.
 */
package app.order.list;

import android.util.SparseArray;

import com.bramerix.identificaitonphoto.goods.GoodsSnapShot;
import com.google.gson.Gson;
import com.zalroren.http.bean.res.Orders;

import app.order.adapter.OrderAdapter;

/**
 * The rows' data: the fetched orders, and each row's goods snapshot parsed from its extend JSON
 * once and kept by position.
 */
public class OrderSnapshotHolder implements OrderAdapter.OrderDataProvider {
    public final Orders orders;
    public final SparseArray<GoodsSnapShot> snapShotCache = new SparseArray<>();
    public final Gson jsonParser = new Gson();

    public OrderSnapshotHolder(OrderListFragment fragment, Orders orders) {
        this.orders = orders;
    }
}
