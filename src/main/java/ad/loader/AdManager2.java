/*
 * Wraps the ad SDK behind one shared object: five rewarded-video slots (quiz, check-in, profile,
 * new user, coin double), plus one banner, one interstitial and one native template ad. Each
 * rewarded slot follows the same cycle: a load method builds a RewardVideoAD whose listener sets
 * the loaded and cached flags, a show method checks those flags and the expiry time, then plays
 * the ad and clears the flags. onReward marks the reward as pending and starts the next load at
 * once. onADClose turns a pending reward into exactly one call on that slot's callback. Banner,
 * interstitial and native each keep a single live instance, and every new request destroys and
 * replaces the previous one.
 */
package ad.loader;

import android.app.Activity;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.belnelin.common_dear.BaseApplication;

import app.ads.RewardVideoAdManager;
import app.ui.AnalyticsReporter;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 广告管理器
 */
public class AdManager2 {

    /**
     * Lazily created singleton read through getInstance; every slot's flags, ads and callbacks
     * live on this one object, so all screens share them.
     */
    public static AdManager2 instance;
    /**
     * Callbacks are plain public fields set by the setters below; each is checked for null before
     * use, so a slot with no callback still plays but reports nothing.
     */
    public QuizRewardCallback quizCallback;
    public CheckInRewardCallback checkInCallback;
    public ProfileRewardCallback profileCallback;
    public NewUserRewardCallback newUserCallback;
    public CoinDoubleRewardCallback coinDoubleCallback;
    //答题激励广告
    public RewardVideoAD todayAd;
    /**
     * Set true only by the listener (onADLoad, onVideoCached) and reset to false only by
     * showTodayAd after it plays the ad; the show method needs both true before it plays.
     */
    public boolean todayAdLoaded, todayVideoCached;
    /**
     * Raised in onReward and cleared in onADClose, so the quiz callback fires once per rewarded
     * viewing and never for a viewing closed before the reward.
     */
    public boolean todayRewardPending;
    //打卡激励广告
    public RewardVideoAD checkInAd;
    public boolean checkInAdLoaded, checkInVideoCached;
    public boolean checkInRewardPending;
    //我的页面配置激励广告
    public RewardVideoAD profileAd;
    public boolean profileAdLoaded, profileVideoCached;
    public boolean profileRewardPending;
    //新人激励广告
    public RewardVideoAD newUserAd;
    public boolean newUserAdLoaded, newUserVideoCached;
    public boolean newUserRewardPending;
    //金币翻倍激励广告
    public RewardVideoAD coinDoubleAd;
    public boolean coinDoubleAdLoaded, coinDoubleVideoCached;
    public boolean coinDoubleRewardPending;
    //横幅
    public UnifiedBannerView bannerView;
    //插屏
    public UnifiedInterstitialAD interstitialAd;
    //原生模板广告
    public NativeExpressAD nativeAd;
    /**
     * Only the latest native view is kept; it is destroyed when the next native load succeeds, and
     * the container shows at most this one view.
     */
    public NativeExpressADView nativeAdView;

    /**
     * In this class onResult is always called with isShow false and obj null, so the type string
     * alone identifies the event.
     */
    public interface QuizRewardCallback {
        void onResult(String type, boolean isShow, Object obj);
    }

    public void setQuizCallback(QuizRewardCallback callback) {
        this.quizCallback = callback;
    }

    public interface CheckInRewardCallback {
        void onResult(String type, boolean isShow, Object obj);
    }

    public void setCheckInCallback(CheckInRewardCallback callback) {
        this.checkInCallback = callback;
    }

    public interface ProfileRewardCallback {
        void onResult(String type, boolean isShow, Object obj);
        /**
         * Only the profile slot has a load-error hook; the other slots report load errors to
         * analytics and the log, and their callers hear nothing.
         */
        void onLoadError(String type, int code, String msg);
    }

    public void setProfileCallback(ProfileRewardCallback callback) {
        this.profileCallback = callback;
    }

    public interface NewUserRewardCallback {
        void onResult(String type, boolean isShow, Object obj);
    }

    public void setNewUserCallback(NewUserRewardCallback callback) {
        this.newUserCallback = callback;
    }

    public interface CoinDoubleRewardCallback {
        void onResult(String type, boolean isShow, Object obj);
    }

    public void setCoinDoubleCallback(CoinDoubleRewardCallback callback) {
        this.coinDoubleCallback = callback;
    }

    /**
     * Double-checked creation: the outer null test avoids locking once the instance exists, and
     * the inner test inside the class lock keeps two racing first calls from each building an
     * instance.
     */
    public static AdManager2 getInstance() {
        if (instance == null) {
            synchronized (AdManager2.class) {
                if (instance == null) {
                    instance = new AdManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the given key in a one-entry map under "custom_key" and passes it as developer extra
     * data, so the banner and interstitial requests carry a label ("banner" or "interstitial").
     */
    public LoadAdParams buildLoadParams(String customKey) {
        Map<String, String> pMap = new HashMap<>();
        pMap.put("custom_key", customKey);
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(pMap);
        return params;
    }

    /**
     * Fills the full screen width and sets the height to width / 6.4; on a 1080-pixel-wide display
     * that gives round(168.75) = 169 pixels high.
     */
    public final FrameLayout.LayoutParams createBannerLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    //加载今日答题-激励广告
    public void loadTodayAd(Activity activity) {
        // Each call replaces todayAd with a fresh instance and starts a new load; the loaded and
        // cached flags are not reset here, only by showTodayAd. The final true argument is passed
        // to the SDK constructor unchanged.
        todayAd = new RewardVideoAD(activity, "YOUR_QUIZ_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Expiry is given on the elapsedRealtime clock, so the remaining milliseconds are
                // added to the wall clock to log a readable date; expiry 500000 at elapsed 200000
                // leaves 300000 ms, logged as now plus five minutes.
                long expireTimestamp = todayAd.getExpireTimestamp() - SystemClock.elapsedRealtime();
                String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + expireTimestamp);
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad---" + message);
                todayAdLoaded = true;

            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                todayVideoCached = true;

            }

            @Override
            public void onADShow() {
                Logger.debug("优量汇广告展示", "TodayTask===onADShow");

            }

            @Override
            public void onADExpose() {
                Logger.debug("优量汇广告曝光", "TodayTask===onADExpose");

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.debug("优量汇触发激励", "TodayTask===onReward");
                // Records that the reward was earned; it is not paid here but in onADClose, after
                // the user leaves the video.
                todayRewardPending = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                // Asks RewardVideoAdManager to load the next quiz ad while this one is still on
                // screen, so a later request need not wait for a fresh load.
                RewardVideoAdManager.getInstance().loadQuizRewardAd();
            }

            @Override
            public void onADClick() {
                Logger.debug("优量汇触发激励", "TodayTask===onADClick");

            }

            @Override
            public void onVideoComplete() {
                Logger.debug("优量汇视频播放完毕", "onVideoComplete");

            }

            @Override
            public void onADClose() {
                Logger.debug("优量汇视频广告被关闭", "TodayTask===onADClose");
                // Only a viewing that reached onReward reaches the callback; clearing the flag
                // first means a second close event cannot pay twice.
                if (todayRewardPending) {
                    todayRewardPending = false;
                    if (quizCallback != null) {
                        quizCallback.onResult("答题优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + message);
                // Load and play errors go to analytics tagged with the slot id and the formatted
                // code and message; the flags stay as they were, so a failed slot is still
                // reported as not ready.
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_QUIZ_REWARD_POS_ID" + "===" + message);

            }
        }, true);
        // loadAD must follow construction because the listener reads todayAd in onADLoad, and the
        // field is assigned only once the constructor returns.
        todayAd.loadAD();
    }

    //加载打卡-激励广告
    public void loadCheckInAd(Activity activity) {
        // Same cycle as the quiz slot, with the check-in fields and callback; onReward starts the
        // next load through RewardVideoAdManager.loadCheckInRewardAd.
        checkInAd = new RewardVideoAD(activity, "YOUR_CHECK_IN_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = checkInAd.getExpireTimestamp() - SystemClock.elapsedRealtime();
                String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + expireTimestamp);
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad---" + message);
                checkInAdLoaded = true;

            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                checkInVideoCached = true;

            }

            @Override
            public void onADShow() {
                Logger.debug("优量汇广告展示", "TodayTask===onADShow");

            }

            @Override
            public void onADExpose() {
                Logger.debug("优量汇广告曝光", "TodayTask===onADExpose");

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.debug("优量汇触发激励", "TodayTask===onReward");
                checkInRewardPending = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                RewardVideoAdManager.getInstance().loadCheckInRewardAd();
            }

            @Override
            public void onADClick() {
                Logger.debug("优量汇触发激励", "TodayTask===onADClick");

            }

            @Override
            public void onVideoComplete() {
                Logger.debug("优量汇视频播放完毕", "onVideoComplete");

            }

            @Override
            public void onADClose() {
                Logger.debug("优量汇视频广告被关闭", "TodayTask===onADClose");
                if (checkInRewardPending) {
                    checkInRewardPending = false;
                    if (checkInCallback != null) {
                        checkInCallback.onResult("打卡优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + message);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_CHECK_IN_REWARD_POS_ID" + "===" + message);

            }
        }, true);
        checkInAd.loadAD();
    }

    //加载我的页面配置-激励广告
    public void loadProfileAd(Activity activity) {
        // Same cycle as the quiz slot with three differences: nothing is logged on load or cache,
        // onReward reloads by calling this method directly, and onError also tells
        // profileCallback.
        profileAd = new RewardVideoAD(activity, "YOUR_PROFILE_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                profileAdLoaded = true;

            }

            @Override
            public void onVideoCached() {
                profileVideoCached = true;

            }

            @Override
            public void onADShow() {
                Logger.debug("优量汇广告展示", "TodayTask===onADShow");

            }

            @Override
            public void onADExpose() {
                Logger.debug("优量汇广告曝光", "TodayTask===onADExpose");

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.debug("优量汇触发激励", "TodayTask===onReward");
                profileRewardPending = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                // Starts a new load while the current video is still on screen and rebinds
                // profileAd to the new instance; the pending flag is shared, so the old listener's
                // onADClose still pays out.
                loadProfileAd(activity);
            }

            @Override
            public void onADClick() {
                Logger.debug("优量汇触发激励", "TodayTask===onADClick");

            }

            @Override
            public void onVideoComplete() {
                Logger.debug("优量汇视频播放完毕", "onVideoComplete");

            }

            @Override
            public void onADClose() {
                Logger.debug("优量汇视频广告被关闭", "TodayTask===onADClose");
                if (profileRewardPending) {
                    profileRewardPending = false;
                    if (profileCallback != null) {
                        profileCallback.onResult("我的页面配置优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + message);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_PROFILE_REWARD_POS_ID" + "===" + message);
                // Gives the caller the SDK error code and message so the profile screen can react
                // to a failed load, unlike the other slots.
                if (profileCallback != null) {
                    profileCallback.onLoadError("我的页面配置优量汇加载失败", adError.getErrorCode(), adError.getErrorMsg());
                }

            }
        }, true);
        profileAd.loadAD();
    }

    //加载新人-激励广告
    public void loadNewUserAd(Activity activity) {
        // Same cycle as the quiz slot with the new-user fields; onReward starts the next load
        // through RewardVideoAdManager.loadNewbieRewardAd.
        newUserAd = new RewardVideoAD(activity, "YOUR_NEW_USER_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = newUserAd.getExpireTimestamp() - SystemClock.elapsedRealtime();
                String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + expireTimestamp);
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad---" + message);
                newUserAdLoaded = true;

            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                newUserVideoCached = true;

            }

            @Override
            public void onADShow() {
                Logger.debug("优量汇广告展示", "TodayTask===onADShow");

            }

            @Override
            public void onADExpose() {
                Logger.debug("优量汇广告曝光", "TodayTask===onADExpose");

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.debug("优量汇触发激励", "TodayTask===onReward");
                newUserRewardPending = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                RewardVideoAdManager.getInstance().loadNewbieRewardAd();
            }

            @Override
            public void onADClick() {
                Logger.debug("优量汇触发激励", "TodayTask===onADClick");

            }

            @Override
            public void onVideoComplete() {
                Logger.debug("优量汇视频播放完毕", "onVideoComplete");

            }

            @Override
            public void onADClose() {
                Logger.debug("优量汇视频广告被关闭", "TodayTask===onADClose");
                if (newUserRewardPending) {
                    newUserRewardPending = false;
                    if (newUserCallback != null) {
                        newUserCallback.onResult("新人福利优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + message);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_NEW_USER_REWARD_POS_ID" + "===" + message);

            }
        }, true);
        newUserAd.loadAD();
    }

    //加载金币翻倍-激励广告
    public void loadCoinDoubleAd(Activity activity) {
        // Same cycle as the quiz slot with the coin-double fields; onReward starts the next load
        // through RewardVideoAdManager.loadVideoDoubleRewardAd.
        coinDoubleAd = new RewardVideoAD(activity, "YOUR_COIN_DOUBLE_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = coinDoubleAd.getExpireTimestamp() - SystemClock.elapsedRealtime();
                String message = "load ad success ! expireTime = " + new Date(System.currentTimeMillis() + expireTimestamp);
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad---" + message);
                coinDoubleAdLoaded = true;

            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                coinDoubleVideoCached = true;

            }

            @Override
            public void onADShow() {
                Logger.debug("优量汇广告展示", "TodayTask===onADShow");

            }

            @Override
            public void onADExpose() {
                Logger.debug("优量汇广告曝光", "TodayTask===onADExpose");

            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger.debug("优量汇触发激励", "TodayTask===onReward");
                coinDoubleRewardPending = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                RewardVideoAdManager.getInstance().loadVideoDoubleRewardAd();
            }

            @Override
            public void onADClick() {
                Logger.debug("优量汇触发激励", "TodayTask===onADClick");

            }

            @Override
            public void onVideoComplete() {
                Logger.debug("优量汇视频播放完毕", "onVideoComplete");

            }

            @Override
            public void onADClose() {
                Logger.debug("优量汇视频广告被关闭", "TodayTask===onADClose");
                if (coinDoubleRewardPending) {
                    coinDoubleRewardPending = false;
                    if (coinDoubleCallback != null) {
                        coinDoubleCallback.onResult("刷视频-金币翻倍优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String message = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + message);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_COIN_DOUBLE_REWARD_POS_ID" + "===" + message);

            }
        }, true);
        coinDoubleAd.loadAD();
    }

    //展示今日-激励广告
    public void showTodayAd(Activity activity) {
        // A finishing activity gets nothing, not even a toast or a reload.
        if (activity.isFinishing()) return;
        // Any unmet condition (not loaded, video not cached, no instance, or already shown once)
        // starts a reload and tells the user to retry, rather than playing a partial or used ad.
        if (!todayAdLoaded || !todayVideoCached || todayAd == null || todayAd.hasShown()) {
            RewardVideoAdManager.getInstance().loadQuizRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
            return;
        }
        // One second of margin before the real expiry: with expiry at elapsed 500000, the ad plays
        // only while elapsedRealtime is below 499000; otherwise it counts as expired and a reload
        // starts.
        long expireTime = todayAd.getExpireTimestamp() - 1000;
        if (SystemClock.elapsedRealtime() < expireTime) {
            ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
            todayAd.showAD();
            // Clearing both flags right after showAD means a second tap before the next load
            // finishes takes the reload branch instead of replaying the same ad.
            todayAdLoaded = false;
            todayVideoCached = false;
        } else {
            RewardVideoAdManager.getInstance().loadQuizRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    //展示打卡-激励广告
    public void showCheckInAd(Activity activity) {
        // Same guard, expiry margin and flag reset as showTodayAd, applied to the check-in slot.
        if (activity.isFinishing()) return;
        if (!checkInAdLoaded || !checkInVideoCached || checkInAd == null || checkInAd.hasShown()) {
            RewardVideoAdManager.getInstance().loadCheckInRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
            return;
        }
        long expireTime = checkInAd.getExpireTimestamp() - 1000;
        if (SystemClock.elapsedRealtime() < expireTime) {
            ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
            checkInAd.showAD();
            checkInAdLoaded = false;
            checkInVideoCached = false;
        } else {
            RewardVideoAdManager.getInstance().loadCheckInRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    //展示新人-激励广告
    public void showNewUserAd(Activity activity) {
        // Same guard, expiry margin and flag reset as showTodayAd, applied to the new-user slot.
        if (activity.isFinishing()) return;
        if (!newUserAdLoaded || !newUserVideoCached || newUserAd == null || newUserAd.hasShown()) {
            RewardVideoAdManager.getInstance().loadNewbieRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
            return;
        }
        long expireTime = newUserAd.getExpireTimestamp() - 1000;
        if (SystemClock.elapsedRealtime() < expireTime) {
            ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
            newUserAd.showAD();
            newUserAdLoaded = false;
            newUserVideoCached = false;
        } else {
            RewardVideoAdManager.getInstance().loadNewbieRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    //展示金币翻倍-激励广告
    public void showCoinDoubleAd(Activity activity) {
        // Same guard, expiry margin and flag reset as showTodayAd, applied to the coin-double
        // slot.
        if (activity.isFinishing()) return;
        if (!coinDoubleAdLoaded || !coinDoubleVideoCached || coinDoubleAd == null || coinDoubleAd.hasShown()) {
            RewardVideoAdManager.getInstance().loadVideoDoubleRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
            return;
        }
        long expireTime = coinDoubleAd.getExpireTimestamp() - 1000;
        if (SystemClock.elapsedRealtime() < expireTime) {
            ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
            coinDoubleAd.showAD();
            coinDoubleAdLoaded = false;
            coinDoubleVideoCached = false;
        } else {
            RewardVideoAdManager.getInstance().loadVideoDoubleRewardAd();
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    //展示横幅
    public void showBanner(Activity activity, ViewGroup container, String bannerPosId) {
        // Destroying the old banner first keeps only one banner instance alive, whichever
        // container it was attached to.
        if (bannerView != null) {
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity, bannerPosId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // The container is hidden when no ad comes back and shown again on receipt, so an
                // empty banner area takes no space.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onADReceive() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        // Load params are set before loadAD so the request carries the "banner" key; the view is
        // placed in the emptied container before loading so the received ad has somewhere to draw.
        bannerView.setLoadAdParams(buildLoadParams("banner"));
        container.removeAllViews();
        container.addView(bannerView, createBannerLayoutParams(activity));
        bannerView.loadAD();
    }

    //加载插屏
    public void loadInterstitial(Activity activity) {
        // Any previous interstitial is closed and destroyed before the field is replaced, so at
        // most one stays loaded.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedInterstitialAD(activity, "YOUR_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // No-fill and load errors are only logged here; showInterstitial later skips the
                // ad because isValid fails.
                Logger.debug("优量汇插屏广告===", adError.getErrorCode() + "====" + adError.getErrorMsg());

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // setInterstitialVideoOption reads the interstitialAd field, so it has to run after the
        // assignment above and before loadAD for the option to apply to this load.
        interstitialAd.setLoadAdParams(buildLoadParams("interstitial"));
        setInterstitialVideoOption();
        interstitialAd.loadAD();
    }

    //加载原生模板
    public void loadNativeAd(Activity activity, FrameLayout container, int adW, String posId) {
        // 设置广告大小，高度自适应
        ADSize adSize = new ADSize(adW, -2);
        // Each call builds a new request object and keeps it in nativeAd; the loaded view, not
        // this request, is what ends up in the container.
        nativeAd = new NativeExpressAD(activity, adSize, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // 广告加载成功，可在此回调中进行 view 的添加（单次拉取仅返回一个AD）
                if (nativeAdView != null) {
                    // Releases the view from the earlier load before it is replaced, since only
                    // the newest view is kept.
                    nativeAdView.destroy();
                }
                // loadAD(1) asks for a single ad, so the first list entry is the one used; render
                // is started right after so the template can draw.
                nativeAdView = adList.get(0);
                nativeAdView.render();
                // Emptying the container first keeps the new ad view as its only child.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeAdView);
                container.setVisibility(View.VISIBLE);

            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError adError) {
                // No ad hides the container, mirroring the banner behaviour, so no empty slot is
                // left on screen.
                container.setVisibility(View.GONE);

            }

        });
        // The argument is the number of ads requested; with 1, onADLoaded handles a single view.
        nativeAd.loadAD(1);
    }

    /**
     * Requires interstitialAd to be set already; videos start muted when they autoplay.
     */
    public final void setInterstitialVideoOption() {
        // 设置插屏广告视频参数
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        interstitialAd.setVideoOption(videoOption);
    }

    //展示插屏
    public void showInterstitial(Activity activity) {
        // Shows only when an interstitial exists and the SDK reports it valid; otherwise the call
        // does nothing, so callers need not check readiness themselves.
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.show();
        }
    }
}
