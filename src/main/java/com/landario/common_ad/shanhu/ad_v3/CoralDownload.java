/*
 * Loads one Coral app-download reward ad for a task slot and walks a dialog through the download,
 * install and try-out steps. Each constructor fixes the scene and the cache flag. load() and
 * start() both just call onRelease(), which runs the base release and then builds an ADLoader
 * request tagged with the task position, account id and login key. SDK callbacks turn download,
 * install and activation stages into status labels and toasts, and they report failures through
 * onError. On task submission or app activation they queue message 2002, which handleMsg turns
 * into dismissing the shown dialog.
 */
package com.landario.common_ad.shanhu.ad_v3;

import android.content.Context;
import android.os.Message;

import androidx.annotation.Nullable;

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

import app.ad.module.base.cache.TaskCache;
import app.task.ad.callback.AdLoadCallback;
import app.task.dialog.base.BaseAdDialog;
import app.events.EventPoster;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

public final class CoralDownload extends BaseAdDialog {



    /**
     * Uses an empty scene and turns caching on; the four-argument forms set the scene or the cache
     * flag instead.
     */
    public CoralDownload(Context context, int position, AdLoadCallback callback) {
        super(context, "", position, true, callback);
    }

    @Override
    public void handleMsg(Message msg) {
        // 2002 is the close signal queued by onTaskSubmitSuccess and onAppActivated; other codes
        // are ignored, and the isShowing check skips a dialog that is no longer on screen.
        if(msg.what==2002){
            if(dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public CoralDownload(Context context, String scene, int position, AdLoadCallback callback) {
        super(context, scene, position, true, callback);
    }
    public CoralDownload(Context context, int position, boolean needCache, AdLoadCallback callback) {
        super(context, "", position, needCache, callback);
    }

    public void load() { onRelease(); }

    public void start() { onRelease(); }

    @Override
    public void onRelease() {
        super.onRelease();
        // super.onRelease() runs first, then a fresh loader asks for exactly one rewarded
        // APP_DOWNLOAD ad from the Coral source, so every load or start call issues a new request.
        new ADLoader(context).get(ADType.APP_DOWNLOAD).from(ADSource.CORAL)
                .count(1)
                .reward(true)
                .with(new HashMap<String, Object>() {
                    {
                        // The map is filled in an instance initializer of an anonymous HashMap
                        // subclass, so these puts run as the map is built; without user info a
                        // fixed account id and login key are sent instead.
                        put("task_type", position);
                        if (BaseApplication.getInstance().getUserInfo() != null) {
                            put("account_id", "" + BaseApplication.getInstance().getUserInfo().userId);
                            put("login_key", BaseApplication.getInstance().getUserInfo().sign);
                        } else {
                            put("account_id", "10000");
                            put("login_key", "YOUR_LOGIN_KEY");
                        }
                    }
                })
                .load(new CoralADListener() {
                    @Override
                    public boolean download(DownloadProcess arg) {
                        return super.download(arg);
                    }

                    @Override
                    public void onAdFailed(ADError error) {
                        super.onAdFailed(error);
                        onError(error.toString());
                    }

                    @Override
                    public void onAdLoaded(List<CoralAD> data) {
                        // Only the first ad is used, matching count(1); a null or empty list
                        // becomes an error whose message embeds the task position in parentheses,
                        // e.g. position 5 gives "(5)".
                        if (data != null && data.size() > 0) {
                            onAdLoaded2(data.get(0));
                        } else {
                            onError("下载类(" + position + ")广告返回数量0");
                        }
                    }


                    @Override
                    public boolean onTaskAvailable(RewardTask task) {
                        return super.onTaskAvailable(task);
                    }

                    @Override
                    public boolean onTaskNotAvailable(int i, ADError adError) {
                        // Clears the shared TaskCache when the SDK reports the task as
                        // unavailable, then keeps the SDK's default return value.
                        TaskCache.clear();
                        return super.onTaskNotAvailable(i, adError);
                    }

                    @Override
                    public void onTaskSubmitFailed(RewardTask task, ADError error) {
                        super.onTaskSubmitFailed(task, error);
                        Logger.debug("任务完成数据失败",  "任务完成数据失败---" + error.toString());
                    }

                    @Override
                    public void onTaskSubmitSuccess(List<TaskResult> results) {
                        super.onTaskSubmitSuccess(results);

                        // Two exact popup scene names post a reset event, and a scene containing
                        // the new-user withdrawal phrase posts a text event; each match is guarded
                        // by isNotBlank first.
                        if(StringUtils.isNotBlank(scene) && (scene.equals("首页弹框珊瑚")||scene.equals("我的页面弹框珊瑚"))){
                            EventPoster.getInstance().postReset();
                        }
                        //新人5天超级提现场景特殊处理
                        if(StringUtils.isNotBlank(scene) && scene.contains("新人5天超级提现")){
                            EventPoster.getInstance().postTextOnly("新人5天超级提现珊瑚");
                        }

                        // Removing any queued 2002 before sending a new one leaves a single close
                        // message pending, so repeated callbacks dismiss the dialog once.
                        timer.removeMessages(2002);
                        timer.sendEmptyMessage(2002);
                    }

                    @Override
                    public boolean openH5(CoralAD ad, String url) {
                        return super.openH5(ad, url);
                    }


                    @Override
                    public boolean onAdClicked(@Nullable CoralAD ad) {
                        // Click and show events call onHide and onEmpty and return false rather
                        // than the SDK default result.
                        onHide();
                        return false;
                    }

                    @Override
                    public boolean onAdShow(@Nullable CoralAD coralAD) {
                        onEmpty();
                        return false;
                    }

                    @Override
                    public boolean onAppActivated(CoralAD coralAD, String s, String s1) {
                        // Activation updates the label and toast like the install step, and also
                        // queues the same close message as a successful submission before
                        // returning the SDK default.
                        setStatus("打开app");
                        ToastUtils.showShortToast("请按要求进行试玩");
                        timer.removeMessages(2002);
                        timer.sendEmptyMessage(2002);
                        return super.onAppActivated(coralAD, s, s1);
                    }

                    @Override
                    public boolean onAppDownloaded(@Nullable CoralAD coralAD, @Nullable String pkgName, @Nullable String filePath) {
                        // After the download finishes, the label prompts the user to install.
                        setStatus("立即安装");
                        return false;
                    }

                    @Override
                    public boolean onAppDownloading(@Nullable CoralAD coralAD, @Nullable String pkgName) {
                        // While downloading, the label shows progress text and the toast says
                        // installation will start automatically once the download ends.
                        setStatus("下载中...");
                        ToastUtils.showShortToast("正在下载，下载完成后将自动安装，请等待...");
                        return false;
                    }

                    @Override
                    public boolean onAppInstalled(@Nullable CoralAD coralAD, @Nullable String pkgName, @Nullable String filePath) {
                        // Once installed, the label and toast both ask the user to open the app
                        // and try it as required.
                        setStatus("打开并试玩");
                        ToastUtils.showShortToast("请按要求进行试玩");
                        return false;
                    }



                });
    }
}
