/*
 * RxJava consumer for the camera activity. Its constructor keeps nothing, and accept ignores
 * whatever value it receives.
 */
package app.cert.camera;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;

public class CameraBooleanConsumer implements io.reactivex.functions.Consumer {
    public CameraBooleanConsumer(CameraActivity activity) {
    }

    @Override
    public void accept(Object aBoolean) {

    }
}
