/*
 * Runs PermissionsActivity the way a caller does. request starts it for a result, the screen asks
 * Android for the named permissions, and onRequestPermissionsResult finishes it with 0 when every
 * grant is PERMISSION_GRANTED and 1 otherwise. answer performs that whole round trip for the given
 * grant results and returns the result code.
 */
package com.bramerix.identificaitonphoto.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import app.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The permission screen asks Android for what its caller names and answers 0 (granted) or 1 (denied). */
public class PermissionsActivityTest extends AppTestBase {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private int answer(int... grants) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1001 must come back as the started activity's request code.
        PermissionsActivity.request(caller, 0, 1001, STORAGE);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);

        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, started.intent).setup().get();
        // The screen asks for exactly the permissions its caller named, in the same order.
        assertArrayEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // The grant array lines up with STORAGE, one result for each permission.
        screen.onRequestPermissionsResult(0, STORAGE, grants);
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultCode();
    }

    @Test
    public void answersGrantedWhenAllAreGranted() {
        assertEquals(0, answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void answersDeniedWhenOneIsDenied() {
        // One denial among the grants is enough to answer 1.
        assertEquals(1, answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED));
    }
}
