/*
 * Upload callback for the clip-photo screen. onUploadSuccess does nothing, and all handling
 * happens in onError, which treats the message "204" as success. On "204" it builds a GoodsClip
 * from the uploader's picture key, its original URL and the selected spec, serialises it with Gson
 * and opens the payment screen. Any other message is logged and shown as a failure toast. In every
 * case the activity's finishClip runs last.
 */
package app.clip.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import com.bramerix.identificaitonphoto.goods.GoodsClip;
import com.bramerix.identificaitonphoto.pay.activity.PayActivity;
import com.bramerix.identificaitonphoto.ui.clip_cert.ClipPhotoActivity;

import app.photo.PhotoProcessor;
import app.photo.SpecTable;
import app.task.PriceTask;
import com.base.lib.util.ToastUtil;
import common.util.LogUtil;

public class ClipResultListener implements PhotoProcessor.UploadCallback {
    public final ClipPhotoActivity activity;

    public ClipResultListener(ClipPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onError(String errorMsg) {
        // "204" means the clip went through and goes on to payment
        if (errorMsg.equals("204")) {

            Log.e(LogUtil.TAG, new StringBuilder().append("裁剪链接：")
                    .append(activity.uploader.originPicUrl)
                    .toString());
            // If the uploader or its original URL is missing, no payment screen opens, but
            // finishClip below still runs.
            if (activity.uploader != null && activity.uploader.originPicUrl != null) {
                GoodsClip clip = new GoodsClip();
                clip.setFile_name(activity.uploader.picKey);
                clip.setImg_wm_url(activity.uploader.originPicUrl);
                // Each spec lookup uses the activity's own list when it is set and falls back to
                // the shared SpecTable list otherwise. selectedIndex must be a valid index into
                // whichever list is chosen.
                clip.addKeyValue("规格尺寸", (activity.specs == null ? SpecTable.specs : activity.specs).get(activity.selectedIndex).getDetail());
                clip.setGoodsName(new StringBuilder().append("裁剪")
                        .append((activity.specs == null ? SpecTable.specs : activity.specs).get(activity.selectedIndex).getSpec_name())
                        .toString());
                // The outline text is the label, then the pixel detail, two spaces, then the
                // millimetre detail, all taken from the same spec.
                clip.setGoodsOutlineText(new StringBuilder().append("规格：")
                        .append(activity.specs == null ?
                                new StringBuilder()
                                        .append(SpecTable.specs.get(activity.selectedIndex).getDetailOnlyPx())
                                        .append("  ")
                                        .append(SpecTable.specs.get(activity.selectedIndex).getDetailOnlymm()).toString() :
                                new StringBuilder()
                                        .append(activity.specs.get(activity.selectedIndex).getDetailOnlyPx())
                                        .append("  ")
                                        .append(activity.specs.get(activity.selectedIndex).getDetailOnlymm())
                                        .toString())
                        .toString());

                // Price code and goods type are both 3, and 1000 is passed last. The name and
                // outline text are passed alongside the JSON, which also contains them.
                PayActivity.start(activity, PriceTask.priceOf(3), new Gson().toJson(clip), clip.getGoodsName(), clip.getGoodsOutlineText(), 3, 1000);
            }
        } else {
            Log.e(LogUtil.TAG, errorMsg);

            ToastUtil.show(activity, "裁剪失败", Toast.LENGTH_SHORT);
        }
        // Runs after both branches, including the success branch that opened no payment screen.
        activity.finishClip();
    }
}
