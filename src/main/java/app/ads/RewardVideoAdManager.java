/*
 * Loads and shows rewarded video ads for five app scenes (quiz, check-in, profile page, newbie
 * welfare and coin doubling) through one shared singleton. Each scene follows the same cycle. A
 * load method asks adNative for an ad, stores it in that scene's field and attaches an interaction
 * listener. A show method plays the ad once and clears the field. onRewardVerify sets the scene's
 * rewarded flag, and onAdClose turns that flag into one onResult call on the registered callback.
 * When no ad is ready, most show methods hand the request to AdManager2.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.belnelin.common_dear.BaseApplication;

import ad.loader.AdManager2;
import app.ui.AnalyticsReporter;
import app.util.ToastUtils;

/**
 * 激励视频广告管理类，封装了穿山甲API的加载和展示逻辑 <p></p>
 * 用于处理答题、打卡、我的页面、新人福利、视频双倍等不同场景的激励视频广告加载和展示
 */
public class RewardVideoAdManager {
    /**
     * The one shared instance, created lazily by getInstance; every scene's ad, flag and listener
     * live on it, so all screens calling into this class see the same state.
     */
    public static RewardVideoAdManager instance;
    // 穿山甲广告相关
    public TTAdManager adManager;
    /**
     * Built by initAdSdk from the application instance and reused by every load method; it must be
     * non-null before loadRewardVideoAd is called on it.
     */
    public TTAdNative adNative;
    /**
     * Each ad field holds the last loaded ad for its scene until the matching show method plays it
     * and sets the field back to null; null means nothing is ready to play.
     */
    public TTRewardVideoAd quizAd; // 答题场景激励视频
    public TTRewardVideoAd checkInAd; // 打卡场景激励视频
    public TTRewardVideoAd profileAd; // 我的页面场景激励视频
    public TTRewardVideoAd newbieAd; // 新人福利场景激励视频
    public TTRewardVideoAd videoDoubleAd; // 视频双倍场景激励视频
    // 奖励标志
    public boolean quizRewarded = false; // 答题场景是否获得奖励
    /**
     * Each rewarded flag, quizRewarded above included, is set true only by its scene's
     * onRewardVerify and is read and reset to false by its onAdClose, so one verified viewing
     * gives one onResult call.
     */
    public boolean checkInRewarded = false; // 打卡场景是否获得奖励
    public boolean profileRewarded = false; // 我的页面场景是否获得奖励
    public boolean newbieRewarded = false; // 新人福利场景是否获得奖励
    public boolean videoDoubleRewarded = false; // 视频双倍场景是否获得奖励
    // 回调接口
    public QuizRewardCallback quizListener;
    /**
     * Each callback, quizListener above included, is set through its setter and may stay null;
     * every call site checks for null first, so with no listener set, results and errors for that
     * scene are dropped without error.
     */
    public CheckInRewardCallback checkInListener;
    public ProfileRewardCallback profileListener;
    public NewbieRewardCallback newbieListener;
    public VideoDoubleRewardCallback videoDoubleListener;

    /**
     * 答题场景奖励回调接口 <p></p>
     * 用于接收答题场景广告奖励结果和错误信息
     */
    public interface QuizRewardCallback {
        /**
         * 已获得奖励的广告关闭时的回调方法
         * @param s 场景描述
         * @param b 标志位
         * @param o 附加数据
         */
        void onResult(String s, boolean b, Object o);

        /**
         * 广告加载错误回调方法
         * @param code 错误码
         * @param message 错误信息
         * @param msg 场景的错误描述
         */
        void onError2(int code, String message, String msg);
    }

    /**
     * 打卡场景奖励回调接口 <p></p>
     * 用于接收打卡场景广告奖励结果和错误信息
     */
    public interface CheckInRewardCallback {
        /**
         * 已获得奖励的广告关闭时的回调方法
         * @param s 场景描述
         * @param b 标志位
         * @param o 附加数据
         */
        void onResult(String s, boolean b, Object o);

        /**
         * 广告加载错误回调方法
         * @param code 错误码
         * @param message 错误信息
         * @param msg 场景的错误描述
         */
        void onError3(int code, String message, String msg);
    }

    /**
     * 我的页面场景奖励回调接口 <p></p>
     * 用于接收我的页面场景广告奖励结果和错误信息
     */
    public interface ProfileRewardCallback {
        /**
         * 已获得奖励的广告关闭时的回调方法
         * @param s 场景描述
         * @param b 标志位
         * @param o 附加数据
         */
        void onResult(String s, boolean b, Object o);

        /**
         * 广告加载错误回调方法
         * @param code 错误码
         * @param message 错误信息
         * @param msg 场景的错误描述
         */
        void onError4(int code, String message, String msg);
    }

    /**
     * 新人福利场景奖励回调接口 <p></p>
     * 用于接收新人福利场景广告奖励结果和错误信息
     */
    public interface NewbieRewardCallback {
        /**
         * 已获得奖励的广告关闭时的回调方法
         * @param s 场景描述
         * @param b 标志位
         * @param o 附加数据
         */
        void onResult(String s, boolean b, Object o);

        /**
         * 广告加载错误回调方法
         * @param code 错误码
         * @param message 错误信息
         * @param msg 场景的错误描述
         */
        void onError5(int code, String message, String msg);
    }

    /**
     * 视频双倍场景奖励回调接口 <p></p>
     * 用于接收视频双倍场景广告奖励结果和错误信息
     */
    public interface VideoDoubleRewardCallback {
        /**
         * 已获得奖励的广告关闭时的回调方法
         * @param s 场景描述
         * @param b 标志位
         * @param o 附加数据
         */
        void onResult(String s, boolean b, Object o);

        /**
         * 广告加载错误回调方法
         * @param code 错误码
         * @param message 错误信息
         * @param msg 场景的错误描述
         */
        void onError6(int code, String message, String msg);
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test, made under the class lock, stops two threads that both saw null from each
     * building an instance.
     */
    public static RewardVideoAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoAdManager.class) {
                if (instance == null) {
                    instance = new RewardVideoAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取穿山甲广告管理器并创建TTAdNative <p></p>
     * 在加载广告前需要先调用
     */
    public void initAdSdk() {
        // Both fields are filled only while null, so calling this again keeps the existing manager
        // and adNative instead of creating new ones.
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }
        if (adNative == null) {
            // adNative is created from the application instance, not from an Activity.
            adNative = adManager.createAdNative(BaseApplication.getInstance());
        }
    }

    /**
     * 加载答题场景激励视频广告 <p></p>
     * 使用竖版视频广告位 <p></p>
     * 加载成功后会自动预备展示 <p></p>
     * 加载失败时会通过回调告知错误信息
     */
    public void loadQuizRewardAd() {
        // All five load methods build this same slot apart from the code ID, so a change to these
        // settings normally has to be copied into the other four.
        AdSlot adSlot = new AdSlot.Builder()
                .setDownloadType(1)
                .setCodeId("YOUR_QUIZ_CODE_ID") // 穿山甲广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") // 奖励名称
                .setRewardAmount(1) // 奖励数量
                .setUserID("YOUR_USER_ID") // 用户id
                .setMediaExtra("")
                .setOrientation(1) // 1为竖版
                .build();
        // adNative is used here without a null check, so initAdSdk must already have run; the
        // outcome of the request comes back only through the listener below.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // The scene text passed as the third argument lets a shared handler tell which
                // scene failed.
                if (quizListener != null) {
                    // 加载错误时通知监听器，包含错误码和错误信息
                    quizListener.onError2(i, s, "答题加载穿山甲失败");
                }
                // Runs whether or not a listener is set; the code ID, error code and message are
                // joined with "==", e.g. code 40001 with message "timeout" is reported as
                // "YOUR_QUIZ_CODE_ID==40001==timeout".
                AnalyticsReporter.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_QUIZ_CODE_ID==" + i + "==" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A new load replaces any quiz ad still waiting here; the listener is attached
                // before the ad can be shown, so its reward and close events are caught.
                quizAd = ad;
                // 显示下载条
                quizAd.setShowDownLoadBar(true);

                // 设置激励视频互动监听
                quizAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // 广告展示时的回调
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 用户点击广告时的回调
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时，若奖励已验证则通知监听器
                        if (quizRewarded) {
                            // Resetting before notifying makes the payout one-shot: verify true,
                            // then close, gives one onResult; a skipped video never verifies, so
                            // its close gives nothing, and a later close cannot pay the same
                            // reward again.
                            quizRewarded = false;
                            // The flag argument is passed as false and the extra data as null.
                            if (quizListener != null) {
                                // 通知监听器奖励已验证
                                quizListener.onResult("答题穿山甲看视频成功回调", false, null);
                            }
                        }
                    }

                    // Reloading on completion fetches the next quiz ad while this one is still
                    // open, so quizAd may already hold a fresh ad before onAdClose runs; the new
                    // ad shares quizRewarded and quizListener with this one.
                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成时立即加载下一个广告
                        loadQuizRewardAd();
                    }

                    @Override
                    public void onVideoError() {
                        // 视频播放错误时的回调
                    }

                    // Only a true rewardVerify sets the flag; the amount, name and error values
                    // are ignored, so a failed verification leaves the flag false and the later
                    // close pays nothing.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 奖励验证回调
                        if (rewardVerify) {
                            // 如果奖励验证成功，设置奖励标志
                            quizRewarded = true;
                            // The toast appears as soon as the reward is verified, before the user
                            // closes the ad.
                            ToastUtils.showCenterToast( "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户跳过视频时的回调
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                // 视频素材缓存完成
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * 加载打卡场景激励视频广告 <p></p>
     * 使用竖版视频广告位 <p></p>
     * 加载成功后会自动预备展示 <p></p>
     * 加载失败时会通过回调告知错误信息
     */
    public void loadCheckInRewardAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setDownloadType(1)
                .setCodeId("YOUR_CHECK_IN_CODE_ID") // 穿山甲广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") // 奖励名称
                .setRewardAmount(1) // 奖励数量
                .setUserID("YOUR_USER_ID") // 用户id
                .setMediaExtra("")
                .setOrientation(1) // 1为竖版
                .build();

        // 确保adNative已初始化
        if (adNative == null) {
            // Unlike the quiz loader, this one creates adNative on demand, so it can be called
            // before initAdSdk.
            initAdSdk();
        }

        // 加载穿山甲激励视频广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Same error path as the quiz scene, delivered through onError3 with the check-in
                // scene text.
                if (checkInListener != null) {
                    // 加载错误时通知监听器，包含错误码和错误信息
                    checkInListener.onError3(i, s, "打卡加载穿山甲失败");
                }
                // Reported under the check-in code ID, e.g. code 40001 with message "timeout"
                // becomes "YOUR_CHECK_IN_CODE_ID==40001==timeout".
                AnalyticsReporter.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_CHECK_IN_CODE_ID==" + i + "==" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any unshown check-in ad and wires the listener before the ad can be
                // shown.
                checkInAd = ad;
                // 显示下载条
                checkInAd.setShowDownLoadBar(true);

                // 设置激励视频互动监听
                checkInAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // 广告展示时的回调
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 用户点击广告时的回调
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时，若奖励已验证则通知监听器
                        if (checkInRewarded) {
                            // Cleared before checkInListener is told, so each verified check-in
                            // viewing pays out only once.
                            checkInRewarded = false;
                            if (checkInListener != null) {
                                // 通知监听器奖励已验证
                                checkInListener.onResult("打卡穿山甲看视频成功回调", false, null);
                            }
                        }
                    }

                    // Completion reloads through this same method, which re-checks adNative before
                    // requesting.
                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成时立即加载下一个广告
                        loadCheckInRewardAd();
                    }

                    @Override
                    public void onVideoError() {
                        // 视频播放错误时的回调
                    }

                    // Only a true rewardVerify marks the check-in reward; any other outcome leaves
                    // the flag false.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 奖励验证回调
                        if (rewardVerify) {
                            // 如果奖励验证成功，设置奖励标志
                            checkInRewarded = true;
                            ToastUtils.showCenterToast( "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户跳过视频时的回调
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                // 视频素材缓存完成
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * 加载我的页面激励视频广告 <p></p>
     * 使用竖版视频广告位 <p></p>
     * 加载成功后会自动预备展示 <p></p>
     * 加载失败时会通过回调告知错误信息
     */
    public void loadProfileRewardAd(Activity activity) {
        // The Activity is used only by the completion handler below, which hands it to AdManager2;
        // this loader uses adNative without creating it, so initAdSdk must already have run.
        AdSlot adSlot = new AdSlot.Builder()
                .setDownloadType(1)
                .setCodeId("YOUR_PROFILE_CODE_ID") // 穿山甲广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") // 奖励名称
                .setRewardAmount(1) // 奖励数量
                .setUserID("YOUR_USER_ID") // 用户id
                .setMediaExtra("")
                .setOrientation(1) // 1为竖版
                .build();

        // 加载穿山甲激励视频广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Delivered through onError4 with the profile scene text.
                if (profileListener != null) {
                    // 加载错误时通知监听器，包含错误码和错误信息
                    profileListener.onError4(i, s, "我的页面配置加载穿山甲失败");
                }
                // Reported under the profile code ID, in the same code==error==message form as the
                // other scenes.
                AnalyticsReporter.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_PROFILE_CODE_ID==" + i + "==" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any unshown profile ad; the listener must be attached here so the
                // reward and close events below reach this class.
                profileAd = ad;
                // 显示下载条
                profileAd.setShowDownLoadBar(true);

                // 设置激励视频互动监听
                profileAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // 广告展示时的回调
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 用户点击广告时的回调
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时，若奖励已验证则通知监听器
                        if (profileRewarded) {
                            // Same one-shot reset as the other scenes, done before
                            // profileListener.onResult is called.
                            profileRewarded = false;
                            if (profileListener != null) {
                                // 通知监听器奖励已验证
                                profileListener.onResult("我的页面配置穿山甲看视频成功回调", false, null);
                            }
                        }

                    }

                    // Unlike the other scenes, completion does not call loadProfileRewardAd; it
                    // asks AdManager2 to load a profile ad with the Activity captured from the
                    // original call.
                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成时通过另一广告管理器加载下一个广告
                        AdManager2.getInstance().loadProfileAd(activity);
                    }

                    @Override
                    public void onVideoError() {
                        // 视频播放错误时的回调
                    }

                    // Only a true rewardVerify marks the profile reward; a skipped or failed
                    // viewing leaves the flag false.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 奖励验证回调
                        if (rewardVerify) {
                            // 如果奖励验证成功，设置奖励标志
                            profileRewarded = true;
                            ToastUtils.showCenterToast( "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户跳过视频时的回调
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                // 视频素材缓存完成
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * 加载新人福利激励视频广告 <p></p>
     * 使用竖版视频广告位 <p></p>
     * 加载成功后会自动预备展示 <p></p>
     * 加载失败时会通过回调告知错误信息
     */
    public void loadNewbieRewardAd() {
        // Like the profile loader, this uses adNative without creating it, so initAdSdk must have
        // run first.
        AdSlot adSlot = new AdSlot.Builder()
                .setDownloadType(1)
                .setCodeId("YOUR_NEWBIE_CODE_ID") // 穿山甲广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") // 奖励名称
                .setRewardAmount(1) // 奖励数量
                .setUserID("YOUR_USER_ID") // 用户id
                .setMediaExtra("")
                .setOrientation(1) // 1为竖版
                .build();

        // 加载穿山甲激励视频广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Delivered through onError5 with the newbie welfare scene text.
                if (newbieListener != null) {
                    // 加载错误时通知监听器，包含错误码和错误信息
                    newbieListener.onError5(i, s, "新人福利加载穿山甲失败");
                }
                // Reported under the newbie code ID in the same joined form.
                AnalyticsReporter.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_NEWBIE_CODE_ID==" + i + "==" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any unshown newbie ad and attaches the listener before it can be shown.
                newbieAd = ad;
                // 显示下载条
                newbieAd.setShowDownLoadBar(true);

                // 设置激励视频互动监听
                newbieAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // 广告展示时的回调
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 用户点击广告时的回调
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时，若奖励已验证则通知监听器
                        if (newbieRewarded) {
                            // Cleared before newbieListener is told, so a verified viewing pays
                            // out once.
                            newbieRewarded = false;
                            if (newbieListener != null) {
                                // 通知监听器奖励已验证
                                newbieListener.onResult("新人福利穿山甲看视频成功回调", false, null);
                            }
                        }
                    }

                    // Completion starts the next newbie load through this same method while the
                    // current ad is still open.
                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成时立即加载下一个广告
                        loadNewbieRewardAd();
                    }

                    @Override
                    public void onVideoError() {
                        // 视频播放错误时的回调
                    }

                    // Only a true rewardVerify marks the newbie reward.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 奖励验证回调
                        if (rewardVerify) {
                            // 如果奖励验证成功，设置奖励标志
                            newbieRewarded = true;
                            ToastUtils.showCenterToast( "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户跳过视频时的回调
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                // 视频素材缓存完成
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * 加载视频双倍激励视频广告 <p></p>
     * 使用竖版视频广告位 <p></p>
     * 加载成功后会自动预备展示 <p></p>
     * 加载失败时会通过回调告知错误信息
     */
    public void loadVideoDoubleRewardAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setDownloadType(1)
                .setCodeId("YOUR_VIDEO_DOUBLE_CODE_ID") // 穿山甲广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") // 奖励名称
                .setRewardAmount(1) // 奖励数量
                .setUserID("YOUR_USER_ID") // 用户id
                .setMediaExtra("")
                .setOrientation(1) // 1为竖版
                .build();

        // 确保adNative已初始化
        if (adNative == null) {
            // Creates adNative on demand, as the check-in loader does, so this scene can load
            // before initAdSdk is called elsewhere.
            initAdSdk();
        }

        // 加载穿山甲激励视频广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Delivered through onError6 with the coin-doubling scene text.
                if (videoDoubleListener != null) {
                    // 加载错误时通知监听器，包含错误码和错误信息
                    videoDoubleListener.onError6(i, s, "刷视频--金币翻倍 加载穿山甲失败");
                }
                // Reported under the video-double code ID in the same joined form.
                AnalyticsReporter.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_VIDEO_DOUBLE_CODE_ID==" + i + "==" + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any unshown coin-doubling ad; the listener is wired before it can be
                // shown.
                videoDoubleAd = ad;
                // 显示下载条
                videoDoubleAd.setShowDownLoadBar(true);

                // 设置激励视频互动监听
                videoDoubleAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // 广告展示时的回调
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 用户点击广告时的回调
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭时，若奖励已验证则通知监听器
                        if (videoDoubleRewarded) {
                            // Cleared before videoDoubleListener is told, so one verified viewing
                            // gives one doubling result.
                            videoDoubleRewarded = false;
                            if (videoDoubleListener != null) {
                                // 通知监听器奖励已验证
                                videoDoubleListener.onResult("刷视频--金币翻倍穿山甲看视频成功回调", false, null);
                            }
                        }

                    }

                    // Completion reloads through this same method, which creates adNative first if
                    // needed.
                    @Override
                    public void onVideoComplete() {
                        // 视频播放完成时立即加载下一个广告
                        loadVideoDoubleRewardAd();
                    }

                    @Override
                    public void onVideoError() {
                        // 视频播放错误时的回调
                    }

                    // Only a true rewardVerify marks the doubling reward; the reward amount passed
                    // in is not used.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 奖励验证回调
                        if (rewardVerify) {
                            // 如果奖励验证成功，设置奖励标志
                            videoDoubleRewarded = true;
                            ToastUtils.showCenterToast("若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户跳过视频时的回调
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                // 视频素材缓存完成
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * 设置答题场景奖励回调监听器 <p></p>
     * @param listener 答题场景奖励回调接口
     */
    public void setQuizListener(QuizRewardCallback listener) {
        // Keeps only one quiz listener: the last one set receives every later result and error,
        // and setting null silences the scene because every call site checks for null.
        this.quizListener = listener;
    }

    /**
     * 设置打卡场景奖励回调监听器 <p></p>
     * @param listener 打卡场景奖励回调接口
     */
    public void setCheckInListener(CheckInRewardCallback listener) {
        // Replaces any earlier check-in listener; only the latest receives results.
        this.checkInListener = listener;
    }

    /**
     * 设置我的页面场景奖励回调监听器 <p></p>
     * @param listener 我的页面场景奖励回调接口
     */
    public void setProfileListener(ProfileRewardCallback listener) {
        // Replaces any earlier profile listener; only the latest receives results.
        this.profileListener = listener;
    }

    /**
     * 设置新人福利场景奖励回调监听器 <p></p>
     * @param listener 新人福利场景奖励回调接口
     */
    public void setNewbieListener(NewbieRewardCallback listener) {
        // Replaces any earlier newbie listener; only the latest receives results.
        this.newbieListener = listener;
    }

    /**
     * 设置视频双倍场景奖励回调监听器 <p></p>
     * @param listener 视频双倍场景奖励回调接口
     */
    public void setVideoDoubleListener(VideoDoubleRewardCallback listener) {
        // Replaces any earlier coin-doubling listener; only the latest receives results.
        this.videoDoubleListener = listener;
    }

    /**
     * 展示答题场景激励视频广告 <p></p>
     * 如果广告已加载则直接展示，否则交由另一广告管理器作为备选 <p></p>
     * @param activity 当前Activity
     */
    public void showQuizRewardAd(Activity activity) {
        // A finishing Activity gets nothing: no ad, no toast and no fallback.
        if (!activity.isFinishing()) {
            if (quizAd != null) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                quizAd.showRewardVideoAd(activity);
                // Clearing the field makes each loaded ad single-use; a new quiz ad comes only
                // from a later load, such as the one started in onVideoComplete. With no ad ready,
                // AdManager2.showTodayAd is called instead.
                quizAd = null;
            } else {
                // 若广告对象为null，交由另一广告管理器作为备选展示
                AdManager2.getInstance().showTodayAd(activity);
            }
        }
    }

    /**
     * 展示打卡场景激励视频广告 <p></p>
     * 如果广告已加载则直接展示，否则交由另一广告管理器作为备选 <p></p>
     * @param activity 当前Activity
     */
    public void showCheckInRewardAd(Activity activity) {
        // Skipped entirely while the Activity is finishing.
        if (!activity.isFinishing()) {
            if (checkInAd != null) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                checkInAd.showRewardVideoAd(activity);
                // The same single-use clearing as the quiz scene; with no ad ready,
                // AdManager2.showCheckInAd is used instead.
                checkInAd = null;
            } else {
                // 若广告对象为null，交由另一广告管理器作为备选展示
                AdManager2.getInstance().showCheckInAd(activity);
            }
        }
    }

    /**
     * 展示我的页面场景激励视频广告 <p></p>
     * 如果广告已加载则直接展示，否则重新加载并提示失败 <p></p>
     * @param activity 当前Activity
     */
    public void showProfileRewardAd(Activity activity) {
        // Skipped entirely while the Activity is finishing.
        if (!activity.isFinishing()) {
            if (profileAd != null) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                profileAd.showRewardVideoAd(activity);
                profileAd = null;
            } else {
                // 若广告对象为null，重新加载广告
                AdManager2.getInstance().loadProfileAd(activity);
                // With no ad ready, this scene plays nothing else: it starts a profile load
                // through AdManager2 and asks the user to retry later.
                ToastUtils.showShortToast( "视频加载失败，可稍后再试或联系客服处理～");
            }
        }
    }

    /**
     * 展示新人福利场景激励视频广告 <p></p>
     * 如果广告已加载则直接展示，否则交由另一广告管理器作为备选 <p></p>
     * @param activity 当前Activity
     */
    public void showNewbieRewardAd(Activity activity) {
        // Skipped entirely while the Activity is finishing.
        if (!activity.isFinishing()) {
            if (newbieAd != null) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                newbieAd.showRewardVideoAd(activity);
                // Single-use as in the other scenes; with no ad ready, AdManager2.showNewUserAd is
                // used instead.
                newbieAd = null;
            } else {
                // 若广告对象为null，交由另一广告管理器作为备选展示
                AdManager2.getInstance().showNewUserAd(activity);
            }
        }
    }

    /**
     * 展示视频双倍场景激励视频广告 <p></p>
     * 如果广告已加载则直接展示，否则交由另一广告管理器作为备选 <p></p>
     * @param activity 当前Activity
     */
    public void showVideoDoubleRewardAd(Activity activity) {
        // Skipped entirely while the Activity is finishing.
        if (!activity.isFinishing()) {
            if (videoDoubleAd != null) {
                ToastUtils.showCenterToast("观看完整视频，即可领取奖励～");
                videoDoubleAd.showRewardVideoAd(activity);
                // Cleared after showing so the same ad is not played twice; with no ad ready,
                // AdManager2.showCoinDoubleAd is used instead.
                videoDoubleAd = null;
            } else {
                // 若广告对象为null，交由另一广告管理器作为备选展示
                AdManager2.getInstance().showCoinDoubleAd(activity);
            }
        }
    }
}
