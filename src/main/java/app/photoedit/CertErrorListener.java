/*
 * Handles a failed photo-processing call. It logs the error text, hides the activity's loading
 * state, and shows a failure toast, so the screen does not stay in loading after an error.
 */
package app.photoedit;

import android.util.Log;
import android.widget.Toast;

import app.photo.PhotoProcessor;

import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import common.util.LogUtil;
import com.base.lib.util.ToastUtil;

public class CertErrorListener implements PhotoProcessor.SimpleCallback {
    public final CyneRexActivity activity;

    @Override
    public void onError(String response) {
        Log.e(LogUtil.TAG, response);
        activity.presenter.hideLoading();
        ToastUtil.show(activity, "制作失败", Toast.LENGTH_SHORT);
    }

    public CertErrorListener(CyneRexActivity activity) {
        this.activity = activity;
    }
}
