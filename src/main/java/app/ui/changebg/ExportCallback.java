/*
 * Upload callback for the change-background screen that acts only on errors. The message "204"
 * starts a second cut-out request for the picKey already held by the activity's uploader, built by
 * CutOutRequestBuilder and CutOutFunc on the io scheduler, with results delivered on the main
 * thread to CutOutCallback. Any other message, and any error from that retry, dismisses the
 * progress dialog if there is one, logs the message and shows it in a hint dialog.
 */
package app.ui.changebg;

import android.util.Log;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;
import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ImageBytesTarget;

import app.photo.CutOutCallback;
import app.photo.CutOutFunc;
import app.photo.CutOutRequestBuilder;
import app.photo.PhotoProcessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import common.util.LogUtil;

public class ExportCallback implements PhotoProcessor.UploadCallback {

    public final ImageBytesTarget target;

    public ExportCallback(ImageBytesTarget target) {
        this.target = target;
    }

    /**
     * Does nothing; every follow-up in this class happens in onError.
     */
    @Override
    public void onUploadSuccess() {
    }

    @Override
    public void onError(String message) {
        if (message.equals("204")) {
            // 状态码为204时，用已有的picKey重新发起请求
            PhotoProcessor processor = target.activity.uploader;
            String picKey = processor.picKey;
            PhotoProcessor.ErrorOnlyCallback callback = new PhotoProcessor.ErrorOnlyCallback() {
                @Override
                public void onError(String message) {
                    if (target.activity.progressDialog != null) {
                        target.activity.progressDialog.dismiss();
                    }
                    Log.e(LogUtil.TAG, message);
                    ChangeBgActivity.showHintDialog(target.activity, message);
                }
            };
            // A null picKey throws NullPointerException here, before any request starts, and it
            // propagates out of onError.
            Objects.requireNonNull(picKey, "item is null");
            Observable.just(picKey).map(new CutOutRequestBuilder(processor)).flatMap(new CutOutFunc(processor), false, Integer.MAX_VALUE)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CutOutCallback(processor, callback, target.activity));
        } else {
            if (target.activity.progressDialog != null) {
                target.activity.progressDialog.dismiss();
            }
            Log.e(LogUtil.TAG, message);
            ChangeBgActivity.showHintDialog(target.activity, message);
        }
    }
}
