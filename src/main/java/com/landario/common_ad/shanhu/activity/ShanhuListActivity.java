/*
 * Shows a pull-to-refresh list of rewarded app-download ads from the Coral SDK and opens a reward
 * dialog for the one the user taps. On a full permission grant, or when the page becomes visible
 * again, onRefresh fetches the "shanhuConfig" value to set listLimit. onConfigLoaded then starts
 * single-ad loaders, and when they settle loadRewardAds batch-fills the shortfall, retrying
 * through onAdsLoaded until the list is full or the request count reaches zero. taskList, adCount
 * and pendingLoads are shared counters across all these callbacks. SDK progress and task
 * completion are posted to the handler as messages 4002 and 2002, and handleMsg updates or
 * dismisses the reward dialog.
 */
package com.landario.common_ad.shanhu.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.landario.common_ad.R;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.base.BaseActivity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.landario.module_project.my.entity.MyJsonConfigDataEntity;
import com.belnelin.common_dear.bean.ShanhuConfigEntity;
import com.belnelin.common_dear.bean.TaskEntity;

import app.promo.ui.databinding.BackLayoutBindingBase;
import app.task.adapter.TaskPageAdapter;
import app.task.dialog.CoralAdDialog;
import app.task.dialog.TextDialog;
import app.ad.module.base.cache.TaskCache;
import app.ui.DialogPresenter;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Routed by path, so it is opened by that string rather than by class reference. It is its own
 * refresh listener and its own handler callback, which initRequest wires to the swipe layout and
 * the WeakHandler.
 */
@Route(path = "/shanhulist/activity")
public class ShanhuListActivity extends BaseActivity<BackLayoutBindingBase> implements SwipeRefreshLayout.OnRefreshListener, WeakHandler.MessageCallback {

    public boolean needRefresh; //页面重新可见时是否需要刷新
    public DialogPresenter permissionHelper;
    public TaskPageAdapter adapter;
    public List<TaskEntity> taskList;
    public WeakHandler handler;
    /**
     * Target list size. It defaults to 6 and is replaced by showListCount from the config in
     * onConfigLoaded; batch loading stops adding items once taskList reaches it.
     */
    public int listLimit = 6;//任务列表显示的个数
    /**
     * Number of ads still to request. onConfigLoaded resets it to listLimit, each finished single
     * load decrements it, and onAdsLoaded either recomputes it as the shortfall or decrements it
     * after a failed batch.
     */
    public int adCount = 3;
    public CoralAdDialog rewardDialog; //悬赏弹窗
    public TextDialog tipDialog;//提示窗
    /**
     * Counts single-ad loaders still outstanding; when it falls to zero, onSingleAdDone hands over
     * to loadRewardAds.
     */
    public int pendingLoads = 0;//加载中的广告个数

    @Override
    public void initData() {
        ImmersionBar.with(activity).init();
    }

    @Override
    public void initView() {
        // Both permissions must be granted before the first load starts. A partial grant (all
        // false) loads nothing here, and a later load only comes from onResume after the page was
        // stopped.
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission("android.permission.READ_PHONE_STATE", "android.permission.MANAGE_EXTERNAL_STORAGE");
        permissionRequest.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all){
                            onRefresh();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // permissionHelper is only created in initRequest, so the null check
                        // avoids a crash if the denial arrives before that runs.
                        if(permissionHelper != null){
                            permissionHelper.showPermissionDialog(permissions);
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shanhu_list;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initCustom() {

    }

    @Override
    public void initRequest() {
        permissionHelper = new DialogPresenter(activity);
        // The header image keeps a 375:201 aspect ratio by integer arithmetic, e.g. a screenWidth
        // of 1080 gives a height of 1080*201/375 = 578.
        ScreenUtils.fitImageSize(activity, binding.imgBg, screenWidth, screenWidth * 201 / 375);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        binding.titleView.setTransStyle();
        binding.titleView.setColorAlpha(true, 0);
        taskList = new ArrayList<>();
        // Item clicks go through onTaskItemClick, which checks the task's server status before any
        // dialog is shown.
        adapter = new TaskPageAdapter((item, pos) -> onTaskItemClick(item, pos));
        binding.recyclerView.setAdapter(adapter);
        // The handler calls back into handleMsg, so showStatusText and the 2002 completion message
        // must not run before this line.
        handler = new WeakHandler(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * The adapter passes items as Object, so the cast assumes every item is a TaskEntity; a null
     * item is ignored.
     */
    private void onTaskItemClick(Object item, int pos) {
        TaskEntity task = (TaskEntity) item;
        if (task == null) return;
        checkTaskStatus(task);
    }

    /**
     * 广告加载
     */
    public final void loadRewardAds() {
        // Requests all adCount ads in one batch. With adCount at zero or below, no request is made
        // and onAdsLoaded(false) is called directly, which ends the loading cycle because adCount
        // drops further below zero.
        if(adCount > 0) {
            new ADLoader(activity)
                    .get(ADType.APP_DOWNLOAD)
                    .from(ADSource.CORAL)
                    .count(adCount)
                    .reward(true)
                    .with(new HashMap<String, Object>() {{
                        // Extra parameters sent with every ad request: task type 103 and the
                        // account the reward is credited to.
                        put("task_type", 103);
                        /**
                         * 任务归属用户，请传入用户真实身份
                         */
                        if (BaseApplication.getInstance().getUserInfo() != null) {
                            put("account_id", BaseApplication.getInstance().getUserInfo().userId + "");
                            put("login_key", BaseApplication.getInstance().getUserInfo().sign);
                        } else {
                            // With no logged-in user, a fixed account id and login key are sent
                            // instead, so the request always carries both keys.
                            put("account_id", "100000");
                            put("login_key", "LOGIN_KEY_PLACEHOLDER");
                        }
                    }})
                    .load(new CoralADListener() {
                        @Override
                        public void onAdLoaded(List<CoralAD> ads) {
                            // Items are appended only while taskList is below listLimit. Surplus
                            // ads from the batch are dropped, so the list cannot exceed the limit
                            // through this path.
                            if (ads != null && ads.size() > 0) {
                                for (int i = 0; i < ads.size(); i++) {
                                    if(taskList.size() < listLimit) {
                                        TaskEntity item = new TaskEntity();
                                        item.coralAD = ads.get(i);
                                        taskList.add(item);
                                    }else{
                                        break;
                                    }
                                }
                                // Reported as success even if every returned ad was dropped
                                // because the list was already full; onAdsLoaded then sees a full
                                // list and finishes.
                                onAdsLoaded(true);
                            } else {
                                // An empty or null result is treated the same as a load failure,
                                // which shrinks the next request by one.
                                onAdsLoaded(false);
                            }
                        }

                        @Override
                        public void onAdFailed(ADError error) {
                            super.onAdFailed(error);
                            onAdsLoaded(false);
                        }

                        @Override
                        public boolean download(DownloadProcess process) {
                            return super.download(process);
                        }

                        @Override
                        public boolean onTaskAvailable(RewardTask task) {
                            return super.onTaskAvailable(task);
                        }

                        @Override
                        public boolean onTaskNotAvailable(int status, ADError adError) {
                            // TaskCache is cleared whenever the SDK reports the task cannot be
                            // done.
                            TaskCache.clear();
                            return super.onTaskNotAvailable(status, adError);
                        }

                        @Override
                        public void onTaskSubmitFailed(RewardTask task, ADError adError) {
                            super.onTaskSubmitFailed(task, adError);
                            Logger.debug("任务完成数据失败", "任务完成数据失败---" + adError.toString());
                        }

                        @Override
                        public void onTaskSubmitSuccess(List<TaskResult> results) {
                            super.onTaskSubmitSuccess(results);
                            // Any result with code 0 closes the reward dialog. The loop stops at
                            // the first such result, so only one 2002 message is sent per
                            // callback.
                            if (results != null && results.size() > 0) {
                                for (int i = 0; i < results.size(); i++) {
                                    TaskResult result = results.get(i);
                                    if (result.getCode() == 0) { //当前结果已完成
                                        // Removing any pending 2002 before sending a new one
                                        // collapses repeated completions into a single dismiss
                                        // message.
                                        handler.removeMessages(2002);
                                        handler.sendEmptyMessage(2002);
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean openH5(CoralAD ad, String url) {
                            return super.openH5(ad, url);
                        }

                        @Override
                        public boolean onAdClicked(@Nullable CoralAD ad) {
                            return false;
                        }

                        @Override
                        public boolean onAdShow(@Nullable CoralAD ad) {
                            return false;
                        }

                        @Override
                        public boolean onAppActivated(CoralAD ad, String pkg, String url) {
                            // These status texts reach the dialog only through the handler, and
                            // only while the reward dialog is showing; otherwise they are dropped.
                            showStatusText("打开app");
                            ToastUtils.showShortToast("试玩一会儿，即可获得奖励～");
                            return super.onAppActivated(ad, pkg, url);
                        }

                        @Override
                        public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String apkPath, @Nullable String apkName) {
                            showStatusText("立即安装");
                            return false;
                        }

                        @Override
                        public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String pkgName) {
                            showStatusText("下载中...");
                            ToastUtils.showShortToast("正在下载，安装后打开试玩即可获得奖励～");
                            return false;
                        }

                        @Override
                        public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String pkgName, @Nullable String msg) {
                            showStatusText("打开并试玩");
                            ToastUtils.showShortToast("打开试玩一会儿，即可获得奖励～");
                            return false;
                        }
                    });
        }else{
            // Ends or continues the cycle through the failure branch, which decrements adCount
            // again before deciding.
            onAdsLoaded(false);
        }
    }

    /**
     * 逐个加载广告
     */
    public final void loadAdsOneByOne(){
        // Splits the work between single and batch loading. With adCount 6 or more, three ads are
        // left for the batch, e.g. 8 gives 5 single loaders and 3 for loadRewardAds; below 6,
        // every ad is loaded singly, e.g. 4 gives 4 loaders and the batch request later starts at
        // 0.
        if(adCount >= 6) {
            pendingLoads = adCount - 3;
        }else{
            pendingLoads = adCount;
        }
        // Each iteration starts an independent request for one ad, so the callbacks can arrive in
        // any order and all share taskList and the counters. With pendingLoads at 0 no loader
        // starts and onSingleAdDone is never called.
        for(int i = 0;i < pendingLoads;i++) {
            new ADLoader(activity)
                    .get(ADType.APP_DOWNLOAD)
                    .from(ADSource.CORAL)
                    .count(1)
                    .reward(true)
                    .with(new HashMap<String, Object>() {{
                        put("task_type", 103);
                        /**
                         * 任务归属用户，请传入用户真实身份
                         */
                        if (BaseApplication.getInstance().getUserInfo() != null) {
                            put("account_id", BaseApplication.getInstance().getUserInfo().userId + "");
                            put("login_key", BaseApplication.getInstance().getUserInfo().sign);
                        } else {
                            put("login_key", "LOGIN_KEY_PLACEHOLDER");
                            put("account_id", "100000");
                        }
                    }})
                    .load(new CoralADListener() {
                        @Override
                        public void onAdLoaded(List<CoralAD> ads) {
                            if (ads != null && ads.size() > 0) {
                                TaskEntity item = new TaskEntity();
                                item.coralAD = ads.get(0);
                                // Unlike the batch path, this add does not check listLimit; the
                                // count of loaders already keeps single loads within adCount.
                                taskList.add(item);
                                // Success or failure both count as one finished load, so a failed
                                // single ad is not retried here and is only made up by the batch
                                // shortfall logic.
                                onSingleAdDone(true);
                            } else {
                                onSingleAdDone(false);
                            }
                        }

                        @Override
                        public void onAdFailed(ADError error) {
                            super.onAdFailed(error);
                            onSingleAdDone(false);
                        }

                        @Override
                        public boolean download(DownloadProcess process) {
                            return super.download(process);
                        }

                        @Override
                        public boolean onTaskAvailable(RewardTask task) {
                            return super.onTaskAvailable(task);
                        }

                        @Override
                        public boolean onTaskNotAvailable(int status, ADError adError) {
                            TaskCache.clear();
                            return super.onTaskNotAvailable(status, adError);
                        }

                        @Override
                        public void onTaskSubmitFailed(RewardTask task, ADError adError) {
                            super.onTaskSubmitFailed(task, adError);
                            Logger.debug("任务完成数据失败", "任务完成数据失败---" + adError.toString());
                        }

                        @Override
                        public void onTaskSubmitSuccess(List<TaskResult> results) {
                            super.onTaskSubmitSuccess(results);
                            // There is no break here, so several code-0 results each resend 2002,
                            // but removeMessages keeps only one queued at a time.
                            if (results != null && results.size() > 0) {
                                for (int i = 0; i < results.size(); i++) {
                                    TaskResult result = results.get(i);
                                    if (result.getCode() == 0) { //当前结果已完成
                                        handler.removeMessages(2002);
                                        handler.sendEmptyMessage(2002);
                                    }
                                }
                            }
                        }

                        @Override
                        public boolean openH5(CoralAD ad, String url) {
                            return super.openH5(ad, url);
                        }

                        @Override
                        public boolean onAdClicked(@Nullable CoralAD ad) {
                            return false;
                        }

                        @Override
                        public boolean onAdShow(@Nullable CoralAD ad) {
                            return false;
                        }

                        @Override
                        public boolean onAppActivated(CoralAD ad, String pkg, String url) {
                            showStatusText("打开app");
                            ToastUtils.showShortToast("试玩一会儿，即可获得奖励～");
                            return super.onAppActivated(ad, pkg, url);
                        }

                        @Override
                        public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String apkPath, @Nullable String apkName) {
                            showStatusText("立即安装");
                            return false;
                        }

                        @Override
                        public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String pkgName) {
                            showStatusText("下载中...");
                            ToastUtils.showShortToast("正在下载，安装后打开试玩即可获得奖励～");
                            return false;
                        }

                        @Override
                        public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String pkgName, @Nullable String msg) {
                            showStatusText("打开并试玩");
                            ToastUtils.showShortToast("打开试玩一会儿，即可获得奖励～");
                            return false;
                        }
                    });
        }
    }

    //发送显示status文字的消息
    public void showStatusText(String text) {
        // Routes the status text through the handler as message 4002 instead of touching the
        // dialog directly; handleMsg applies it.
        Message m = new Message();
        m.what = 4002;
        m.obj = text;
        handler.sendMessage(m);
    }

    //单次循环加载
    public void onSingleAdDone(boolean isSucc){
        // Both counters drop together, so once all singles are done adCount equals what is left
        // for the batch. E.g. adCount 6 and 3 loaders: after the three callbacks pendingLoads is
        // 0, adCount is 3, and loadRewardAds asks for 3.
        pendingLoads--;
        adCount--;
        // Only the last single-load callback starts the batch load; earlier ones just count down.
        if(pendingLoads <= 0){
            loadRewardAds();
        }
    }

    /**
     * 任务加载完成处理方法
     */
    public void onAdsLoaded(boolean isSucc) {
        if (isSucc) {
            // The list is shown only once it reaches listLimit; otherwise another batch is
            // requested for the difference. Each non-empty batch adds at least one ad while the
            // list is short, so the list grows on every pass.
            if (taskList.size() >= listLimit) {
                Logger.debug("珊瑚请求个数-----", taskList.size() + "");
                Logger.debug("珊瑚请求个数-----aaaa", taskList.size() + "");
                // The list is at least listLimit long here, so the empty view is used only when
                // listLimit is zero or negative.
                if(taskList.size() > 0){
                    adapter.removeEmptyView();
                    adapter.setList(taskList);
                }else{
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.item_shanhu_empty);
                }
                binding.swipeRefresh.setRefreshing(false);
                dismissDialog();
            } else {
                // The shortfall is worked out against the whole list, single-loaded items
                // included. E.g. listLimit 6, 3 singles done, batch returns 2: list is 5, adCount
                // 6 - 5 = 1, so the next loadRewardAds asks for the 1 missing ad.
                adCount = listLimit - taskList.size();
                Logger.debug("珊瑚请求个数11111-----", adCount+"");
                loadRewardAds();
            }
        } else {
            // Each failure asks for one ad fewer next time, so retries are bounded. E.g. adCount 3
            // fails, then 2 fails, then 1 fails: adCount reaches 0 and whatever is in taskList is
            // shown.
            adCount--;
            // This is the only exit on the failure path. It shows the partial list or the empty
            // layout, stops the refresh spinner and closes the loading dialog that onRefresh
            // opened.
            if(adCount <= 0){
                Logger.debug("珊瑚请求个数3333-----", adCount+"");
                Logger.debug("珊瑚请求个数-----aaaa", taskList.size() + "");
                if(taskList.size() > 0){
                    adapter.removeEmptyView();
                    adapter.setList(taskList);
                }else{
                    adapter.setList(null);
                    adapter.setEmptyView(R.layout.item_shanhu_empty);
                }
                binding.swipeRefresh.setRefreshing(false);
                dismissDialog();
            }else {
                // Retries the batch with the reduced count; a later success goes back through the
                // listLimit check above.
                Logger.debug("珊瑚请求个数2222-----", adCount+"");
                loadRewardAds();
            }
        }
    }

    /**
     * 任务点击
     */
    public final void checkTaskStatus(final TaskEntity task) {
        // The loading dialog is closed in onFinish, whether the status request succeeds or fails.
        showLoadingDialog();
        // Request id 16 returns this task's daily status. Status 0 means it can still be done, 1
        // means done but not withdrawn, and 2 means already withdrawn; any other status, a null
        // body or a failure shows nothing.
        CommonRequestUtil.getInstance().getBubbleShanhuData(16, new BaseObserver<MyConfigEntity>(disposables) {
            @Override
            public void onSuccess(MyConfigEntity data, String msg) {
                if (data != null) {
                    if (data.getStatus() == 0) {
                        showRewardDialog(task);
                    } else if (data.getStatus() == 1) {
                        showTipDialog("已完成", "快去提现啦！明天可继续");
                    } else if(data.getStatus() == 2){
                        showTipDialog("已提现", "您已经提现啦，明天再来哦～");
                    }
                }
            }

            @Override
            public void onFailed(String msg, int requestId) {
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * 奖励弹窗显示
     */
    public void showRewardDialog(TaskEntity entity) {
        // The dialog is built only when none exists, so an undismissed dialog keeps the ad it was
        // first built with. Because dismissal nulls the field, the next tap builds a fresh dialog
        // for the tapped entity.
        if(rewardDialog == null){
            rewardDialog = new CoralAdDialog(activity,"",entity.coralAD,null);
        }
        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
            rewardDialog.show();
        }
        // The listener is reattached on every call; clearing the field on dismiss is what lets the
        // next call create a new dialog.
        rewardDialog.setOnDismissListener(dialogInterface -> clearRewardDialog(dialogInterface));
    }

    private void clearRewardDialog(DialogInterface dialog){
        rewardDialog = null;
    }

    @Override
    public void handleMsg(Message msg) {
        // Both message types act only on a dialog that is currently showing in a live activity, so
        // late SDK callbacks after dismissal or finish are ignored.
        switch (msg.what) {
            case 4002: //更新文字
                String text = (String) msg.obj;
                // Blank texts are skipped, so a null obj leaves the current progress text
                // unchanged.
                if (!activity.isFinishing() && rewardDialog != null && StringUtils.isNotBlank(text) && rewardDialog.isShowing()) {
                    rewardDialog.setProgressText(text);
                }
                break;
            case 2002:
                // Message 2002 comes from a successful task submission and closes the reward
                // dialog, whose dismiss listener then clears the field.
                if (!activity.isFinishing()) {
                    if (rewardDialog != null && rewardDialog.isShowing()) {
                        rewardDialog.dismiss();
                    }
                }
                break;
        }
    }

    public void showTipDialog(String title, String content) {
        if(tipDialog == null){
            // Title and content are fixed when the dialog is built. A different message only
            // appears after the previous tip dialog is dismissed and the field is cleared.
            tipDialog = new TextDialog(activity,title,content,null);
        }
        if (!activity.isFinishing() && !tipDialog.isShowing()) {
            tipDialog.show();
        }
        tipDialog.setOnDismissListener(dialogInterface -> clearTipDialog(dialogInterface));
    }

    private void clearTipDialog(DialogInterface dialog){
        tipDialog = null;
    }

    @Override
    public void onRefresh() {
        // This loading dialog is closed by onAdsLoaded when loading ends, not by the requests
        // started here.
        showLoadingDialog();
        // The config reply drives the whole ad load: onConfigLoaded resets the list and counters
        // and starts the single loaders.
        CommonConfigUtil.getInstance().getConfigByKeyData(new String[]{"shanhuConfig"}, disposables, dataList -> onConfigLoaded(dataList));
        // Runs alongside the config request and only updates the progress text. Its onFinish does
        // nothing, so it leaves the loading dialog and ad loading untouched.
        CommonRequestUtil.getInstance().getBubbleShanhuData(16, new BaseObserver<MyConfigEntity>(disposables) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(MyConfigEntity data, String msg) {
                // configData is a JSON string. It is parsed only when non-blank, and the text
                // shows finished count over required count, e.g. "2/5".
                if (data != null && StringUtils.isNotBlank(data.getConfigData())) {
                    MyJsonConfigDataEntity configEntity = new Gson().fromJson(data.getConfigData(), new TypeToken<MyJsonConfigDataEntity>() {
                    }.getType());
                    if (configEntity != null) {
                        binding.finishText.setText(configEntity.getFinishCount() + "/" + configEntity.getNeedNum());
                    }
                }
            }

            @Override
            public void onFailed(String msg, int requestId) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void onConfigLoaded(List dataList) {
        // Only the first entry is used and must be a JSON string. When the config is missing,
        // listLimit keeps its previous value, 6 at first.
        if(dataList != null && dataList.size() > 0){
            ShanhuConfigEntity shanhuConfigEntity = new Gson().fromJson((String) dataList.get(0), ShanhuConfigEntity.class);
            if(shanhuConfigEntity != null){
                listLimit = shanhuConfigEntity.showListCount;
            }
        }
        // The list and adCount are reset on every refresh, so each refresh rebuilds the list from
        // scratch with listLimit as the target.
        taskList.clear();
        adCount = listLimit;
        Logger.debug("珊瑚请求个数=====",adCount+"");
        loadAdsOneByOne();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Setting the flag on stop and checking it on resume reloads the list when the user
        // returns. The first onResume finds it false, so the initial load comes from the
        // permission grant instead.
        needRefresh = true;
    }
}
