/*
 * Answers the game SDK's ad and reward requests. With useTtAds set, every ad call goes to
 * TtGameAdapter. Otherwise ad types 0 and 1 use AdManager's reward video, banners use AdManager,
 * and type 3 goes to TtGameAdapter; checkAd and playAd give no answer for any other type.
 * onFinishShangJinTask signs the finished task's fields with an MD5 that includes the user's
 * appKey, sends them through WelveRenRewardRepository, and shows the reply as a toast.
 */
package g.j.ad;

import android.app.Activity;
import android.view.ViewGroup;

import app.util.Logger;
import app.util.Md5Util;
import app.util.ToastUtils;

import com.cyrilia.module_nanfeng.GetRewardSuccessEntity;
import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.dalnonor.game.opensdk.EarningGameListener;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.PlayAdSuccessResult;
import com.dalnonor.game.opensdk.PlayTimeRewardInfo;
import com.dalnonor.game.opensdk.adsdk.CheckAdCallback;
import com.dalnonor.game.opensdk.adsdk.CheckAdSuccessResult;
import com.dalnonor.game.opensdk.handlers.BannerAdHandler;
import com.dalnonor.game.opensdk.handlers.GameAdHandler;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;
import com.belnelin.common_dear.BaseApplication;

import welveren.reward.WelveRenRewardRepository;

import java.util.List;

public class GameAdListener implements EarningGameListener {

    /**
     * 是否使用头条广告
     */
    public boolean useTtAds = false;

    /**
     * 头条游戏广告适配器
     */
    public TtGameAdapter ttAdapter = new TtGameAdapter();

    /**
     * Appends every item's string form followed by split, then drops the final character: [3, 7,
     * 9] with ',' builds "3,7,9," and returns "3,7,9". An empty list returns "".
     */
    public String joinChars(List cs, char split) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cs.size(); i++) {
            builder.append(cs.get(i));
            builder.append(split);
        }
        if (builder.length() == 0) {
            return "";
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    @Override
    public void preload(GameHandler handler, int... adTypes) {
        if (useTtAds) {
            ttAdapter.preload(handler, adTypes);
        } else {
            Logger.debug("南枫优量汇预加载", "preload南枫优量汇预加载");
            // A new load starts only when no usable ad is held, so repeated preload calls do not
            // discard a ready ad; TtGameAdapter is preloaded in both branches.
            if (!AdManager.getInstance().isRewardReady()) {
                AdManager.getInstance().loadRewardVideo(handler.getContext());
            }
            ttAdapter.preload(handler, adTypes);
        }
    }

    @Override
    public void checkAd(GameHandler handler, int adType, CheckAdCallback callback) {
        if (useTtAds) {
            ttAdapter.checkAd(handler, adType, callback);
        } else {
            // 类型 0、1 由优量汇激励视频处理，类型 3 交给头条适配器
            switch (adType) {
                case 0:
                case 1:
                    Logger.debug("南枫优量汇激励视屏加载===", AdManager.getInstance().isRewardReady() + "");
                    // The answer reflects isRewardReady at the moment of the call; no load is
                    // waited for.
                    callback.onResult(new CheckAdSuccessResult().setHasAd(AdManager.getInstance().isRewardReady()));
                    break;
                case 3:
                    ttAdapter.checkAd(handler, adType, callback);
                    break;
            }
        }
    }

    @Override
    public void playAd(int adType, int adActionType, GameAdHandler handler) {
        if (useTtAds) {
            ttAdapter.playAd(adType, adActionType, handler);
        } else {
            Logger.debug("南枫优量汇playAd=adType==", adType + "");
            // 类型 0、1 由优量汇激励视频处理，类型 3 交给头条适配器
            switch (adType) {
                case 0:
                case 1: {
                    // setRewardCallback replaces any earlier callback, so this handler gets the
                    // result of this show. It must be set before showRewardVideo, because when no
                    // ad is ready that call reports failure synchronously.
                    AdManager.getInstance().setRewardCallback((message, isAdClicked) -> {
                        // Success is recognised only by the exact success string AdManager passes;
                        // any other result becomes a fixed failure message.
                        if ("成功".equals(message)) {
                            handler.reportSuccess(new PlayAdSuccessResult().setHasClickedAd(isAdClicked));
                        } else {
                            handler.reportFail("奖励暂时发放完了，请稍后再来！");
                        }
                    });
                    AdManager.getInstance().showRewardVideo(handler.getContext());
                }
                break;
                case 3:
                    ttAdapter.playAd(adType, adActionType, handler);
                    break;
            }
        }
    }

    @Override
    public void loadBannerAd(ViewGroup adContainer, BannerAdHandler handler) {
        if (useTtAds) {
            ttAdapter.loadBannerAd(adContainer, handler);
        } else {
            // The container's context is cast to Activity, so the container must sit in an
            // Activity or the cast throws.
            AdManager.getInstance().showBanner((Activity) adContainer.getContext(), adContainer, handler);
        }
    }

    @Override
    public void onFinishShangJinTask(ShangJinGameHandler handler, FinishShangJinTaskResult result) {
        // 完成赏金任务
        // result 用于回传该赏金任务的数据

        Logger.debug("nanfeng====", new Gson().toJson(result));
        // Nothing is sent when there is no user info or when result is null.
        if (BaseApplication.getInstance().getUserInfo() != null) {
            int userId = BaseApplication.getInstance().getUserInfo().userId;
            Logger.debug("nanfeng==userId====", userId + "");

            String key = BaseApplication.getInstance().getUserInfo().appKey;
            if (result != null) {
                long gameId = result.getGameId();
                Logger.debug("nanfeng==gameId====", gameId + "");
                String gameName = result.getGameName();
                Logger.debug("nanfeng==gameName====", gameName + "");
                String rewardIds = joinChars(result.getRewardIds(), ',');
                Logger.debug("nanfeng==rewardIds====", rewardIds);
                long reward = result.getReward();
                Logger.debug("nanfeng==reward====", reward + "");
                long score = result.getScore();
                Logger.debug("nanfeng==score====", score + "");

                try {
                    // The signed string joins userId, gameId, gameName, rewardIds, score, reward
                    // and appKey in that order, with no separators, so changing the order or the
                    // fields changes the signature; only the first 10 characters of the MD5 result
                    // are sent.
                    String md5Sgin = "" + userId + gameId + gameName + rewardIds + score + reward + key;
                    String nfSign = Md5Util.md5(md5Sgin).substring(0, 10);
                    // The logged string leaves out appKey.
                    Logger.debug("nanfeng==getMd5====", "" + userId + gameId + gameName + rewardIds + score + reward);
                    Logger.debug("nanfeng==nfSign====", nfSign);
                    WelveRenRewardRepository.getInstance().requestReward(reward, nfSign, gameId, gameName, rewardIds, score, new BaseObserver<GetRewardSuccessEntity>() {
                        @Override
                        public void onSuccess(GetRewardSuccessEntity t, String msg) {
                            // onSuccess shows the entity's msg field rather than the msg
                            // parameter; onFailed shows the message it receives.
                            if (t != null) {
                                ToastUtils.showShortToast(t.msg);
                            }
                        }

                        @Override
                        public void onFailed(String msg, int code) {
                            ToastUtils.showShortToast(msg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });

                } catch (Exception e) {
                    // An exception from hashing, substring or the request call is printed, and no
                    // reward is requested.
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Left empty, so play-time rewards from the game get no response.
     */
    @Override
    public void onPlayTimeReward(GameHandler handler, PlayTimeRewardInfo rewardInfo) {
        // 触发游戏内部时长激励
        // rewardInfo 中存储了回传的相关数据
    }
}
