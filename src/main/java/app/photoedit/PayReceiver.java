/*
 * Stores each pay broadcast's extra in the activity's orderExtraCache, under the key of the
 * current edit parameters.
 */
package app.photoedit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

public class PayReceiver extends BroadcastReceiver {

    public final CyneRexActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The value is null when the broadcast has no such extra, and a repeat for the same key
        // replaces the earlier one.
        String payExtra = intent.getStringExtra("KEY_BROADCAST_PAY");
        activity.orderExtraCache.put(activity.editCertFragment.params.buildKey(), payExtra);
    }

    public PayReceiver(CyneRexActivity activity) {
        this.activity = activity;
    }
}
