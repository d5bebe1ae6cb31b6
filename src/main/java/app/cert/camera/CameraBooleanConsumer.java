package app.cert.camera;

import com.bramerix.identificaitonphoto.ui.create_certification.mvp.CameraActivity;

/**
 * The received value is ignored, and the activity argument is not stored.
 */
public class CameraBooleanConsumer implements f.a.l.b_2 {
    public CameraBooleanConsumer(CameraActivity companion) {
    }

    @Override
    public void a(Object aBoolean) {

    }
}
