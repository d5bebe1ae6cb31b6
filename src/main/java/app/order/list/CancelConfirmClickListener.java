/*
 * Handles the confirm tap of a cancel popup: it dismisses the dialog, then passes the order at the
 * stored row position of the fragment's fetched orders to the fragment's OrderActions.cancel,
 * which reloads the list on success.
 */
package app.order.list;

import android.view.View;

import com.bramerix.identificaitonphoto.pay.entity.OrderVo;

import app.common.text.format.OrderHelpers;
import modules.widgets.popup.PopupDialog;

/**
 * The confirm button of the cancel popup: closes the popup and cancels the order of the row.
 */
public class CancelConfirmClickListener implements View.OnClickListener {
    public final OrderListFragment fragment;
    public final PopupDialog dialog;
    public final int position;

    public CancelConfirmClickListener(OrderListFragment fragment, PopupDialog dialog, int position) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        fragment.orderActions.cancel((OrderVo) OrderHelpers.itemAt(fragment.orders, position));
    }
}
