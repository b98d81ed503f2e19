/*
 * Loads and plays rewarded video ads for several app scenes, and one interstitial that shows
 * itself, all through one instance shared by the whole process. Each scene has its own ad object,
 * plus loaded and cached flags that the ad listener sets. A separate rewarded flag is set in
 * onReward and cleared in onADClose, so a result goes out only after a rewarded view closes. A
 * load method must run before its show method. A show plays the ad only when both flags are set,
 * the ad has not been shown and more than one second of validity remains. Otherwise every show
 * method except the inserted-video one hands the request to RewardVideoManager.
 */
package ad.loader;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.belnelin.common_dear.BaseApplication;

import app.reward.video.RewardVideoManager;
import app.ui.AnalyticsReporter;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

/**
 * 广告加载管理器
 * 负责优量汇激励视频与插屏广告的加载及播放，未就绪时交由 RewardVideoManager 处理
 */
public class AdManager {

    /**
     * Created lazily by getInstance and kept for the rest of the process once set.
     */
    private static AdManager instance;

    /**
     * The current quiz ad. Each loadQuizAd call replaces it, including the reload that its own
     * onReward starts.
     */
    private RewardVideoAD quizAd;
    /**
     * The listener sets the load and cache flags, and showQuizAd clears both when it plays the ad,
     * so the next show waits for a fresh load. The third flag records that the reward fired, and
     * onADClose consumes it.
     */
    private boolean quizAdLoad, quizAdCache, rewardVideoAdQuiz;
    /**
     * Holds one listener only: setQuizCallback replaces any earlier one, and while it is null,
     * results and load errors are only logged.
     */
    private QuizCallback quizCallback;

    /**
     * Same roles as the quiz fields, for the check-in scene.
     */
    private RewardVideoAD checkInAd;
    private boolean checkInAdLoad, checkInAdCache, rewardVideoAdCheckIn;
    private CheckInCallback checkInCallback;

    /**
     * Same roles as the quiz fields, for the profile scene.
     */
    private RewardVideoAD profileAd;
    private boolean profileAdLoad, profileAdCache, rewardVideoAdProfile;
    private ProfileCallback profileCallback;

    /**
     * Same roles as the quiz fields, for the newbie scene.
     */
    private RewardVideoAD newbieAd;
    private boolean newbieAdLoad, newbieAdCache, rewardVideoAdNewbie;
    private NewbieCallback newbieCallback;

    /**
     * Same roles as the quiz fields, for the coin-doubling scene.
     */
    private RewardVideoAD coinDoubleAd;
    private boolean coinDoubleLoad, coinDoubleCache, rewardVideoAdCoinDouble;
    private CoinDoubleCallback coinDoubleCallback;

    /**
     * Same roles as the quiz flags, for the inserted-video ad. Here rewardInsert is the rewarded
     * flag and comes first.
     */
    private boolean rewardInsert, insertAdLoad, insertAdCache;
    private RewardVideoAD insertVideoAd;
    private InsertAdCallback insertCallback;

    /**
     * showPendingAd plays this ad only when both of its flags are true. While either flag is
     * false, the call goes to the RewardVideoManager fallback.
     */
    private RewardVideoAD pendingAd;
    private boolean pendingAdLoad, pendingAdCache;

    /**
     * The interstitial from the last loadExpressAd call. It is kept so the next call can close and
     * destroy it before building a replacement.
     */
    private UnifiedInterstitialAD expressAd;

    // ==================== 单例 ====================
    public static AdManager getInstance() {
        // Double-checked locking. The outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating an instance.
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
     * Builds fresh load parameters whose dev-extra map holds a single entry: the given id under
     * custom_key. loadExpressAd passes the literal "interstitial".
     */
    public LoadAdParams buildLoadParams(String placementId) {
        Map<String, String> map = new HashMap<>();
        map.put("custom_key", placementId);
        LoadAdParams params = new LoadAdParams();
        params.setDevExtra(map);
        return params;
    }

    /**
     * Creates a new quiz rewarded ad bound to the activity and starts loading it. The anonymous
     * listener then drives the quiz flags and the quiz callback. The activity is captured so the
     * listener can reload after a reward.
     */
    public void loadQuizAd(final Activity activity) {
        quizAd = new RewardVideoAD(activity, "YOUR_QUIZ_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = quizAd.getExpireTimestamp();
                // The show methods compare getExpireTimestamp with elapsedRealtime, so it is on
                // that clock. Adding its distance from now to currentTimeMillis turns it into a
                // wall-clock time for the log. For example, with elapsedRealtime at 100000 and
                // expiry at 3700000, the logged date is now plus one hour.
                Date date = new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
                String message = "load ad success ! expireTime = " + date;
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad" + "---" + message);
                // This flag is only half of the readiness test; showQuizAd also needs the cached
                // flag from onVideoCached.
                quizAdLoad = true;
            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                quizAdCache = true;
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
                // Set here and consumed in onADClose. A user who closes the video before the
                // reward point therefore gets no onResult.
                rewardVideoAdQuiz = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                // Starts a replacement load right away so the next show has a fresh ad. This
                // reassigns quizAd while the current ad is still playing, and the closing ad's
                // listener keeps using the shared rewarded flag.
                loadQuizAd(activity);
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
                // The flag is cleared before the callback runs, so it is ready for the next view
                // and onResult goes out once per rewarded view.
                if (rewardVideoAdQuiz) {
                    rewardVideoAdQuiz = false;
                    if (quizCallback != null) {
                        // The handled argument is false and data is null for this call.
                        quizCallback.onResult("答题优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorStr = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + errorStr);
                // The placement id is prefixed to the error text, so reports from different scenes
                // stay distinct.
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_QUIZ_POS_ID" + "===" + errorStr);
                // The error reaches the caller only if a callback is registered. No reload is
                // attempted, so the flags keep whatever values they had.
                if (quizCallback != null) {
                    quizCallback.onError(adError.getErrorCode(), adError.getErrorMsg(), "答题优量汇加载失败回调");
                }
            }
        }, true);
        // loadAD only starts the request; every outcome arrives later through the listener above.
        quizAd.loadAD();
    }

    /**
     * Same flow as loadQuizAd for the check-in scene, using the check-in fields, callback and
     * messages. The reward also reloads this scene's ad.
     */
    public void loadCheckInAd(final Activity activity) {
        checkInAd = new RewardVideoAD(activity, "YOUR_CHECK_IN_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = checkInAd.getExpireTimestamp();
                Date date = new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
                String message = "load ad success ! expireTime = " + date;
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad" + "---" + message);
                checkInAdLoad = true;
            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                checkInAdCache = true;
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
                rewardVideoAdCheckIn = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                loadCheckInAd(activity);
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
                // Delivers onResult only after a rewarded view, then resets the flag for the next
                // view.
                if (rewardVideoAdCheckIn) {
                    rewardVideoAdCheckIn = false;
                    if (checkInCallback != null) {
                        checkInCallback.onResult("打卡优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorStr = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + errorStr);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_CHECK_IN_POS_ID" + "===" + errorStr);
                // Reports load failures to the check-in callback, if one is registered.
                if (checkInCallback != null) {
                    checkInCallback.onError(adError.getErrorCode(), adError.getErrorMsg(), "打卡优量汇加载失败回调");
                }
            }
        }, true);
        checkInAd.loadAD();
    }

    /**
     * Same flow as loadQuizAd for the profile scene. The difference is that onADLoad and
     * onVideoCached only set their flags, without logging.
     */
    public void loadProfileAd(final Activity activity) {
        profileAd = new RewardVideoAD(activity, "YOUR_PROFILE_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                profileAdLoad = true;
            }

            @Override
            public void onVideoCached() {
                profileAdCache = true;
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
                rewardVideoAdProfile = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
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
                // Delivers onResult only after a rewarded view, then resets the flag for the next
                // view.
                if (rewardVideoAdProfile) {
                    rewardVideoAdProfile = false;
                    if (profileCallback != null) {
                        profileCallback.onResult("我的页面配置优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorStr = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + errorStr);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_PROFILE_POS_ID" + "===" + errorStr);
                // Reports load failures to the profile callback, if one is registered.
                if (profileCallback != null) {
                    profileCallback.onError(adError.getErrorCode(), adError.getErrorMsg(), "我的页面配置优量汇加载失败");
                }
            }
        }, true);
        profileAd.loadAD();
    }

    /**
     * Same flow as loadQuizAd for the newbie scene, except for the reward and error handling
     * described below.
     */
    public void loadNewbieAd(final Activity activity) {
        newbieAd = new RewardVideoAD(activity, "YOUR_NEWBIE_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = newbieAd.getExpireTimestamp();
                Date date = new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
                String message = "load ad success ! expireTime = " + date;
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad" + "---" + message);
                newbieAdLoad = true;
            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                newbieAdCache = true;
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
                rewardVideoAdNewbie = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                // The reward starts a load in RewardVideoManager instead of reloading the newbie
                // ad. As a result, newbieAdLoad and newbieAdCache stay false after a show until
                // loadNewbieAd is called again.
                RewardVideoManager.getInstance().loadWithdrawAd(activity);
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
                // Delivers onResult only after a rewarded view, then resets the flag.
                if (rewardVideoAdNewbie) {
                    rewardVideoAdNewbie = false;
                    if (newbieCallback != null) {
                        newbieCallback.onResult("新人5天超级提现优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorStr = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + errorStr);
                // NewbieCallback has no onError method, so newbie load failures are only logged
                // and reported to analytics.
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_NEWBIE_POS_ID" + "===" + errorStr);
            }
        }, true);
        newbieAd.loadAD();
    }

    /**
     * Same flow as loadQuizAd for the coin-doubling scene. The reward reloads this scene's ad.
     */
    public void loadCoinDoubleAd(final Activity activity) {
        coinDoubleAd = new RewardVideoAD(activity, "YOUR_COIN_DOUBLE_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = coinDoubleAd.getExpireTimestamp();
                Date date = new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
                String message = "load ad success ! expireTime = " + date;
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad" + "---" + message);
                coinDoubleLoad = true;
            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                coinDoubleCache = true;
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
                rewardVideoAdCoinDouble = true;
                ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                loadCoinDoubleAd(activity);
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
                // Delivers onResult only after a rewarded view, then resets the flag.
                if (rewardVideoAdCoinDouble) {
                    rewardVideoAdCoinDouble = false;
                    if (coinDoubleCallback != null) {
                        coinDoubleCallback.onResult("刷视频-金币翻倍优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorStr = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + errorStr);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_COIN_DOUBLE_POS_ID" + "===" + errorStr);
                // Reports load failures to the coin-doubling callback, if one is registered.
                if (coinDoubleCallback != null) {
                    coinDoubleCallback.onError(adError.getErrorCode(), adError.getErrorMsg(), "刷视频-金币翻倍加载失败回调");
                }
            }
        }, true);
        coinDoubleAd.loadAD();
    }

    /**
     * Same flow as loadQuizAd for the inserted video. The only difference is that onReward shows
     * no toast before starting the reload.
     */
    public void loadInsertVideoAd(final Activity activity) {
        insertVideoAd = new RewardVideoAD(activity, "YOUR_INSERT_VIDEO_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long expireTimestamp = insertVideoAd.getExpireTimestamp();
                Date date = new Date(System.currentTimeMillis() + expireTimestamp - SystemClock.elapsedRealtime());
                String message = "load ad success ! expireTime = " + date;
                Logger.debug("优量汇视频加载成功", "TodayTask===onADLoad" + "---" + message);
                insertAdLoad = true;
            }

            @Override
            public void onVideoCached() {
                Logger.debug("优量汇视频素材缓存成功", "TodayTask===onVideoCached");
                insertAdCache = true;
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
                rewardInsert = true;
                loadInsertVideoAd(activity);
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
                // Delivers onResult only after a rewarded view, then resets rewardInsert.
                if (rewardInsert) {
                    rewardInsert = false;
                    if (insertCallback != null) {
                        insertCallback.onResult("刷视频-插入视频优量汇看视频成功回调", false, null);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                String errorStr = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
                Logger.debug("优量汇广告流程出错", "TodayTask===onError----" + errorStr);
                AnalyticsReporter.reportOptimizeLoadError(BaseApplication.getInstance(), "YOUR_INSERT_VIDEO_POS_ID" + "===" + errorStr);
                // Forwards the SDK code and message, together with a fixed extra-info string.
                if (insertCallback != null) {
                    insertCallback.onError(adError.getErrorCode(), adError.getErrorMsg(), "刷视频-金币翻倍加载失败回调");
                }
            }
        }, true);
        insertVideoAd.loadAD();
    }

    /**
     * Replaces any earlier interstitial and starts loading a new one, which shows itself once
     * rendered. Calling this again before rendering finishes discards the earlier ad.
     */
    public void loadExpressAd(final Activity activity) {
        // Turns off AutoSize screen adaptation for this activity before the interstitial is built.
        AutoSize.cancelAdapt(activity);//取消适配
        Logger.debug("插屏调用===", "loadExpressAd");
        // The old ad is closed and then destroyed, so the manager holds at most one interstitial.
        if (expressAd != null) {
            expressAd.close();
            expressAd.destroy();
        }
        expressAd = new UnifiedInterstitialAD(activity, "YOUR_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger.debug("插屏调用===", "onADReceive");
            }

            @Override
            public void onVideoCached() {
                Logger.debug("插屏调用===", "onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.debug("插屏调用===", "onNoAD");
                Logger.debug("优量汇插屏广告===", adError.getErrorCode() + "====" + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                Logger.debug("插屏调用===", "onADOpened");
            }

            @Override
            public void onADExposure() {
                Logger.debug("插屏调用===", "onADExposure");
            }

            @Override
            public void onADClicked() {
                Logger.debug("插屏调用===", "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Logger.debug("插屏调用===", "onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                Logger.debug("插屏调用===", "onADClosed");
            }

            /**
             * 模板插屏广告渲染成功，此回调后才可以展示模板广告
             */
            @Override
            public void onRenderSuccess() {
                Logger.debug("插屏调用===", "onRenderSuccess");
                // Reads the field, so it acts on whichever interstitial is current. Showing
                // happens only if the SDK still reports that ad as valid.
                if (expressAd != null && expressAd.isValid()) {
                    expressAd.show();//显示广告
                }
            }

            @Override
            public void onRenderFail() {
                // A render failure only logs; no retry is made.
                Logger.debug("插屏调用===", "onRenderFail");// 模板广告渲染失败
            }
        });
        // Set before loadAD so that this request carries the extra parameters.
        expressAd.setLoadAdParams(buildLoadParams("interstitial"));
        // configureVideoOption writes to expressAd, so it must run after the assignment above.
        configureVideoOption();
        expressAd.loadAD();
    }

    /**
     * Makes the current interstitial auto-play muted. expressAd must already be set: calling this
     * before loadExpressAd throws NullPointerException.
     */
    public final void configureVideoOption() {
        // 插屏视频静音自动播放
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).build();
        expressAd.setVideoOption(videoOption);
    }

    /**
     * Replaces any earlier quiz callback; passing null stops deliveries.
     */
    public void setQuizCallback(QuizCallback quizCallback) {
        this.quizCallback = quizCallback;
    }

    /**
     * Replaces any earlier check-in callback.
     */
    public void setCheckInCallback(CheckInCallback checkInCallback) {
        this.checkInCallback = checkInCallback;
    }

    /**
     * Replaces any earlier profile callback.
     */
    public void setProfileCallback(ProfileCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    /**
     * Replaces any earlier newbie callback.
     */
    public void setNewbieCallback(NewbieCallback newbieCallback) {
        this.newbieCallback = newbieCallback;
    }

    /**
     * Replaces any earlier coin-doubling callback.
     */
    public void setCoinDoubleCallback(CoinDoubleCallback coinDoubleCallback) {
        this.coinDoubleCallback = coinDoubleCallback;
    }

    /**
     * Replaces any earlier inserted-video callback.
     */
    public void setInsertCallback(InsertAdCallback insertAdCallback) {
        this.insertCallback = insertAdCallback;
    }

    /**
     * Plays the preloaded quiz ad if it is ready, or delegates to RewardVideoManager if not. If
     * the activity is finishing, neither happens.
     */
    public void showQuizAd(Activity activity) {
        if (activity.isFinishing()) return;
        // All four conditions must hold: loaded, cached, present and not yet shown.
        if (quizAdLoad && quizAdCache && quizAd != null && !quizAd.hasShown()) {
            // Requires more than one second of validity left. For example, with expiry at 5000 and
            // elapsedRealtime at 4200, the test 4200 < 4000 fails and the fallback below runs.
            if (SystemClock.elapsedRealtime() < quizAd.getExpireTimestamp() - 1000) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                quizAd.showAD();
                // Both flags are cleared so that a second show before the reload completes falls
                // back instead of replaying this ad.
                quizAdLoad = false;
                quizAdCache = false;
                return;
            }
            // Reached when the ad is within one second of expiry. The stale ad stays in the field
            // until the next loadQuizAd call.
            RewardVideoManager.getInstance().showQuizAd(activity);
            return;
        }
        RewardVideoManager.getInstance().showQuizAd(activity);
    }

    /**
     * Same checks and fallback as showQuizAd, using the check-in ad and
     * RewardVideoManager.showCheckInAd.
     */
    public void showCheckInAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (checkInAdLoad && checkInAdCache && checkInAd != null && !checkInAd.hasShown()) {
            if (SystemClock.elapsedRealtime() < checkInAd.getExpireTimestamp() - 1000) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                checkInAd.showAD();
                checkInAdLoad = false;
                checkInAdCache = false;
                return;
            }
            RewardVideoManager.getInstance().showCheckInAd(activity);
            return;
        }
        RewardVideoManager.getInstance().showCheckInAd(activity);
    }

    /**
     * Same checks and fallback as showQuizAd, using the profile ad and
     * RewardVideoManager.showProfileAd.
     */
    public void showProfileAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (profileAdLoad && profileAdCache && profileAd != null && !profileAd.hasShown()) {
            if (SystemClock.elapsedRealtime() < profileAd.getExpireTimestamp() - 1000) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                profileAd.showAD();
                profileAdLoad = false;
                profileAdCache = false;
                return;
            }
            RewardVideoManager.getInstance().showProfileAd(activity);
            return;
        }
        RewardVideoManager.getInstance().showProfileAd(activity);
    }

    /**
     * Same checks and fallback as showQuizAd, using the coin-doubling ad and
     * RewardVideoManager.showCoinDoubleAd.
     */
    public void showCoinDoubleAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (coinDoubleLoad && coinDoubleCache && coinDoubleAd != null && !coinDoubleAd.hasShown()) {
            if (SystemClock.elapsedRealtime() < coinDoubleAd.getExpireTimestamp() - 1000) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                coinDoubleAd.showAD();
                coinDoubleLoad = false;
                coinDoubleCache = false;
                return;
            }
            RewardVideoManager.getInstance().showCoinDoubleAd(activity);
            return;
        }
        RewardVideoManager.getInstance().showCoinDoubleAd(activity);
    }

    /**
     * Unlike the other show methods, this one has no fallback and no toast. If the ad is not ready
     * or is within one second of expiry, the call does nothing.
     */
    public void showInsertVideoAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (insertAdLoad && insertAdCache && insertVideoAd != null && !insertVideoAd.hasShown()) {
            if (SystemClock.elapsedRealtime() < insertVideoAd.getExpireTimestamp() - 1000) {
                insertVideoAd.showAD();
                insertAdLoad = false;
                insertAdCache = false;
            }
        }
    }

    /**
     * Same readiness and expiry checks as showQuizAd. When the ad cannot play, it shows a failure
     * toast and starts a load in RewardVideoManager instead of showing anything.
     */
    public void showNewbieAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (newbieAdLoad && newbieAdCache && newbieAd != null && !newbieAd.hasShown()) {
            if (SystemClock.elapsedRealtime() < newbieAd.getExpireTimestamp() - 1000) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                newbieAd.showAD();
                newbieAdLoad = false;
                newbieAdCache = false;
                return;
            }
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
            RewardVideoManager.getInstance().loadWithdrawAd(activity);
            return;
        }
        ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        RewardVideoManager.getInstance().loadWithdrawAd(activity);
    }

    /**
     * Same readiness and expiry checks, applied to pendingAd. When the ad cannot play, it starts
     * RewardVideoManager.loadNewUserAd and then shows the failure toast.
     */
    public void showPendingAd(Activity activity) {
        if (activity.isFinishing()) return;
        if (pendingAdLoad && pendingAdCache && pendingAd != null && !pendingAd.hasShown()) {
            if (SystemClock.elapsedRealtime() < pendingAd.getExpireTimestamp() - 1000) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                pendingAd.showAD();
                pendingAdLoad = false;
                pendingAdCache = false;
                return;
            }
            RewardVideoManager.getInstance().loadNewUserAd(activity);
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
            return;
        }
        RewardVideoManager.getInstance().loadNewUserAd(activity);
        ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
    }

    /**
     * Scene callbacks. onResult receives a message string, a handled flag and data. onError
     * receives the SDK error code and message, plus a description of the scene.
     */
    public interface QuizCallback {
        void onResult(String code, boolean isHandle, Object data);
        void onError(int code, String msg, String extraInfo);
    }

    public interface CheckInCallback {
        void onResult(String code, boolean isHandle, Object data);
        void onError(int code, String msg, String extraInfo);
    }

    public interface ProfileCallback {
        void onResult(String code, boolean isHandle, Object data);
        void onError(int code, String msg, String extraInfo);
    }

    /**
     * Declares only onResult, because the newbie listener never passes load errors to its caller.
     */
    public interface NewbieCallback {
        void onResult(String code, boolean isHandle, Object data);
    }

    public interface CoinDoubleCallback {
        void onResult(String code, boolean isHandle, Object data);
        void onError(int code, String msg, String extraInfo);
    }

    public interface InsertAdCallback {
        void onResult(String code, boolean isHandle, Object data);
        void onError(int code, String msg, String extraInfo);
    }
}
