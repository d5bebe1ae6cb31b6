/*
 * RxJava consumer that casts each received value to Throwable and passes it to the error logger. A
 * value of any other type throws ClassCastException, and the activity argument is not kept.
 */
package app.cert.camera;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;
import lib.base.core.log.ErrorLogger;

public class CameraErrorConsumer implements io.reactivex.functions.Consumer {
    public CameraErrorConsumer(CameraActivity activity) {
    }

    @Override
    public void accept(Object throwable) {
        ErrorLogger.log((Throwable) throwable);
    }
}
