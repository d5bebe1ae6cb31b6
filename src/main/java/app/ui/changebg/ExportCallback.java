package app.ui.changebg;

import android.util.Log;

import com.bramerix.identificaitonphoto.ui.change_bg.mvp.ChangeBgActivity;

import app.photo.CutOutCallback;
import app.photo.CutOutFunc;
import app.photo.CutOutRequestBuilder;
import app.photo.PhotoProcessor;

import f.a.m.e.b.k_2;

import java.util.Objects;
import common.util.LogUtil;

public class ExportCallback implements PhotoProcessor.UploadCallback {

    public final ChangeBgActivity.ImageTarget activity;

    public ExportCallback(ChangeBgActivity.ImageTarget activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess() {
    }

    @Override
    public void onError(String message) {
        // A "204" message is treated as the cue to rerun cut-out with the picKey the uploader
        // already holds.
        if (message.equals("204")) {
            // 状态码为204时，用已有的picKey重新发起请求
            PhotoProcessor processor = activity.outer.uploader;
            String picKey = processor.picKey;
            // Errors from the retried request are handled like the non-204 branch: hide progress
            // if shown, log, show the message.
            PhotoProcessor.ErrorOnlyCallback callback = new PhotoProcessor.ErrorOnlyCallback() {
                @Override
                public void onError(String message) {
                    if (activity.outer.progressDialog != null) {
                        activity.outer.progressDialog.i0();
                    }
                    Log.e(LogUtil.TAG, message);
                    ChangeBgActivity.showHintDialog(activity.outer, message);
                }
            };
            // Throws NullPointerException when no picKey is held, before any request starts.
            Objects.requireNonNull(picKey, "item is null");
            new k_2<>(picKey).i(new CutOutRequestBuilder(processor)).g(new CutOutFunc(processor), false, Integer.MAX_VALUE)
                    .m(f.a.p.a.b).j(f.a.i.a.a.a()).b(new CutOutCallback(processor, callback));
        } else {
            if (activity.outer.progressDialog != null) {
                activity.outer.progressDialog.i0();
            }
            Log.e(LogUtil.TAG, message);
            ChangeBgActivity.showHintDialog(activity.outer, message);
        }
    }
}
