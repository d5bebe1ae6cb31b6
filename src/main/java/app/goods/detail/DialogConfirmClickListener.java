package app.goods.detail;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;

import modules.widgets.popup.PopupDialog;

/**
 * Confirming closes the dialog and then cancels the activity's current order.
 */
public class DialogConfirmClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;
    public final PopupDialog dialog;

    public DialogConfirmClickListener(OrderDetailActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before cancel runs, so it is closed whatever cancel does.
        dialog.dismiss();
        activity.orderActions.cancel(activity.order);
    }
}
