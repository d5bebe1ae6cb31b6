/*
 * Receives a payment broadcast and files its order id under the background colour name at the
 * activity's current selection.
 */
package app.ui.changebg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;

import app.photo.CertConstants;

public class PayReceiver extends BroadcastReceiver {

    public final ChangeBgActivity activity;

    public PayReceiver(ChangeBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String orderId = intent.getStringExtra("KEY_BROADCAST_PAY");
        // selectedIndex is read at receive time and must be a valid index into bgColorNames; a
        // missing extra stores null.
        activity.ordersByColor.put(CertConstants.bgColorNames[activity.selectedIndex], orderId);
    }
}
