package app.photoedit;

import android.util.Log;
import android.widget.Toast;

import app.photo.PhotoProcessor;

import com.bramerix.identificaitonphoto.ui.photo_edit.CyneRexActivity;

import common.util.LogUtil;
import com.base.lib.util.ToastUtil;

import java.util.List;

/**
 * Upload callback for making a certificate photo. Both paths hide the loading indicator and show a
 * toast.
 */
public class CertMakeListener implements PhotoProcessor.UploadCallback {

    public final CyneRexActivity activity;


    @Override
    public void onError(String response) {
        Log.e(LogUtil.TAG, response);
        activity.presenter.hideLoading();
        ToastUtil.show(activity, "制作失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onUploadSuccess() {
        ToastUtil.show(activity, "制作成功", Toast.LENGTH_SHORT);
        // The check result is stored under the current edit's key before the order is submitted.
        activity.checkResults.put(activity.editCertFragment.params.buildKey(),
                activity.processor.cutCheckResult);
        List<String> file_name_print = activity.processor.cutCheckResult.getResult()
                .getFile_name_print();
        String printName = null;
        // A null or empty print list leaves printName null. Watermark URL and file name always take
        // the first entry.
        if (file_name_print != null && file_name_print.size() > 0) {
            printName = file_name_print.get(0);
        }
        activity.submitOrder(
                activity.processor.cutCheckResult.getResult().getImg_wm_url_list().get(0),
                activity.processor.cutCheckResult.getResult().getFile_name().get(0),
                printName
        );
        // Loading stays visible until submitOrder has been called.
        activity.presenter.hideLoading();
    }

    public CertMakeListener(CyneRexActivity activity) {
        this.activity = activity;
    }
}
