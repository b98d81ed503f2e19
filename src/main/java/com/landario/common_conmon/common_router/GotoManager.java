package com.landario.common_conmon.common_router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.bean.JumpDataEntity;
import com.belnelin.common_dear.bean.TaskEntity;
import com.ddfun.sdk.DDFunSdk;
import com.google.gson.Gson;
import com.moku.sdk.MoKuSdk;

import app.common.callback.DialogCallback;

/**
 * Opens the app's pages from anywhere, from the application context, naming each page by its class
 * name. The label names where the user came from: a page that needs a signed-in user opens the
 * login page instead, with the label, and the login posts the label back so the caller can open the
 * page again.
 */
public class GotoManager {
    public static GotoManager instance;

    public static GotoManager getInstance() {
        synchronized (GotoManager.class) {
            if (instance == null) {
                instance = new GotoManager();
            }
        }
        return instance;
    }

    private Context getContext() {
        return BaseApplication.getAppContext();
    }

    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * True when a user is signed in; otherwise opens the login page with the label.
     */
    private boolean checkLogin(String label) {
        if (BaseApplication.getInstance().isLoggedIn()) {
            return true;
        }
        toLoginActivity(label);
        return false;
    }

    /**
     * 登录页
     */
    public void toLoginActivity(String label) {
        Intent intent = new Intent().setClassName(getContext(), "com.dravibex.huaya.activity.LoginActivity");
        intent.putExtra("com.dravibex.huaya.key_view", label);
        start(intent);
    }

    /**
     * 提现记录
     */
    public void toCashRecordActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.landario.module_project.cashrecord.CashRecordActivity"));
        }
    }

    /**
     * 打款记录
     */
    public void toPaymentRecordActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.landario.module_project.payment_record.PaymentRecordActivity"));
        }
    }

    /**
     * 提现
     */
    public void toCashActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.landario.module_project.cash.CashActivity"));
        }
    }

    /**
     * 新人5天超级提现
     */
    public void toNewCalmeMexActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.cyrilia.module_new_super_withdraw.NewCalmeMexActivity"));
        }
    }

    /**
     * 珊瑚任务列表
     */
    public void toShanhuActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.landario.common_ad.shanhu.activity.ShanhuListActivity"));
        }
    }

    /**
     * CPL任务列表 (游戏目录)
     */
    public void toTabSelectActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.cyrilia.module_task.ralsatia.TabSelectActivity"));
        }
    }

    /**
     * 玩过的任务 (未完成)
     */
    public void toTaskPlayedActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.cyrilia.module_task.ralsatia.TaskPlayedActivity"));
        }
    }

    /**
     * 任务详情
     */
    public void toTaskDetail(Activity activity, TaskEntity task) {
        Intent intent = new Intent().setClassName(activity, "com.cyrilia.module_task.ralsatia.TaskDetailActivity");
        intent.putExtra("com.cyrilia.module_task.key_task", task);
        activity.startActivity(intent);
    }

    /**
     * 推荐任务弹窗
     */
    public void toTaskDialogActivity(Activity activity) {
        toTaskDialogActivity(activity, null);
    }

    /** The callback of the task pop-up being opened; the pop-up hands it to its dialog. */
    public DialogCallback taskDialogCallback;

    public void toTaskDialogActivity(Activity activity, DialogCallback callback) {
        taskDialogCallback = callback;
        activity.startActivity(new Intent().setClassName(activity, "com.cyrilia.module_task.ralsatia.TaskDialogActivity"));
    }

    /**
     * 任务墙
     */
    public void toGalvoZaActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "galvoza.GalvoZaActivity"));
        }
    }

    /**
     * 蘑菇搜索任务 (MoKu SDK)
     */
    public void toMoKuSDK(Activity activity, String label) {
        if (checkLogin(label)) {
            MoKuSdk.open(activity, BaseApplication.getInstance().getUserInfo().userId + "");
        }
    }

    /**
     * 豆豆答题任务 (ddfun SDK)
     */
    public void toDouDouFunActivity(Activity activity, String label) {
        if (checkLogin(label)) {
            DDFunSdk.open(activity, BaseApplication.getInstance().getUserInfo().userId + "");
        }
    }

    /**
     * Opens what an entry's jumpData names: a bare aim ("game") or a JumpDataEntity in JSON whose aim
     * is read. Aims this method does not know are ignored.
     */
    public void toJumpData(Activity activity, String jumpData) {
        if (jumpData == null || jumpData.trim().isEmpty()) {
            return;
        }
        String aim = jumpData.trim();
        if (aim.startsWith("{")) {
            JumpDataEntity entity = new Gson().fromJson(aim, JumpDataEntity.class);
            aim = entity == null || entity.aim == null ? "" : entity.aim;
        }
        switch (aim) {
            case "game":
            case "cpl":
                toTabSelectActivity(jumpData);
                break;
            case "played":
                toTaskPlayedActivity(jumpData);
                break;
            case "taskwall":
                toGalvoZaActivity(jumpData);
                break;
            case "moku":
                toMoKuSDK(activity, jumpData);
                break;
            case "ddfun":
            case "answer":
                toDouDouFunActivity(activity, jumpData);
                break;
            case "lantern":
                toLanternActivity(jumpData);
                break;
            case "shanhu":
                toShanhuActivity(jumpData);
                break;
            default:
                break;
        }
    }

    /**
     * 88灯笼
     */
    public void toLanternActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.landario.module_lantern.LanternActivity"));
        }
    }

    /**
     * 答题详情
     */
    public void toModuleAnswerDetailActivity(String label) {
        if (checkLogin(label)) {
            start(new Intent().setClassName(getContext(), "com.landario.module_answer.AnswerDetailActivity"));
        }
    }

    /**
     * 网页: opens the url in the device's browser.
     */
    public void toCommonWebViewActivity(String url, String title, boolean showTitle, boolean showShare, boolean fullScreen) {
        start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /**
     * 帮助: the help page on the app's server.
     */
    public void toHelpActivity() {
        toCommonWebViewActivity(getContext().getString(com.landario.common_conmon.R.string.base_url) + "help", "帮助", true, false, false);
    }

    /**
     * 闪验中间页: shows the one-tap sign-in error (code, innerDesc) and lets the user try again; a
     * success is posted back with pageTag, the tag of the page that started the sign-in.
     */
    public void toShanYanCenterActivity(String label, int code, String innerDesc, String pageTag) {
        Intent intent = new Intent().setClassName(getContext(), "com.belnelin.shanyan.activity.ShanYanCenterActivity");
        intent.putExtra("code", code);
        intent.putExtra("innerDesc", innerDesc);
        intent.putExtra("pageTag", pageTag);
        start(intent);
    }
}
