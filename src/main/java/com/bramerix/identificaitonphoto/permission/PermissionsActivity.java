/*
 * The caller starts this screen for a result, passing permission names in the intent. The screen
 * forwards them to the system request, waits for the answer, and finishes with a single 0 or 1
 * result. The result is set to 1 before asking, so leaving early still reports a denial.
 */
package com.bramerix.identificaitonphoto.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * Asks Android for the permissions in its intent and answers its caller: result 0 when all are
 * granted, 1 when one is denied or the screen is closed.
 */
public class PermissionsActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "permissions";

    /**
     * The requestCode comes back to the caller's onActivityResult together with the 0 or 1 result.
     */
    public static void request(Activity activity, int flag, int requestCode, String[] permissions) {
        activity.startActivityForResult(new Intent(activity, PermissionsActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions), requestCode);
    }

    /**
     * Same as request; the screen is always started for a result.
     */
    public static void start(Activity activity, int flag, int requestCode, String[] permissions) {
        request(activity, flag, requestCode, permissions);
    }

    public static void startForResult(Activity activity, int flag, int requestCode, String[] permissions) {
        request(activity, flag, requestCode, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the request, so pressing back, or any finish before the answer arrives,
        // reports 1.
        setResult(1);
        // Only the first creation asks. A recreated screen waits for the answer to the request it
        // already made instead of opening a second one.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // an interrupted request answers with no results: denied
        int result = grantResults.length == 0 ? 1 : 0;
        // Any single denial turns the result to 1. For example, grants [0, -1] give 1 and [0, 0]
        // give 0.
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result = 1;
            }
        }
        setResult(result);
        finish();
    }
}
