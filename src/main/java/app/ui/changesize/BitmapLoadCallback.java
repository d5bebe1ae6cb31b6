/*
 * Glide target that, once the bitmap has loaded, compresses it into the activity's size range on
 * the computation scheduler and hands the result to a save observer on the main thread. The
 * format, compared ignoring case, picks the path: jpg or jpeg uses JpegCompressFunction with
 * SaveJpegObserver, png uses PngCompressFunction with SavePngObserver, and any other format starts
 * nothing. Both paths pass 0 as the lowest quality to try.
 */
package app.ui.changesize;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BitmapLoadCallback extends SimpleTarget {

    public final ChangeSize_SelectPhotoActivity activity;
    public final String format;
    public final Uri uri;
    public final long minSize;
    public final long maxSize;

    public BitmapLoadCallback(ChangeSize_SelectPhotoActivity activity, String format, Uri uri, long minSize, long maxSize) {
        this.activity = activity;
        this.format = format;
        this.uri = uri;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        // Any earlier subscription gets dispose() before a new compression starts; the observer's onSubscribe()
        // stores the replacement.
        if ("jpg".equalsIgnoreCase(format) || "jpeg".equalsIgnoreCase(format)) {
            if (activity.subscription != null) {
                activity.subscription.dispose();
            }
            // The constructor orders differ: JpegCompressFunction takes maxSize before the quality
            // floor and minSize last, unlike PngCompressFunction. The value 1 only triggers the
            // map and is ignored.
            Observable.just(1).map(new JpegCompressFunction(activity, bitmap, maxSize, 0, minSize)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SaveJpegObserver(activity, uri, minSize, maxSize));
        }
        if ("png".equalsIgnoreCase(format)) {
            if (activity.subscription != null) {
                activity.subscription.dispose();
            }
            Observable.just(1).map(new PngCompressFunction(activity, bitmap, minSize, maxSize, 0)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SavePngObserver(activity, uri, minSize, maxSize));
        }
    }
}
