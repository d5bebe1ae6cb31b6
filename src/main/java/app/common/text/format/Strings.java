package app.common.text.format;

import com.bramerix.identificaitonphoto.pay.entity.SignOrderResponseVo;
import com.zalroren.http.bean.res.Orders;

/**
 * Small text helpers of the order screens.
 */
public class Strings {

    /** The order's status: 0 unpaid (also when the server gave none), 1 paid. */
    public static int payStatus(SignOrderResponseVo signOrder) {
        Integer status = signOrder.getObj().getStatus();
        return status == null ? 0 : status;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The OrderVo at position of the fetched page.
     */
    public static Object itemAt(Orders orders, int position) {
        return orders.getPage().getResult().get(position);
    }
}
