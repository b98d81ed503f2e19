// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that are granted; all is true when every requested one is.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The permissions that were refused; never is true when one of them was refused for good
     * (the system will not ask again).
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
