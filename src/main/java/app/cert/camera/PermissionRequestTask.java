/*
 * Runnable that checks read-storage, write-storage and camera permissions for the introduction
 * activity. If at least one is denied, it passes all three to the permissions activity along with
 * the arguments 0 and 1001.
 */
package app.cert.camera;

import android.content.pm.PackageManager;

import com.bramerix.identificaitonphoto.permission.PermissionsActivity;
import com.bramerix.identificaitonphoto.ui.create_certification.mvp.IntroductionActivity;

public class PermissionRequestTask implements Runnable {
    public final IntroductionActivity activity;

    public PermissionRequestTask(IntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String[] permissions = new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
        };
        // Ask for all permissions once any of them is still denied
        boolean deny = false;
        for (String s : permissions) {
            // The loop stops at the first denied permission found.
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_DENIED) {
                deny = true;
                break;
            }
        }
        // When every permission is already granted, nothing is requested and the run ends
        // silently.
        if (deny) {
            PermissionsActivity.request(activity, 0, 1001, permissions);
        }
    }

}
