/*
 * Dismiss listener for a popup dialog that can be built from the order detail activity or the
 * order list fragment; it ignores both and does nothing when the dialog closes.
 */
package app.goods.detail;

import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;

import app.order.list.OrderListFragment;
import modules.widgets.popup.PopupDialog;

public class DialogDismissListener implements PopupDialog.OnDismissListener {
    public DialogDismissListener(OrderDetailActivity activity) {
    }

    public DialogDismissListener(OrderListFragment fragment) {
    }

    @Override
    public void onDismiss() {
    }
}
