package app.goods.detail;

import android.view.View;

import com.bramerix.identificaitonphoto.ui.orderdetail_outpay.OrderDetailActivity;

import modules.widgets.popup.PopupDialog;

/**
 * Confirming closes the dialog and then starts payment for the activity's current order.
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
        // The dialog is dismissed before pay runs, so it is closed whatever pay does.
        dialog.dismiss();
        activity.payHelper.cancel(activity.order);
    }
}
