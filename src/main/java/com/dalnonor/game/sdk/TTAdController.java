/*
 * Loads and shows the ad network's rewarded video, full-screen video, interstitial express and
 * banner express ads for a game adapter. prepareAds must run first because it creates the adNative
 * used by every load method. Each play method checks the ad cached in its field. When that field
 * is empty, it requests a new ad and reports failure at once. Otherwise it attaches a listener,
 * shows the ad, clears the field and preloads the next one. Outcomes reach the caller through
 * handlePlaySuccess or handlePlayFail, with an AdClickInfo recording whether the user clicked.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalnonor.base.core.ResultCallback;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.BaseAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.standard.StandardTTAdManagerHolder;
import com.dalnonor.game.utils.FormatUtils;

import gamelib.support.common.util.Logger;

import java.util.List;

/**
 * The five type arguments bind the loader to this network's native loader and to its reward,
 * full-screen, interstitial and banner ad types; the last two are both TTNativeExpressAd.
 */
public class TTAdController extends AdLoader<
        TTAdNative,
        TTRewardVideoAd,
        TTFullScreenVideoAd,
        TTNativeExpressAd,
        TTNativeExpressAd
        > {

    @Override
    public void playRewardVideo(@NonNull Context context, PlayAdParam play, BaseTTAdapter adapter) {
        // 广告未加载成功时，直接回调播放失败
        if (rewardVideoAd == null) {
            // Nothing is cached, so a load is started for the next attempt and the caller gets
            // error -13 now.
            loadRewardVideo(context, adapter.getRewardVideoAdParam());
            handlePlayFail(play, -13, "奖励暂时发完了，稍后再来吧！");
            return;
        }

        AdClickInfo clickInfo = new AdClickInfo();
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            // Set by onRewardVerify and read on close to choose between success and the -16
            // failure.
            private boolean rewarded = false;

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
                // Only the bar click is recorded; the flag reaches the caller only with a success
                // result.
                clickInfo.setClicked(true);
            }

            @Override
            public void onAdClose() {
                // A close without a positive reward verification reports -16; rewarded holds the
                // last value onRewardVerify delivered.
                if (rewarded) {
                    handlePlaySuccess(play, clickInfo);
                } else {
                    handlePlayFail(play, -16, "未完成广告任务");
                }
            }

            @Override
            public void onVideoComplete() {

            }

            // Captured at registration because the field is nulled and may be refilled by a reload
            // before this listener runs.
            private TTRewardVideoAd shownAd = rewardVideoAd;

            @Override
            public void onVideoError() {
                // The field is cleared only if it still holds the ad that failed, so a freshly
                // loaded replacement is kept.
                if (rewardVideoAd == shownAd) {
                    rewardVideoAd = null;
                }
                handlePlayFail(play, -11, "广告播放失败！(onVideoError)");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                rewarded = rewardVerify;
            }

            @Override
            public void onSkippedVideo() {

            }
        });
        Log.i("321game-sdk", "开始播放广告！");
        // Shown in the SDK's custom scene with a fixed scene name; play must supply the Activity.
        rewardVideoAd.showRewardVideoAd(play.getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        // The shown ad is dropped right after show is requested, so it is never shown twice, and a
        // new one is requested at once; this play's result still arrives through the listener
        // above.
        rewardVideoAd = null;
        loadRewardVideo(context, adapter.getRewardVideoAdParam());
    }

    private int orientationOf(BaseAdParam param) {
        // Example: orientation 2 maps to horizontal; any other value, including 0 or 1, falls back
        // to vertical.
        if (param.getOrientation() == 2) {
            return TTAdConstant.HORIZONTAL;
        }
        return TTAdConstant.VERTICAL;
    }

    @Override
    public void playInteraction(@NonNull Context context, PlayAdParam play, BaseTTAdapter adapter) {
        InteractionAdParam interactionAdParam = adapter.getInteractionAdParam();
        // When isParamSkippable accepts the param, the play succeeds at once with an unclicked
        // AdClickInfo and nothing is loaded.
        if (isParamSkippable(interactionAdParam)) {
            handlePlaySuccess(play, new AdClickInfo());
            return;
        }

        if (interactionExpressAd == null) {
            loadInteraction(context, interactionAdParam);
            // Same pattern as the rewarded video, but with its own code, -14.
            handlePlayFail(play, -14, "奖励暂时发完了，稍后再来吧！");
            return;
        }

        AdClickInfo clickInfo = new AdClickInfo();
        interactionExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            // Captured because the field is cleared on render success or failure while this
            // listener is still in use.
            private TTNativeExpressAd expressAd = interactionExpressAd;

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Success is reported as soon as the interstitial is shown, not when it is
                // dismissed; onAdDismiss does nothing.
                expressAd.showInteractionExpressAd(play.getActivity());
                interactionExpressAd = null;
                loadInteraction(context, interactionAdParam);
                // 回调广告任务成功
                handlePlaySuccess(play, clickInfo);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("321game-sdk", FormatUtils.format("插屏广告渲染失败：{}({})，广告id为：{}",
                        msg, code,
                        interactionAdParam.getCodeId()));
                Logger.logError(code, msg);
                handlePlayFail(play, -10, "渲染失败！");
                // The failed ad is discarded and a replacement requested, so the next
                // playInteraction can use it.
                interactionExpressAd = null;
                loadInteraction(context, interactionAdParam);
            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onAdClicked(View view, int type) {
                clickInfo.setClicked(true);
            }

            @Override
            public void onAdShow(View view, int type) {

            }
        });
        // Rendering is asynchronous. Success is reported from onRenderSuccess and failure from
        // onRenderFail.
        interactionExpressAd.render();
    }

    @Override
    public void prepareAds(Context context, BaseTTAdapter adapter) {
        TTAdManager ttAdManager = StandardTTAdManagerHolder.get();
        ttAdManager.requestPermissionIfNecessary(context);
        // The application context keeps the native loader from holding on to the current Activity.
        adNative = ttAdManager.createAdNative(context.getApplicationContext());
    }

    @Override
    public void loadRewardVideoAd(@NonNull Context context, @NonNull RewardVideoAdParam param, @NonNull ResultCallback<TTRewardVideoAd> callback) {
        String codeId = param.getCodeId();
        int orientation = orientationOf(param);
        // The user ID is left empty and images are accepted at 1080 by 1920; the orientation comes
        // from orientationOf.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告，调用激励视频异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("321game-sdk", FormatUtils.format("激励广告加载失败：{}({})，广告id为：{}", msg, code, codeId));
                // Only the message goes to the caller; the error code and code ID are only logged.
                callback.onFail(context, "激励广告加载失败:" + msg);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            // Success is reported on load, not on caching; both cached callbacks are ignored.
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                callback.onSuccess(ad);
            }
        });
    }

    @Override
    public void loadFullscreenAd(@NonNull Context context, @NonNull FullscreenAdParam param, @NonNull ResultCallback<TTFullScreenVideoAd> callback) {
        String codeId = param.getCodeId();
        int orientation = orientationOf(param);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("321game-sdk", FormatUtils.format("全屏广告加载失败：{}({})，广告id为：{}", msg, code, codeId));
                callback.onFail(context, "全屏广告加载失败:" + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                callback.onSuccess(ad);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    public void playFullscreen(@NonNull Context context, PlayAdParam play, BaseTTAdapter adapter) {
        // With full-screen ads turned off for this adapter, the request is served by a rewarded
        // video instead, including its reward check and error codes.
        if (!isFullscreenEnabled(adapter)) {
            playRewardVideo(context, play, adapter);
            return;
        }
        FullscreenAdParam fullscreenAdParam = adapter.getFullscreenAdParam();
        if (fullScreenVideoAd == null) {
            loadFullscreen(context, fullscreenAdParam);
            handlePlayFail(play, -15, "奖励暂时发完了，稍后再来吧！");
            return;
        }

        AdClickInfo clickInfo = new AdClickInfo();
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose() {
                // Every close counts as success, since this listener has no reward check.
                handlePlaySuccess(play, clickInfo);
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onAdVideoBarClick() {
                clickInfo.setClicked(true);
            }
        });
        // No per-play state is kept, so the field is cleared and a replacement requested right
        // after show.
        fullScreenVideoAd.showFullScreenVideoAd(play.getActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        fullScreenVideoAd = null;
        loadFullscreen(context, fullscreenAdParam);
    }

    @Override
    public void loadInteractionAd(@NonNull Context context, @NonNull InteractionAdParam param, @NonNull ResultCallback<TTNativeExpressAd> callback) {
        String codeId = param.getCodeId();
        int orientation = orientationOf(param);
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)
                .setImageAcceptedSize(640, 320)
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("321game-sdk", FormatUtils.format("插屏广告加载失败：{}({}), 广告id为：{}", msg, code, codeId));
                callback.onFail(context, "插屏广告加载失败：" + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list is also a failure; otherwise only the first ad is used,
                // matching the ad count of 1.
                if (ads == null || ads.size() == 0) {
                    callback.onFail(context, "没有拉取到插屏广告");
                } else {
                    callback.onSuccess(ads.get(0));
                }
            }
        });
    }

    @Override
    public void loadBannerAd(
            @NonNull Context context,
            @NonNull BannerAdParam bannerParam,
            @NonNull ResultCallback<TTNativeExpressAd> callback
    ) {
        // The express view size comes from the param's view width and height, unlike the fixed
        // size used for interstitials.
        float viewWidth = bannerParam.getViewWidth();
        int orientation = orientationOf(bannerParam);
        String codeId = bannerParam.getCodeId();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(viewWidth, bannerParam.getViewHeight())
                .setImageAcceptedSize(70, 70)
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("321game-sdk", FormatUtils.format("banner广告加载失败：{}({})，广告id为：{}", msg, code, bannerParam.getCodeId()));
                callback.onFail(context, "BannerAd加载失败:" + msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // 没有拉取到广告时回调失败
                if (ads != null && ads.size() != 0) {
                    // An empty or null list is reported as a failure, so the caller always hears
                    // back for this request.
                    callback.onSuccess(ads.get(0));
                } else {
                    callback.onFail(context, "没有拉取到banner广告");
                }
            }
        });
    }

    @Override
    public void renderBanner(@NonNull Context context, TTNativeExpressAd ad, ViewGroup container, ResultCallback<Void> callback) {
        // Only render results matter here; show and click events are ignored.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("321game-sdk", FormatUtils.format("bannerAd加载失败，msg: {}, code: {}", msg, code));
                // The container is left untouched on failure, so any banner already in it stays.
                callback.onFail(context, "bannerAd渲染失败:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Existing children are removed first, so the container holds only this banner
                // after each successful render.
                container.removeAllViews();
                container.addView(view);
                callback.onSuccess(null);
            }
        });
        //调用render方法开始渲染广告
        ad.render();
    }
}
