/*
 * Configures BaseTTAdEarningGameAdapter with debug mode, an app id and fixed code ids for banner,
 * reward video, fullscreen and interaction ads. It also handles finished ShangJin tasks the same
 * way GameAdListener does: it signs the task fields with an MD5 that includes the user's appKey
 * and requests the reward through WelveRenRewardRepository. GameAdListener holds one instance and
 * delegates to it.
 */
package g.j.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.Logger;
import app.util.Md5Util;
import app.util.ToastUtils;

import com.cyrilia.module_nanfeng.GetRewardSuccessEntity;
import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.dalnonor.game.opensdk.FinishShangJinTaskResult;
import com.dalnonor.game.opensdk.PlayTimeRewardInfo;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTAdEarningGameAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.params.BannerAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.FullscreenAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.InteractionAdParam;
import com.dalnonor.game.opensdk.adsdk.tt.params.RewardVideoAdParam;
import com.dalnonor.game.opensdk.handlers.GameHandler;
import com.dalnonor.game.opensdk.handlers.ShangJinGameHandler;
import com.belnelin.common_dear.BaseApplication;

import welveren.reward.WelveRenRewardRepository;

import java.util.List;

public class TtGameAdapter extends BaseTTAdEarningGameAdapter {

    @Override
    public boolean isDebug() {
        // Debug mode is returned unconditionally.
        return true;
    }

    @NonNull
    @Override
    public String getAppId() {
        return "YOUR_TT_APP_ID";
    }

    @Nullable
    @Override
    public BannerAdParam getBannerAdParam() {
        // Though annotated Nullable, each of these param getters returns a new param object
        // carrying a fixed code id.
        return  new BannerAdParam().setCodeId("YOUR_BANNER_CODE_ID");

    }

    @NonNull
    @Override
    public RewardVideoAdParam getRewardVideoAdParam() {
    return     new RewardVideoAdParam().setCodeId("YOUR_REWARD_VIDEO_CODE_ID");

                         }

    @Nullable
    @Override
    public FullscreenAdParam getFullscreenAdParam() {
   return new FullscreenAdParam().setCodeId("YOUR_FULLSCREEN_CODE_ID");
    }

    @Nullable
    @Override
    public InteractionAdParam getInteractionAdParam() {
   return new InteractionAdParam().setCodeId("YOUR_INTERACTION_CODE_ID");

    }

    /**
     * Same joining as GameAdListener.joinChars: ["a", "b"] with ';' builds "a;b;" and returns
     * "a;b", and an empty list gives "".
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
    public void onFinishShangJinTask(ShangJinGameHandler handler, FinishShangJinTaskResult result) {
        // 完成赏金任务
        // result 用于回传该赏金任务的数据

        Logger.debug("nanfeng====", new Gson().toJson(result));
        // No reward request is made without user info or when result is null.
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
                    // Field order and the appended appKey set the signature, so they must match
                    // the joining in GameAdListener for both paths to sign a task alike; no
                    // separators are used.
                    String md5Sgin = "" + userId + gameId + gameName + rewardIds + score + reward + key;
                    // Only the first 10 characters of the hash are sent; if the hash string is
                    // shorter, substring throws and the catch below skips the request.
                    String nfSign = Md5Util.md5(md5Sgin).substring(0, 10);
                    // The log omits appKey from the signed string.
                    Logger.debug("nanfeng==getMd5====", "" + userId + gameId + gameName + rewardIds + score + reward);
                    Logger.debug("nanfeng==nfSign====", nfSign);
                    // requestReward takes the fields in a different order from the signing, with
                    // reward first and the signature second.
                    WelveRenRewardRepository.getInstance().requestReward(reward, nfSign, gameId, gameName, rewardIds, score, new BaseObserver<GetRewardSuccessEntity>() {
                        @Override
                        public void onSuccess(GetRewardSuccessEntity t, String msg) {
                            // A null entity shows no toast; a failure shows the message from
                            // onFailed.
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
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Left empty, so play-time rewards reaching this adapter produce no action.
     */
    @Override
    public void onPlayTimeReward(GameHandler handler, PlayTimeRewardInfo rewardInfo) {
        // 触发游戏内部时长激励
        // rewardInfo 中存储了回传的相关数据
    }
}
