// Stand-in for the H5 task SDK's WebView set-up (com.melvilia.task.sdk.utis, bundled H5 task SDK code not in the tree).
package com.melvilia.task.sdk.utis;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewHelper {
    /** The task pages run scripts and keep state in DOM storage. */
    public static void setup(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
