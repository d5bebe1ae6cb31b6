/*
 * Tells whether any given permission is denied to the context, checking them in order and stopping
 * at the first denial.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {

    public boolean hasDeniedPermission(Context context, String... permissions) {
        // 只要数组中有一个权限是PERMISSION_DENIED，就返回true
        for (String permission : permissions) {
            boolean hasDenied = androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
            if (hasDenied) {
                return true;
            }
        }
        // Empty varargs also reach here and give false.
        return false;
    }
}
