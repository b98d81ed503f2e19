package com.landario.common_conmon;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.common.callback.DialogCallback;
import app.util.ConfigPrefs;

/**
 * The guide shown before a task's downloaded apk is installed: it tells the user to allow the
 * install. Going on answers callYes(1) and marks the guide seen (key_phone_dialog), so later
 * installs start directly; cancelling answers callNo(0).
 */
public class TaskApkInstallDialogManager {
    public static TaskApkInstallDialogManager instance;

    public static synchronized TaskApkInstallDialogManager getInstance() {
        if (instance == null) {
            instance = new TaskApkInstallDialogManager();
        }
        return instance;
    }

    public void showTaskInstallGuideDialog(Activity activity, DialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("安装提示")
                .setMessage("安装时如系统提示风险，请选择“允许”或“继续安装”，安装后打开试玩即可完成任务")
                .setPositiveButton("去安装", (dialog, which) -> {
                    ConfigPrefs.getInstance().putBoolean2("key_phone_dialog", true);
                    if (callback != null) {
                        callback.callYes(1);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (callback != null) {
                        callback.callNo(0);
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) {
                        callback.callNo(0);
                    }
                })
                .show();
    }
}
