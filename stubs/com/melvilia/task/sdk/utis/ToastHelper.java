// Stand-in for the H5 task SDK's toast helper (com.melvilia.task.sdk.utis, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.utis;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
