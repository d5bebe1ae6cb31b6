/*
 * Handles the result of a feedback submission for a FeedbackActivity. Both outcomes hide the
 * activity's loading indicator and show a toast. Only a successful result also closes the activity
 * and reports a button-click event.
 */
package app.feedback;

import android.widget.Toast;

import com.bramerix.identificaitonphoto.ui.feeback.FeedbackActivity;

import app.net.callback.ApiCallback;
import app.upload.EventReporter;
import com.base.lib.util.ToastUtil;

public class FeedbackCallback extends ApiCallback {

    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        ToastUtil.show(activity, "提交失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onNext(Object object) {
        activity.hideLoading();
        ToastUtil.show(activity, "提交成功，感谢你的反馈！", Toast.LENGTH_SHORT);
        activity.finish();
        // This runs only in onNext, so the "mine-feedback" click is reported only when the
        // submission succeeds.
        new EventReporter().reportButtonClick("mine-feedback");
    }
}
