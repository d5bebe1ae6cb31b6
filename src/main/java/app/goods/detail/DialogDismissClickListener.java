/*
 * Closes the given popup dialog when the clicked view is tapped, and does nothing else; it can be
 * built from either the order detail activity or the order list fragment.
 */
package app.goods.detail;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;

import app.order.list.OrderListFragment;
import modules.widgets.popup.PopupDialog;

public class DialogDismissClickListener implements View.OnClickListener {
    public final PopupDialog dialog;

    /**
     * The activity argument is not stored; only the dialog is kept for onClick.
     */
    public DialogDismissClickListener(OrderDetailActivity activity, PopupDialog dialog) {
        this.dialog = dialog;
    }

    public DialogDismissClickListener(OrderListFragment fragment, PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
