package lib.support.core;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks; while disabled every permission counts as granted.
 */
public class PermissionChecker {

    private static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean hasPermission(Activity activity, String permission) {
        return !enabled || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
