package app.ui.changesize;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

public class PayBroadcastReceiver extends BroadcastReceiver {

    public final ChangeSize_SelectPhotoActivity activity;

    public PayBroadcastReceiver(ChangeSize_SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String orderId = intent.getStringExtra("KEY_BROADCAST_PAY");
        // Key built the same way as imageUrlMap and fileNameMap in ExportLinkCallback, from the values
        // current at receive time; a missing extra stores null.
        activity.payResultMap.put(activity.photoUri.toString() + activity.minSize + activity.maxSize, orderId);
    }
}
