// Stand-in for the H5 task SDK's resource lookup by name (com.melvilia.task.sdk.utis, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.utis;

import android.content.Context;

public final class ResourceHelper {
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
