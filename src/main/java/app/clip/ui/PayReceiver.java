/*
 * Writes into ClipPhotoActivity's params map when a pay broadcast arrives. The key is the id of
 * the currently selected spec, taken from the activity's own spec list when that list is set and
 * from SpecTable.specs otherwise.
 */
package app.clip.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bramerix.identificaitonphoto.ui.clip_cert.ClipPhotoActivity;

import app.photo.SpecTable;

/**
 * Keeps the latest pay result for whichever spec is selected when the broadcast arrives.
 */
public class PayReceiver extends BroadcastReceiver {
    public final ClipPhotoActivity activity;

    public PayReceiver(ClipPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stores the broadcast pay result under the selected spec's id
        String msg = intent.getStringExtra("KEY_BROADCAST_PAY");
        // If the extra is absent, getStringExtra gives null and null is stored.
        activity.params.put(new StringBuilder().append("").append((activity.specs == null ? SpecTable.specs : activity.specs).get(activity.selectedIndex).getSpec_id()).toString(), msg);
    }
}
