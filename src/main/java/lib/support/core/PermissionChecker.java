package lib.support.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks; while disabled every permission counts as granted.
 */
public class PermissionChecker {

    private static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean hasPermission(Context context, String permission) {
        return !enabled || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
