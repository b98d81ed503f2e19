/*
 * Shows toasts through the application context, so callers need no activity; both methods skip
 * null or blank messages and differ only in length and centering.
 */
package app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.belnelin.common_dear.BaseApplication;

/**
 * 吐司类
 */
public class ToastUtils {
    public static void showCenterToast(String msg) {
        if (StringUtils.isNotBlank(msg)) {
            Toast toast = Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showShortToast(String msg) {
        if (StringUtils.isNotBlank(msg)) {
            Toast.makeText(BaseApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
