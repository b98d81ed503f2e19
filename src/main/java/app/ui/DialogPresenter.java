/*
 * Shows a permission-explanation dialog for an Activity and, on confirmation, hands the permission
 * list to XXPermissions to open the permission screen. At most one PermissionDialog is kept in the
 * dialog field: each show method builds it only when the field is null, and the dismiss listener
 * resets the field so the next call builds a fresh one. Both methods share that field, so a call
 * made while a dialog still exists reuses it with the permissions and callbacks it was first built
 * with.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.hjq.permissions.XXPermissions;

import app.common.callback.DialogCallback;
import app.common.callback.DialogCallback2;
import app.ui.dialog.PermissionDialog;

import java.util.List;

/**
 * 对话框UI管理类
 */
public class DialogPresenter {
    public Activity activity;
    public PermissionDialog dialog;

    public DialogPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor the anonymous callbacks use to reach the outer presenter's activity.
     */
    public static Activity getActivity(DialogPresenter presenter) {
        return presenter.activity;
    }

    /**
     * 显示权限对话框
     *
     * @param permissions 需要请求的权限列表
     */
    public void showPermissionDialog(final List<String> permissions) {
        if (dialog == null) {
            dialog = new PermissionDialog(activity, permissions, new DialogCallback() {
                @Override
                public void callYes(Object data) {
                    // Confirming passes the activity and the same permission list to XXPermissions.startPermissionActivity.
                    XXPermissions.startPermissionActivity(getActivity(DialogPresenter.this), permissions);
                }

                @Override
                public void callNo(Object data) {
                    //取消操作
                }
            });
        }

        // Nothing is shown for a finishing activity; the dialog then stays cached, because no
        // dismissal clears the field.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        dialog = null;
    }

    public void showDialogWithCallback(List<String> permissions, DialogCallback2 callback) {

        if (dialog == null) {
            dialog = new PermissionDialog(activity, permissions, new DialogCallback() {
                @Override
                public void callYes(Object data) {
                    // The caller's callback may be null and runs first; the permission screen
                    // opens either way.
                    if (callback != null) {
                        callback.callYes(null);
                    }
                    XXPermissions.startPermissionActivity(getActivity(DialogPresenter.this), permissions);
                }

                @Override
                public void callNo(Object data) {

                    if (callback != null) {
                        callback.callNo(null);
                    }
                    //取消操作
                }
            });
        }

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(dialogInterface));
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        dialog = null;
    }
}
