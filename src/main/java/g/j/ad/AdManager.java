/*
 * Keeps one process-wide instance that loads and shows a reward video and a banner through the
 * com.qq.e ad SDK. loadRewardVideo creates the ad with a listener that writes shared public flags
 * (loaded, cached, reward granted, clicked). isRewardReady reads those flags, and showRewardVideo
 * shows a ready ad and at once starts loading the next. The result of a video reaches the caller
 * only through the RewardCallback set beforehand with setRewardCallback: on close, on an error
 * after loading, or at once when no ad is ready. showBanner replaces a container's content with a
 * new banner and reports to a BannerAdHandler.
 */
package g.j.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.AnalyticsReporter;
import app.util.Logger;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;
import com.belnelin.common_dear.BaseApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * AdManager 统一管理优量汇广告：
 * 1. 激励视频广告
 * 2. Banner广告 (UnifiedBannerADListener)
 */
public class AdManager {

    /**
     * 激励回调接口
     */
    public interface RewardCallback {
        /**
         * 激励结果回调
         *
         * @param result         "成功" 或 "失败"
         * @param hasClickedAd   本次激励中是否点击了广告
         */
        void onResult(String result, boolean hasClickedAd);
    }

    public static AdManager instance;

    // 激励视频
    public RewardVideoAD rewardVideoAd;      // 优量汇 激励视频对象
    /**
     * Set by onADLoad and cleared in showRewardVideo; together with videoCached it gates
     * isRewardReady.
     */
    public boolean rewardVideoReady = false; // 激励视频是否加载成功(onADLoad)
    public RewardCallback rewardCallback;    // 激励结果回调

    // 保证只回调一次
    public boolean rewardGranted = false;
    /**
     * Set by onVideoCached; a loaded ad counts as ready only once its video is also cached.
     */
    public boolean videoCached = false;
    /**
     * Records a click during the current video so the close callback can pass it on.
     */
    public boolean adClicked = false;

    // Banner 广告
    public UnifiedBannerView bannerView;     // 优量汇 Banner 视图

    // 单例
    public static AdManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建加载广告的参数
     *
     * @param value custom_key 对应的自定义值
     * @return LoadAdParams 加载广告所需参数
     */
    public LoadAdParams buildLoadParams(String value) {
        // The single entry maps "custom_key" to value and is passed to the SDK as developer extra
        // data; showBanner passes "banner".
        Map<String, String> customData = new HashMap<>();
        customData.put("custom_key", value);

        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(customData);

        return loadAdParams;

    }

    /**
     * Banner 创建布局参数 (FrameLayout.LayoutParams)
     *
     * @param activity Activity
     * @return LayoutParams 用于添加到 Activity 的 Layout 中
     */
    public final FrameLayout.LayoutParams createBannerParams(Activity activity) {
        // The banner spans the full screen width, with height equal to width divided by 6.4 and
        // rounded: 1080 px wide gives round(168.75) = 169 px.
        Point screenPoint = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenPoint);
        int w = screenPoint.x;
        int h = Math.round(w / 6.4f);
        return new FrameLayout.LayoutParams(w, h);
    }

    /**
     * @return 判断当前 是否已加载好激励视频，可用于后续展示
     */
    public boolean isRewardReady() {
        // An ad is ready only when it is loaded, cached and not yet shown, and the
        // elapsed-realtime clock is more than 1000 below the ad's expire timestamp, so an ad about
        // to expire counts as not ready.
        return rewardVideoReady &&
                videoCached &&
                rewardVideoAd != null &&
                !rewardVideoAd.hasShown() &&
                SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - 1000);
    }

    /**
     * 加载激励视频广告。
     *
     * @param context Context上下文
     */
    public void loadRewardVideo(Context context) {
        // 创建
        rewardVideoAd = new RewardVideoAD(context, "YOUR_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
            // Each loadRewardVideo call builds a new ad and listener and overwrites rewardVideoAd,
            // but these callbacks write the shared instance fields, so the listener of an earlier,
            // already shown ad still updates them.
            @Override
            public void onADClick() {
                adClicked = true;
                Logger.debug("优量汇触发激励", "onADClick");
            }

            @Override
            public void onADClose() {
                Logger.debug("优量汇视频广告被关闭", "onADClose");
                // rewardGranted is set by onReward during playback and cleared here before
                // reporting, so the next video starts without a grant.
                if (rewardGranted) {
                    rewardGranted = false;
                    if (rewardCallback != null) {
                        rewardCallback.onResult("成功", adClicked);
                        adClicked = false;
                    }
                } else {
                    // Closing without a reward reports failure with the click flag, then clears
                    // the flag whether or not a callback was set.
                    if (rewardCallback != null) {
                        rewardCallback.onResult("失败", adClicked);
                    }
                    adClicked = false;
                }
            }

            @Override
            public void onADExpose() {
                Logger.debug("优量汇广告曝光", "onADExpose");
            }

            // This flag belongs to one listener, unlike the shared fields, so onError can tell
            // whether this particular ad had loaded.
            private boolean loaded = false;

            @Override
            public void onADLoad() {
                loaded = true;
                rewardVideoReady = true;
            }

            @Override
            public void onADShow() {
                Logger.debug("优量汇广告展示", "onADShow");
            }

            @Override
            public void onError(AdError adError) {
                String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "onError----" + message);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_REWARD_VIDEO_POS_ID===" + message);
                // Errors before loading are only logged and sent to analytics; the callback hears
                // of a failure only for an ad that had loaded.
                if (loaded && rewardCallback != null) {
                    rewardCallback.onResult("失败", false);
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.debug("优量汇触发激励", "onReward");
                rewardGranted = true;
            }

            @Override
            public void onVideoCached() {
                videoCached = true;
            }

            @Override
            public void onVideoComplete() {
                Logger.debug("优量汇视频播放完毕", "onVideoComplete");
            }
        }, true);
        // 加载广告
        rewardVideoAd.loadAD();
    }

    /**
     * 展示 Banner 广告。
     *
     * @param activity  当前活动 Activity
     * @param container 外部容器 ViewGroup
     * @param handler   外部回传handler，用来回报广告加载结果
     */
    public void showBanner(Activity activity, ViewGroup container, BannerAdHandler handler) {
        // Each call creates a new banner view and listener; only a received ad and a no-ad error
        // are forwarded to handler, and all other events are ignored.
        bannerView = new UnifiedBannerView(activity, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                handler.reportSuccess();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onNoAD(AdError adError) {
                handler.reportFail(adError.getErrorMsg());
            }
        });
        // Params are set before loadAD so the request carries them; removeAllViews clears any
        // banner from an earlier call before the new one is added.
        bannerView.setLoadAdParams(buildLoadParams("banner"));
        container.removeAllViews();
        container.addView(bannerView, createBannerParams(activity));
        bannerView.loadAD();
    }

    public void setRewardCallback(RewardCallback callback) {
        this.rewardCallback = callback;
    }

    /**
     * 展示激励广告，展示后重新加载下一条
     */
    public void showRewardVideo(Context context) {
        if (isRewardReady()) {
            Logger.debug("南枫优量汇showAD==", "showAD==true");
            // After showAD the field is nulled and the flags are cleared before the next load, so
            // isRewardReady is false until a new ad loads and caches; the shown ad's listener
            // still reports its result on close.
            rewardVideoAd.showAD();
            rewardVideoAd = null;
            rewardVideoReady = false;
            videoCached = false;
            loadRewardVideo(context);
        } else {
            // 仅在广告已加载但已过期时记录失败日志
            if (rewardVideoReady && videoCached && rewardVideoAd != null && !rewardVideoAd.hasShown()) {
                Logger.debug("南枫优量汇showAD==", "showAD==fail");
            }
            // When no ad is ready, failure is reported at once, with no click.
            if (rewardCallback != null) {
                rewardCallback.onResult("失败", false);
            }
        }
    }
}
