/*
 * Shows a full-screen, transparent dialog whose WebView loads a task page and talks to it through
 * a JavaScript object named "dyhelper". onCreate sizes the window, finds its views, places the
 * inner panel by orientation, ties the progress bar and loading image to page loads, then loads
 * the page. The page calls JsBridge to close the dialog, open an app or link, or start a download.
 * Download progress flows back into the page through evaluateScript as onProgress(id, percent)
 * calls.
 */
package com.melvilia.task.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melvilia.task.sdk.download.DownloadCallback;
import com.melvilia.task.sdk.download.DownloadHelper;
import com.melvilia.task.sdk.download.DownloadTask;
import com.melvilia.task.sdk.utis.DeviceHelper;
import com.melvilia.task.sdk.utis.ResourceHelper;
import com.melvilia.task.sdk.utis.ToastHelper;
import com.melvilia.task.sdk.utis.UrlHelper;
import com.melvilia.task.sdk.utis.WebViewHelper;
import com.melvilia.task.sdk.view.dialog.DialogSafeUtils;

import java.io.File;

public final class WebDialog extends BaseDialog {
    private Activity activity;

    private ImageView loadingImage;
    private View parentLayout;
    private ProgressBar progressBar;

    private View rootLayout;
    private WebView webView;

    private WebDialog(Activity activity) {
        super(activity);

        this.activity = activity;
    }

    /**
     * This is the only way to create the dialog, since the constructor is private; showing goes
     * through DialogSafeUtils rather than a direct show().
     */
    public static Dialog show(Activity activity) {
        WebDialog dialog = new WebDialog(activity);
        DialogSafeUtils.showDialogSafely(activity, dialog);
        return dialog;
    }

    /**
     * Call only after onCreate, because webView is null until then. API 19 and up use
     * evaluateJavascript with no result callback; older versions fall back to loading a
     * javascript: URL.
     */
    public final void evaluateScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceHelper.getLayoutId(getContext(), "dy_helper_float_panel_layout"));

        //创建一个WindowManager.LayoutParams 用于激去设置一些小号杂七杂八嘅东西来控制Dialog
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        //设置一下长宽啊
        layoutParams.width = DeviceHelper.getScreenWidth(getContext());
        // The window takes the full screen size, and the visible panel is shrunk later through
        // parentLayout's params.
        layoutParams.height = DeviceHelper.getScreenHeight(getContext());
        //应用操作哦
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        webView = (WebView) findViewByName("dy_web_view");
        rootLayout = findViewByName("dy_root_layout");
        parentLayout = findViewByName("dy_parent_layout");
        progressBar = (ProgressBar) findViewByName("dy_progress_bar");
        loadingImage = (ImageView) findViewByName("dy_helper_loading_iv");

        WebViewHelper.setup(activity, webView);
        // Pages reach close, launchApp and download as methods of window.dyhelper.
        webView.addJavascriptInterface(new JsBridge(), "dyhelper");

        // Orange fill clipped from the left, so its drawn width grows with the progress value.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(0xFFFFAA00), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(drawable);

        if(parentLayout !=null){
            try {
            // Cast and configuration errors are caught and printed, so a layout problem leaves the
            // panel at its default params instead of breaking onCreate.
            Configuration configuration = hostActivity.getResources().getConfiguration();
            int orientation = configuration.orientation;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
            int margin = DeviceHelper.dip2px(getContext(), 14.0F);
            // 2 is landscape: the panel takes the left 4/7 of the width at full height inside 14dp
            // margins; e.g. a 1920px-wide screen gives 1920*4/7 = 1097px.
            if(orientation == 2) {
                params.width = DeviceHelper.getScreenWidth(getContext()) * 4 / 7;
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.topMargin = margin;
                params.bottomMargin = margin;
                params.leftMargin = margin;
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                WebSettings webSettings = webView.getSettings();
                webSettings.setTextZoom(120);
            }else if(orientation == 1){
                int height = DeviceHelper.getScreenHeight(getContext());
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = height * 4 / 7;

                params.leftMargin = margin;
                params.rightMargin = margin;
                params.bottomMargin = margin + DeviceHelper.getNavigationBarHeight(getContext());
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                WebSettings webSettings = webView.getSettings();
                webSettings.setTextZoom(120);
            }
                // Runs for every orientation, so values other than 1 and 2 just reapply the
                // unchanged params.
                parentLayout.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        String url = UrlHelper.appendCommonParams(getContext(), "https://h5.ads66.com/ball");
        // from_source is joined with '&' as an extra query parameter after the common params.
        url = url.concat("&from_source=dy_task_sdk");
        webView.loadUrl(url);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            //接收进度
            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);

                // The bar is hidden at 100 and shown again when a later load reports less, so
                // navigating inside the page brings it back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On each finished page the WebView is shown, the loading animation is cancelled
                // and the loading image hidden.
                webView.setVisibility(View.VISIBLE);

                Animation loadingAnimation = loadingImage.getAnimation();
                if (loadingAnimation != null) {
                    loadingAnimation.cancel();
                }
                loadingImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * WebView calls these methods on a background thread, so launchApp and download post to the UI
     * thread, while close calls dismiss directly.
     */
    public final class JsBridge {
        @JavascriptInterface
        public final void close() {
            dismiss();
        }

        @JavascriptInterface
        public final void launchApp(final String targetPkg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // An empty or null target closes the dialog and finishes hostActivity. A value
                    // containing "://" is opened as a URI with ACTION_VIEW, and anything else goes
                    // to DeviceHelper.launchApp as a package name. Start failures are only
                    // printed.
                    if (!TextUtils.isEmpty(targetPkg)) {
                        try {
                            if (targetPkg.contains("://")) {
                                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(targetPkg));
                                hostActivity.startActivity(view);
                            } else {
                                DeviceHelper.launchApp(hostActivity, targetPkg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dismiss();
                        hostActivity.finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public final void download(final String json) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A null task means the JSON could not be read; the page then gets no
                    // callback, only a toast.
                    final DownloadTask task = DownloadTask.fromJson(json);
                    if (task != null) {
                        DownloadHelper.getInstance().download(getContext(), task, new DownloadCallback() {
                            @Override
                            public final void onComplete(File file) {
                                super.onComplete(file);

                                // Sends 100 for the task id, e.g. onProgress('<id>', 100), whether
                                // reached directly or through onSuccess.
                                evaluateScript(String.format("onProgress('%s', %d)", task.id, 100));
                            }

                            @Override
                            public final void onProgress(int percent, long byteRead, long totalByte, long speed) {
                                evaluateScript(String.format("onProgress('%s', %d)", task.id, percent));
                            }

                            @Override
                            public final void onError(String code, String msg) {
                                // Errors only show a toast and the page is not told, so its
                                // progress stays at the last value sent.
                                ToastHelper.show(getContext(), msg);
                            }

                            @Override
                            public final void onSuccess(Object result) {
                                // The result is cast to File and passed to onComplete, so both
                                // success paths send the same 100% call.
                                onComplete((File) result);
                            }
                        });
                    } else {
                        ToastHelper.show(getContext(), "JSON格式解析失败");
                    }
                }
            });
        }
    }
}
