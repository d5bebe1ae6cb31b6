/*
 * Main-thread observer for the JPEG compression result. Marker -1 sends the bytes to export under
 * a millisecond-timestamp .jpg name, a non-negative marker (a quality under 30) goes to
 * onLowQuality, and anything else shows an export-failed toast. It also keeps its subscription on
 * the activity for later disposal.
 */
package app.ui.changesize;

import android.net.Uri;
import android.widget.Toast;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;
import com.base.lib.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SaveJpegObserver implements Observer<byte[][]> {

    public final ChangeSize_SelectPhotoActivity activity;
    public final Uri uri;
    public final long minSizeKb;
    public final long maxSizeKb;

    public SaveJpegObserver(ChangeSize_SelectPhotoActivity activity, Uri uri, long minSizeKb, long maxSizeKb) {
        this.activity = activity;
        this.uri = uri;
        this.minSizeKb = minSizeKb;
        this.maxSizeKb = maxSizeKb;
    }

    @Override
    public void onSubscribe(Disposable s) {
        // Kept so BitmapLoadCallback can call dispose() on it before starting the next compression.
        activity.subscription = s;
    }

    @Override
    public void onNext(byte[][] bytes) {
        // Example: a final quality of 20 arrives as marker 20 and takes the onLowQuality branch,
        // while 80 arrives as -1 and is exported.
        if (bytes != null && bytes.length == 2 && bytes[0][0] == -1) {
            ChangeSize_SelectPhotoActivity.export(activity, uri, minSizeKb, maxSizeKb, bytes[1], System.currentTimeMillis() + ".jpg");
        } else {
            if (bytes != null && bytes.length == 2 && bytes[0][0] >= 0) {
                activity.onLowQuality(activity, uri, minSizeKb, maxSizeKb, bytes[1], System.currentTimeMillis() + ".jpg");
            } else {
                ToastUtil.show(activity, "导出失败，请重新设置文件大小", Toast.LENGTH_SHORT);
            }
            // Loading is hidden here only on the non-upload paths; it stays shown after
            // export.
            activity.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reached when compression throws, including a null result from the map step, which RxJava
        // 2 turns into an error.
        activity.hideLoading();
        ToastUtil.show(activity, "导出失败，请重新设置文件大小", Toast.LENGTH_SHORT);
    }

    @Override
    public void onComplete() {
    }
}
