/*
 * Main-thread observer for the PNG-path compression result. Any negative marker exports the bytes
 * under a millisecond-timestamp name, a non-negative marker (the JPEG fallback below quality 30)
 * goes to onLowQuality, and anything else shows an export-failed toast. Loading is hidden on every
 * branch except export.
 */
package app.ui.changesize;

import android.net.Uri;
import android.widget.Toast;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;
import com.base.lib.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SavePngObserver implements Observer<byte[][]> {

    public final ChangeSize_SelectPhotoActivity activity;
    public final Uri uri;
    public final long minSizeKb;
    public final long maxSizeKb;

    public SavePngObserver(ChangeSize_SelectPhotoActivity activity, Uri uri, long minSizeKb, long maxSizeKb) {
        this.activity = activity;
        this.uri = uri;
        this.minSizeKb = minSizeKb;
        this.maxSizeKb = maxSizeKb;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so BitmapLoadCallback can call dispose() on it before the next compression.
        activity.subscription = d;
    }

    @Override
    public void onNext(byte[][] b) {
        if (b != null && b.length == 2 && (b[0][0] < 0)) {
            // -2 marks a PNG that already fit and gets .png; -1 and any other negative value get
            // .jpg, matching the JPEG fallback.
            String fileName = System.currentTimeMillis() + (b[0][0] == -1 ? ".jpg" : b[0][0] == -2 ? ".png" : ".jpg");
            ChangeSize_SelectPhotoActivity.export(activity, uri, minSizeKb, maxSizeKb, b[1], fileName);
        } else {
            if (b != null && b.length == 2 && b[0][0] >= 0) {
                activity.onLowQuality(activity, uri, minSizeKb, maxSizeKb, b[1], System.currentTimeMillis() + ".jpg");
            } else {
                ToastUtil.show(activity, "导出失败，请重新设置文件大小", Toast.LENGTH_SHORT);
            }
            activity.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(activity, "导出失败，请重新设置文件大小", Toast.LENGTH_SHORT);
        activity.hideLoading();
    }

    @Override
    public void onComplete() {
    }
}
