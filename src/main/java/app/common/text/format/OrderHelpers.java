/*
 * Static shortcuts into order response objects. None of them checks for null.
 */
package app.common.text.format;

import com.bramerix.identificaitonphoto.pay.entity.SignOrderResponseVo;
import com.zalroren.http.bean.res.Orders;

/**
 * Small shared helpers of the order screens.
 */
public class OrderHelpers {

    /**
     * The order's pay status: 0 unpaid, 1 paid.
     */
    public static int payStatus(SignOrderResponseVo signOrder) {
        // Reads through getObj directly, so a response without obj throws.
        return signOrder.getObj().getStatus();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * The OrderVo at position of the fetched page.
     */
    public static Object itemAt(Orders orders, int position) {
        // Returns Object, so callers must cast the result. position must be inside the page's
        // result list.
        return orders.getPage().getResult().get(position);
    }
}
