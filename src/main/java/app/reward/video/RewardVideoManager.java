/*
 * Loads and shows KsAdSDK rewarded-video ads for six placements: quiz, check-in, profile,
 * withdraw, new user and coin double. It also has a one-shot interstitial. Each load method clears
 * its ad field and makes an asynchronous request through KsAdSDK's load manager. It keeps the
 * first returned ad only if isAdEnable() is true, then attaches an interaction listener to it. The
 * matching show method plays the stored ad, or, when no ad is held or the activity is finishing,
 * hands off to AdManager. On a verified reward the listener passes the placement's click flag to
 * the registered callback, clears the flag and starts the next load, so the cycle is load, show,
 * reward, load again.
 */
package app.reward.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.belnelin.common_dear.BaseApplication;

import app.ui.AnalyticsReporter;
import app.util.Logger;
import app.util.ToastUtils;
import ad.loader.AdManager;

import java.util.List;

/**
 * @description 快手激励视频广告的加载与展示
 */
public class RewardVideoManager {
    /**
     * Created lazily by getInstance. Every ad, builder, flag and callback below lives on this one
     * instance, so all screens share one set of state per placement.
     */
    private static RewardVideoManager instance;
    /**
     * Ready-to-show ads, one per placement. Each is set to null when its load method starts and
     * only becomes non-null when the SDK returns an enabled ad. Null therefore covers not loaded
     * yet, still loading, failed, empty result and disabled ad alike.
     */
    private KsRewardVideoAd quizAd;
    private KsRewardVideoAd checkInAd;
    private KsRewardVideoAd profileAd;
    private KsRewardVideoAd coinDoubleAd;
    private KsRewardVideoAd withdrawAd;
    private KsRewardVideoAd newUserAd;
    /**
     * Each builder is created on the first load of its placement and reused afterwards; every
     * later load calls build() on the same builder. withdrawSceneBuilder and newUserSceneBuilder
     * are created with the same id.
     */
    private KsScene.Builder quizSceneBuilder;
    private KsScene.Builder checkInSceneBuilder;
    private KsScene.Builder profileSceneBuilder;
    private KsScene.Builder withdrawSceneBuilder;
    private KsScene.Builder newUserSceneBuilder;
    private KsScene.Builder coinDoubleSceneBuilder;
    /**
     * Click flags. onAdClicked sets a flag to true while an ad of that placement is on screen.
     * onRewardVerify passes it as the isWatch argument of onResult, then sets it back to false. A
     * reward with no click before it reports false.
     */
    private boolean quizClicked = false;
    private boolean checkInClicked = false;
    private boolean profileClicked = false;
    private boolean withdrawClicked = false;
    private boolean newUserClicked = false;
    private boolean coinDoubleClicked = false;
    /**
     * One callback per placement, replaced by its setter. A null callback is allowed: the reward
     * and error paths test for null and then only log and reload.
     */
    private CheckInCallback checkInCallback;
    private ProfileCallback profileCallback;
    private WithdrawCallback withdrawCallback;
    private NewUserCallback newUserCallback;
    private QuizCallback quizCallback;
    private CoinDoubleCallback coinDoubleCallback;


    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test stops a thread that waited on the lock from making a second instance after
     * another thread has already made one.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts an asynchronous load for the quiz placement. The result arrives later in
     * onRewardVideoAdLoad, so right after this call quizAd is null and showQuizAd takes its
     * fallback until the SDK answers.
     */
    public void loadQuizAd(Activity activity) {
        // Clearing first means the previously loaded ad is never shown once a new request is under
        // way.
        quizAd = null;
        if (quizSceneBuilder == null)
            quizSceneBuilder = new KsScene.Builder(6603000004L)
                    .screenOrientation(2);
        // build() is called on every load, so each request gets a fresh scene from the cached
        // builder's settings.
        KsAdSDK.getLoadManager().loadRewardVideoAd(quizSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // The report string is the id, "==", the error code, "===" and the message; for
                // example code 1 with message "x" gives "6603000004==1===x". For this placement no
                // callback hears about the failure. The caller only notices when showQuizAd finds
                // quizAd null.
                AnalyticsReporter.reportFastLoadError(BaseApplication.getInstance(), "6603000004==" + i + "===" + s);
                Logger.debug("6603000004快手==","激励视频广告请求失败,"+i+s);
            }

            @Override
            public void onRequestResult(int i) {
                Logger.debug("6603000004快手==","激励视频广告请求结果返回,"+i);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // A null or empty list leaves quizAd null from the reset above. Only the first
                // element is looked at; any further ads in the list are ignored.
                if (list != null && list.size() > 0) {
                    Logger.debug("6603000004快手==","激励视频广告请求成功,");
                    quizAd = list.get(0) != null && list.get(0).isAdEnable() ? list.get(0) : null;
                    // Only an ad whose isAdEnable() is true gets the interaction listener. A
                    // disabled ad is not stored, so quizAd stays null and showQuizAd takes its
                    // fallback branch.
                    if (quizAd != null && quizAd.isAdEnable()) {
                        // The listener is an anonymous class that reads and writes this instance's
                        // quizClicked and quizCallback. A callback replaced between load and
                        // reward is therefore the one that receives the result.
                        quizAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                // Remembers that the user clicked during this showing; the flag is
                                // read and cleared in onRewardVerify.
                                quizClicked = true;
                                Logger.debug("6603000004快手==","激励视频广告点击,");
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.debug("6603000004快手==","激励视频广告关闭,");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                // Both codes go through describeRewardStep; for example taskType 1
                                // with currentTaskStatus 0 logs the landing-page label followed by
                                // the watch-video label.
                                Logger.debug("6603000004快手onRewardStepVerify==", "激励视频广告分阶段获取激励，" +
                                        "当前任务类型为：" + describeRewardStep(taskType) + "，" +
                                        "当前完成任务类型为：" + describeRewardStep(currentTaskStatus));
                            }

                            @Override
                            public void onRewardVerify() {
                                Logger.debug("6603000004快手==","激励视频广告获取激励,");
                                // The callback gets a fixed tag, the click flag and a null third
                                // argument.
                                if (quizCallback != null) {
                                    quizCallback.onResult("答题快手看视频成功回调", quizClicked, null);
                                }
                                // The reset comes after the callback so the callback sees the real
                                // flag; with the reset first it would always receive false.
                                quizClicked = false;
                                // The next load goes through AdManager rather than this class. It
                                // passes the activity captured when this load began, not whichever
                                // activity is current now.
                                AdManager.getInstance().loadQuizAd(activity);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.debug("6603000004快手==","激励视频广告播放完成,");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.debug("6603000004快手==","激励视频广告播放出错,");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.debug("6603000004快手==","激励视频广告播放开始,");
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.debug("6603000004快手==","激励视频广告跳过播放完成,");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Turns the SDK's step codes into the Chinese labels used only in log lines. Codes 0, 1 and 2
     * each get a label; any other value, negative ones included, yields the empty string.
     */
    private String describeRewardStep(int stepRewardType) {
        String str = "";
        switch (stepRewardType) {
            case 0:
                str = "观看视频";
                break;
            case 1:
                str = "浏览落地页";
                break;
            case 2:
                str = "使用APP";
                break;

            default:
                break;
        }
        return str;
    }

    /**
     * Same flow as loadQuizAd for the check-in placement, with its own ad field, builder, click
     * flag and callback. Load errors are only reported and logged; checkInCallback hears nothing
     * about them.
     */
    public void loadCheckInAd(Activity activity) {
        checkInAd = null;
        if (checkInSceneBuilder == null)
            checkInSceneBuilder = new KsScene.Builder(6603000001L)
                    .screenOrientation(2);
        KsAdSDK.getLoadManager().loadRewardVideoAd(checkInSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AnalyticsReporter.reportFastLoadError(BaseApplication.getInstance(), "6603000001==" + i + "===" + s);
                Logger.debug("6603000001快手==","激励视频广告请求失败,"+i+s);
            }

            @Override
            public void onRequestResult(int i) {
                Logger.debug("6603000001快手==","激励视频广告请求结果返回,"+i);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    Logger.debug("6603000001快手==","激励视频广告请求成功,");
                    // Null first element or isAdEnable() false leaves checkInAd null, and
                    // showCheckInAd then reloads through AdManager and shows a toast.
                    checkInAd = list.get(0) != null && list.get(0).isAdEnable() ? list.get(0) : null;
                    if (checkInAd != null && checkInAd.isAdEnable()) {
                        checkInAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                checkInClicked = true;
                                Logger.debug("6603000001快手==","激励视频广告点击,");
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.debug("6603000001快手==","激励视频广告关闭,");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Logger.debug("6603000001快手onRewardStepVerify==", "激励视频广告分阶段获取激励，" +
                                        "当前任务类型为：" + describeRewardStep(taskType) + "，" +
                                        "当前完成任务类型为：" + describeRewardStep(currentTaskStatus));
                            }

                            @Override
                            public void onRewardVerify() {
                                Logger.debug("6603000001快手==","激励视频广告获取激励,");
                                // Fires only after the SDK verifies the reward; closing the video
                                // early reaches onPageDismiss alone, which just logs.
                                if (checkInCallback != null) {
                                    checkInCallback.onResult("打卡快手看视频成功回调", checkInClicked, null);
                                }
                                checkInClicked = false;
                                // The reload goes through AdManager with the activity captured at
                                // load time.
                                AdManager.getInstance().loadCheckInAd(activity);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.debug("6603000001快手==","激励视频广告播放完成,");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.debug("6603000001快手==","激励视频广告播放出错,");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.debug("6603000001快手==","激励视频广告播放开始,");
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.debug("6603000001快手==","激励视频广告跳过播放完成,");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Profile placement, same flow as loadQuizAd. Its load errors are logged and reported but not
     * passed to profileCallback.
     */
    public void loadProfileAd(Activity activity) {
        profileAd = null;
        if (profileSceneBuilder == null)
            profileSceneBuilder = new KsScene.Builder(6603000003L)
                    .screenOrientation(2);
        KsAdSDK.getLoadManager().loadRewardVideoAd(profileSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AnalyticsReporter.reportFastLoadError(BaseApplication.getInstance(), "6603000003==" + i + "===" + s);
                Logger.debug("6603000003快手==","激励视频广告请求失败,"+i+s);
            }

            @Override
            public void onRequestResult(int i) {
                Logger.debug("6603000003快手==","激励视频广告请求结果返回,"+i);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    Logger.debug("6603000003快手==","激励视频广告请求成功,");
                    // The ad is stored only if the first result exists and is enabled; otherwise
                    // profileAd stays null from the reset.
                    profileAd = list.get(0) != null && list.get(0).isAdEnable() ? list.get(0) : null;
                    if (profileAd != null && profileAd.isAdEnable()) {
                        profileAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                profileClicked = true;
                                Logger.debug("6603000003快手==","激励视频广告点击,");
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.debug("6603000003快手==","激励视频广告关闭,");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Logger.debug("6603000003快手onRewardStepVerify==", "激励视频广告分阶段获取激励，" +
                                        "当前任务类型为：" + describeRewardStep(taskType) + "，" +
                                        "当前完成任务类型为：" + describeRewardStep(currentTaskStatus));
                            }

                            @Override
                            public void onRewardVerify() {
                                Logger.debug("6603000003快手==","激励视频广告获取激励,");
                                if (profileCallback != null) {
                                    // The callback receives the profile tag, profileClicked and
                                    // null.
                                    profileCallback.onResult("我的页面配置快手看视频成功回调", profileClicked, null);
                                }
                                profileClicked = false;
                                // The reset above comes before this reload, so a click in the next
                                // showing starts from false.
                                AdManager.getInstance().loadProfileAd(activity);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.debug("6603000003快手==","激励视频广告播放完成,");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.debug("6603000003快手==","激励视频广告播放出错,");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.debug("6603000003快手==","激励视频广告播放开始,");
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.debug("6603000003快手==","激励视频广告跳过播放完成,");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Withdraw placement. Unlike quiz, check-in, profile and coin double, its onError also
     * forwards the failure to the callback, so the caller can react at once instead of waiting for
     * a show attempt.
     */
    public void loadWithdrawAd(Activity activity) {
        withdrawAd = null;
        if (withdrawSceneBuilder == null)
            withdrawSceneBuilder = new KsScene.Builder(6603000005L)
                    .screenOrientation(2);
        KsAdSDK.getLoadManager().loadRewardVideoAd(withdrawSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AnalyticsReporter.reportFastLoadError(BaseApplication.getInstance(), "6603000005==" + i + "===" + s);
                Logger.debug("6603000005快手==","激励视频广告请求失败,"+i+s);
                if (withdrawCallback != null) {
                    // onLoadError gets the SDK error code, the SDK message and a fixed tag for
                    // this placement. It is skipped when no withdraw callback is set.
                    withdrawCallback.onLoadError(i,s,"新人5天超级提现快手视频加载失败");
                }
            }

            @Override
            public void onRequestResult(int i) {
                Logger.debug("6603000005快手==","激励视频广告请求结果返回,"+i);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    Logger.debug("6603000005快手==","激励视频广告请求成功,");
                    // Only an enabled first ad is kept; anything else leaves withdrawAd null, and
                    // showWithdrawAd then calls AdManager.showNewbieAd.
                    withdrawAd = list.get(0) != null && list.get(0).isAdEnable() ? list.get(0) : null;
                    if (withdrawAd != null && withdrawAd.isAdEnable()) {
                        withdrawAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                withdrawClicked = true;
                                Logger.debug("6603000005快手==","激励视频广告点击,");
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.debug("6603000005快手==","激励视频广告关闭,");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Logger.debug("6603000005快手onRewardStepVerify==", "激励视频广告分阶段获取激励，" +
                                        "当前任务类型为：" + describeRewardStep(taskType) + "，" +
                                        "当前完成任务类型为：" + describeRewardStep(currentTaskStatus));
                            }

                            @Override
                            public void onRewardVerify() {
                                Logger.debug("6603000005快手==","激励视频广告获取激励,");
                                if (withdrawCallback != null) {
                                    // The withdraw callback receives its tag, withdrawClicked and
                                    // null.
                                    withdrawCallback.onResult("新人5天超级提现快手看视频成功回调", withdrawClicked, null);
                                }
                                withdrawClicked = false;
                                // This placement reloads itself directly rather than through
                                // AdManager. The new request reuses the cached builder and the
                                // activity captured by this load.
                                loadWithdrawAd(activity);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.debug("6603000005快手==","激励视频广告播放完成,");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.debug("6603000005快手==","激励视频广告播放出错,");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.debug("6603000005快手==","激励视频广告播放开始,");
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.debug("6603000005快手==","激励视频广告跳过播放完成,");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * New-user placement. It uses the same id as withdraw but its own builder and ad field, so it
     * and loadWithdrawAd can each hold their own result from that id. Its load errors reach
     * newUserCallback.onLoadError as well.
     */
    public void loadNewUserAd(Activity activity) {
        newUserAd = null;
        if (newUserSceneBuilder == null)
            newUserSceneBuilder = new KsScene.Builder(6603000005L)
                    .screenOrientation(2);
        KsAdSDK.getLoadManager().loadRewardVideoAd(newUserSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AnalyticsReporter.reportFastLoadError(BaseApplication.getInstance(), "6603000005==" + i + "===" + s);
                Logger.debug("6603000005快手==","激励视频广告请求失败,"+i+s);
                // Skipped when newUserCallback is null; the failure is then only reported and
                // logged.
                if (newUserCallback != null) {
                    newUserCallback.onLoadError(i,s,"新人福利快手视频加载失败");
                }
            }

            @Override
            public void onRequestResult(int i) {
                Logger.debug("6603000005快手==","激励视频广告请求结果返回,"+i);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    Logger.debug("6603000005快手==","激励视频广告请求成功,");
                    // A disabled or null first ad leaves newUserAd null, which sends showNewUserAd
                    // to AdManager.showPendingAd.
                    newUserAd = list.get(0) != null && list.get(0).isAdEnable() ? list.get(0) : null;
                    if (newUserAd != null && newUserAd.isAdEnable()) {
                        newUserAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                newUserClicked = true;
                                Logger.debug("6603000005快手==","激励视频广告点击,");
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.debug("6603000005快手==","激励视频广告关闭,");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Logger.debug("6603000005快手onRewardStepVerify==", "激励视频广告分阶段获取激励，" +
                                        "当前任务类型为：" + describeRewardStep(taskType) + "，" +
                                        "当前完成任务类型为：" + describeRewardStep(currentTaskStatus));
                            }

                            @Override
                            public void onRewardVerify() {
                                Logger.debug("6603000005快手==","激励视频广告获取激励,");
                                if (newUserCallback != null) {
                                    // The new-user callback receives its tag, newUserClicked and
                                    // null.
                                    newUserCallback.onResult("新人福利快手看视频成功回调",newUserClicked,null);
                                }
                                newUserClicked = false;
                                // Like the withdraw placement, this reloads itself directly with
                                // the activity captured at load time.
                                loadNewUserAd(activity);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.debug("6603000005快手==","激励视频广告播放完成,");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.debug("6603000005快手==","激励视频广告播放出错,");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.debug("6603000005快手==","激励视频广告播放开始,");
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.debug("6603000005快手==","激励视频广告跳过播放完成,");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Coin-double placement, same flow as loadQuizAd. Load errors are reported and logged only,
     * without reaching coinDoubleCallback.
     */
    public void loadCoinDoubleAd(Activity activity) {
        coinDoubleAd = null;
        if (coinDoubleSceneBuilder == null)
            coinDoubleSceneBuilder = new KsScene.Builder(6603000002L)
                    .screenOrientation(2);
        KsAdSDK.getLoadManager().loadRewardVideoAd(coinDoubleSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AnalyticsReporter.reportFastLoadError(BaseApplication.getInstance(), "6603000002==" + i + "===" + s);
                Logger.debug("6603000002快手==","激励视频广告请求失败,"+i+s);
            }

            @Override
            public void onRequestResult(int i) {
                Logger.debug("6603000002快手==","激励视频广告请求结果返回,"+i);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                if (list != null && list.size() > 0) {
                    Logger.debug("6603000002快手==","激励视频广告请求成功,");
                    // Only an enabled first result is kept; otherwise coinDoubleAd stays null and
                    // showCoinDoubleAd reloads through AdManager with a toast.
                    coinDoubleAd = list.get(0) != null && list.get(0).isAdEnable() ? list.get(0) : null;
                    if (coinDoubleAd != null && coinDoubleAd.isAdEnable()) {
                        coinDoubleAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                coinDoubleClicked = true;
                                Logger.debug("6603000002快手==","激励视频广告点击,");
                            }

                            @Override
                            public void onPageDismiss() {
                                Logger.debug("6603000002快手==","激励视频广告关闭,");
                            }

                            @Override
                            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                                Logger.debug("6603000002快手onRewardStepVerify==", "激励视频广告分阶段获取激励，" +
                                        "当前任务类型为：" + describeRewardStep(taskType) + "，" +
                                        "当前完成任务类型为：" + describeRewardStep(currentTaskStatus));
                            }

                            @Override
                            public void onRewardVerify() {
                                Logger.debug("6603000002快手==","激励视频广告获取激励,");
                                if (coinDoubleCallback != null) {
                                    // The callback gets this fixed tag string, the click flag and
                                    // null, and the tag is its only way to tell the source.
                                    coinDoubleCallback.onResult("刷视频-金币翻倍优量汇看视频成功回调", coinDoubleClicked, null);
                                }
                                coinDoubleClicked = false;
                                // The reload goes through AdManager, passing the activity captured
                                // when this load began.
                                AdManager.getInstance().loadCoinDoubleAd(activity);
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                Logger.debug("6603000002快手==","激励视频广告播放完成,");
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Logger.debug("6603000002快手==","激励视频广告播放出错,");
                            }

                            @Override
                            public void onVideoPlayStart() {
                                Logger.debug("6603000002快手==","激励视频广告播放开始,");
                            }

                            @Override
                            public void onVideoSkipToEnd(long l) {
                                Logger.debug("6603000002快手==","激励视频广告跳过播放完成,");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Makes a new scene on every call and shows the first interstitial as soon as it arrives.
     * Nothing is stored and no callback is involved, so each call is a separate request. Errors
     * and request results are ignored.
     */
    public void loadAndShowInterstitialAd(Activity activity) {
        KsScene scene = new KsScene.Builder(6603000007L).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int i, String msg) {

            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // A null list, an empty list or a null first element means nothing is shown and
                // nothing is reported.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // Sound is on. Landscape is true only when the activity's requested
                    // orientation is exactly SCREEN_ORIENTATION_LANDSCAPE;
                    // SCREEN_ORIENTATION_SENSOR_LANDSCAPE or an unspecified orientation gives
                    // false.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                            .showLandscape(activity.getRequestedOrientation() ==
                                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            .build();
                    // Shown on the activity passed to this method, as soon as the load callback
                    // arrives.
                    adList.get(0).showInterstitialAd(activity, config);
                }
            }
        });
    }

    /**
     * Overwrites any earlier quiz callback; passing null stops results being delivered while loads
     * and reloads carry on.
     */
    public void setQuizCallback(QuizCallback quizCallback) {
        this.quizCallback = quizCallback;
    }

    public void setCheckInCallback(CheckInCallback checkInCallback) {
        this.checkInCallback = checkInCallback;
    }

    public void setProfileCallback(ProfileCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    /**
     * The withdraw callback receives both rewards and load errors from loadWithdrawAd.
     */
    public void setWithdrawCallback(WithdrawCallback withdrawCallback) {
        this.withdrawCallback = withdrawCallback;
    }

    public void setCoinDoubleCallback(CoinDoubleCallback coinDoubleCallback) {
        this.coinDoubleCallback = coinDoubleCallback;
    }

    /**
     * The new-user callback likewise receives both rewards and load errors, from loadNewUserAd.
     */
    public void setNewUserCallback(NewUserCallback newUserCallback) {
        this.newUserCallback = newUserCallback;
    }

    /**
     * Plays only when the activity is not finishing and profileAd is non-null. The null second
     * argument means no KsVideoPlayConfig is given. The field is not cleared here; it is reset
     * when the next load begins, which onRewardVerify starts.
     */
    public void showProfileAd(Activity activity) {
        if (!activity.isFinishing() && profileAd != null) {
            profileAd.showRewardVideoAd(activity, null);
        } else {
            // Fallback: starts a reload through AdManager and tells the user with a short toast,
            // so a later tap can succeed.
            AdManager.getInstance().loadProfileAd(activity);
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    /**
     * Same test as the other show methods. The fallback here is different: no reload and no toast,
     * just AdManager.showNewbieAd.
     */
    public void showWithdrawAd(Activity activity) {
        if (!activity.isFinishing()&&withdrawAd != null) {
            withdrawAd.showRewardVideoAd(activity, null);
        }else {
            AdManager.getInstance().showNewbieAd(activity);
        }
    }

    /**
     * When the activity is finishing or newUserAd is null, control passes to
     * AdManager.showPendingAd instead of reloading here.
     */
    public void showNewUserAd(Activity activity) {
        if (!activity.isFinishing()&&newUserAd != null) {
            newUserAd.showRewardVideoAd(activity, null);
        }else {
            AdManager.getInstance().showPendingAd(activity);
        }
    }

    /**
     * A finishing activity counts as failure even when an ad is loaded; then the ad is kept and a
     * reload through AdManager starts anyway.
     */
    public void showCoinDoubleAd(Activity activity) {
        if (!activity.isFinishing() && coinDoubleAd != null) {
            coinDoubleAd.showRewardVideoAd(activity, null);
        } else {
            AdManager.getInstance().loadCoinDoubleAd(activity);
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    /**
     * Quiz ad path: play if possible, otherwise reload through AdManager and show the same toast
     * as the profile path.
     */
    public void showQuizAd(Activity activity) {
        if (!activity.isFinishing() && quizAd != null) {
            quizAd.showRewardVideoAd(activity, null);
        } else {
            AdManager.getInstance().loadQuizAd(activity);
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    /**
     * Check-in ad path: play when the activity is live and an ad is held, otherwise reload through
     * AdManager and show the toast.
     */
    public void showCheckInAd(Activity activity) {
        if (!activity.isFinishing()&&checkInAd != null) {
            checkInAd.showRewardVideoAd(activity, null);
        } else {
            AdManager.getInstance().loadCheckInAd(activity);
            ToastUtils.showShortToast("视频加载失败，可稍后再试或联系客服处理～");
        }
    }

    /**
     * @description  答题快手看视频成功回调
     */
    public interface QuizCallback {
        /**
         * In this class isWatch always carries quizClicked as it was at reward time, and obj is
         * always null.
         */
        void onResult(String tag, boolean isWatch, Object obj);
    }

    /**
     * @description  我的页面配置快手看视频成功回调
     */
    public interface ProfileCallback {
        /**
         * Called only from the profile listener's onRewardVerify, with profileClicked as isWatch
         * and null as obj.
         */
        void onResult(String tag, boolean isWatch, Object obj);
    }

    /**
     * @description  打卡快手看视频成功回调
     */
    public interface CheckInCallback {
        /**
         * Called only after a verified check-in reward, with checkInClicked and null.
         */
        void onResult(String tag, boolean isWatch, Object obj);
    }

    /**
     * @description 新人5天超级提现快手视频
     */
    public interface WithdrawCallback {
        /**
         * Called on a verified withdraw reward with withdrawClicked and null.
         */
        void onResult(String tag, boolean isWatch, Object obj);

        /**
         * Called only from loadWithdrawAd's onError. code and message come straight from the SDK,
         * and tag is a fixed string for this placement.
         */
        void onLoadError(int code, String message, String tag);
    }

    /**
     * @description 新人福利快手视频加载
     */
    public interface NewUserCallback {
        /**
         * Called on a verified new-user reward with newUserClicked and null.
         */
        void onResult(String tag, boolean isWatch, Object obj);

        /**
         * Called only from loadNewUserAd's onError, with the SDK code, the SDK message and a fixed
         * tag.
         */
        void onLoadError(int code, String message, String tag);
    }

    /**
     * @description 刷视频金币任务翻倍金币
     */
    public interface CoinDoubleCallback {
        /**
         * Called on a verified coin-double reward with coinDoubleClicked and null; this placement
         * has no load-error method.
         */
        void onResult(String tag, boolean isWatch, Object obj);
    }
}
