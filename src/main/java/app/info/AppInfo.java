/*
 * Static helpers that read the version name and code of the running package from the package
 * manager, falling back to an empty string or 0 if the lookup fails. A further helper opens the
 * gallery for a single image pick.
 */
package app.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

/**
 * The app's version from its package info, its name, and the gallery picker.
 */
public class AppInfo {
    /**
     * The name the Mine tab shows for the app.
     */
    public static String appName = "美颜证件照相机";

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up the app's own package with flags 0. Returning null on NameNotFoundException lets
     * both getters fall back instead of throwing.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens the gallery to pick one image. The pick comes back to onActivityResult with request
     * code 1, the image's uri in data.getData().
     */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The type filter limits the picker to images in external media storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }
}
