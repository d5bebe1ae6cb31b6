package app.ui.changesize;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bramerix.identificaitonphoto.ui.changesize.ChangeSize_SelectPhotoActivity;

import d.f.a.p.h.g_2;

public class BitmapLoadCallback extends g_2 {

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
    public void b(Object resource, d.f.a.p.i.b_2 transition) {
        Bitmap bitmaps = (Bitmap) resource;

        // Any earlier subscription gets b() before a new compression starts; the observer's c()
        // stores the replacement.
        if ("jpg".equalsIgnoreCase(format) || "jpeg".equalsIgnoreCase(format)) {
            if (activity.subscription != null) {
                activity.subscription.b();
            }
            // JpegCompressFunction takes maxSize before minSize, unlike PngCompressFunction; the 0
            // is the quality floor.
            f.a.d_2.h(1).i(new JpegCompressFunction(activity, bitmaps, maxSize, 0, minSize)).m(f.a.p.a.a_4).j(f.a.i.a.a.a())
                    .b(new SaveJpegObserver(activity, uri, minSize, maxSize));
        }
        // Formats other than jpg, jpeg and png start no work.
        if ("png".equalsIgnoreCase(format)) {
            if (activity.subscription != null) {
                activity.subscription.b();
            }
            f.a.d_2.h(1).i(new PngCompressFunction(activity, bitmaps, minSize, maxSize, 0)).m(f.a.p.a.a_4).j(f.a.i.a.a.a())
                    .b(new SavePngObserver(activity, uri, minSize, maxSize));
        }
    }
}
