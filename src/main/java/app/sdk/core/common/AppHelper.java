/*
 * Static state for the whole SDK. init must run first: until it does, showToast does nothing. The
 * progress dialog sits in one static slot, so at most one is tracked, and showProgress and
 * hideProgress replace or clear it.
 */
package app.sdk.core.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.task.DelayedTask;

/**
 * The task SDK's shared state: its executors, the application context, the progress dialog on
 * show, and the delayed tasks not yet run.
 */
public class AppHelper {
    public static Object executors = new AppExecutors();
    public static Context context;
    public static final List<DelayedTask> delayedTasks = new ArrayList<>();
    private static ProgressDialog progress;

    public static void init(Context ctx) {
        // Only the application context is kept, so this static field never holds an activity
        // alive.
        context = ctx.getApplicationContext();
    }

    public static void showToast(String msg, int duration) {
        if (context != null) {
            Toast.makeText(context, msg, duration).show();
        }
    }

    public static void showProgress(Activity activity) {
        // A dialog that is already tracked is dismissed first. Otherwise it would stay on screen
        // with nothing left to close it.
        hideProgress();
        progress = new ProgressDialog(activity);
        // Back press cannot close it; only hideProgress can.
        progress.setCancelable(false);
        progress.show();
    }

    public static void hideProgress() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // The slot is cleared even when the dialog is not showing, so a later call never
            // touches a dialog whose activity is gone.
            progress = null;
        }
    }
}
