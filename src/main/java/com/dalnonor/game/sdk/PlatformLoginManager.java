/*
 * Tracks the platform login. The login user and platform config are kept in preferences as JSON,
 * the token in TokenStore and the identity in LoginCache, with the user also cached in memory.
 * Being logged in means only that LoginCache has an identity. When it has none, requireLogin and
 * ensureLogin start a relogin from the cached login user through GameSdk2.login. Callers that
 * arrive while it runs are queued and all answered together when notifyLoginResult drains the
 * queue, and logout clears every one of these stores.
 */
package com.dalnonor.game.sdk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;
import com.dalnonor.base.core.CompletionCallback;
import com.dalnonor.base.core.ResultCallback;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.opensdk.AppPlatformConfigVo;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginCallback;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.dalnonor.game.utils.FormatUtils;
import com.dalnonor.game.utils.LoginCache;

import gamelib.support.common.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class PlatformLoginManager {

    private static PlatformLoginUser loginUser;

    private static String rewardItem;

    /**
     * Returned by loadPlatformConfig when nothing usable is stored; the same instance is handed
     * out each time.
     */
    private static final AppPlatformConfigVo defaultConfig = new AppPlatformConfigVo()
            .setFullSuit(false)
            .setSuitSupportOnlineGames(false)
            .setSupportPlayTimeReward(true);

    /**
     * Callbacks waiting for the running relogin, answered in arrival order; loginInProgress stays
     * true from the first request until the queue is drained.
     */
    private static List<CompletionCallback<Void>> loginCallbacks = new ArrayList<>();
    private static boolean loginInProgress = false;

    /**
     * Answers every queued callback with this single result and lets the next relogin start.
     */
    public static void notifyLoginResult(boolean success, ErrMsg errMsg) {
        flushCallbacks(success, errMsg);
    }

    public static boolean isLoggedIn() {
        return LoginCache.getIdentity() != null;
    }

    public static void logout() {
        loginUser = null;
        rewardItem = null;
        PrefsStore.getInstance().remove("nfgame_platformLoginUser");
        PrefsStore.getInstance().remove("nfgame_platformConfig");
        TokenStore.clear();
        LoginCache.clear();
    }

    /**
     * Memory, both preference entries, the token and the identity are written in that order, so
     * isLoggedIn turns true only at the last step.
     */
    public static void saveLogin(PlatformIdentityVo identity, PlatformLoginUser loginUser, AppPlatformConfigVo platformConfig) {
        PlatformLoginManager.loginUser = loginUser;
        PrefsStore.getInstance().putString("nfgame_platformLoginUser", JsonUtil.toJson(loginUser), true);
        PrefsStore.getInstance().putString("nfgame_platformConfig", JsonUtil.toJson(platformConfig), true);
        TokenStore.setToken(identity.getToken());
        LoginCache.saveIdentity(identity);
    }

    @NonNull
    public static synchronized PlatformLoginUser getLoginUser(Context context) throws IllegalArgumentException {
        // Lazy load: after the first successful parse, later calls return the cached user without
        // touching preferences.
        if (loginUser == null) {
            String loginJson = PrefsStore.getInstance().getString("nfgame_platformLoginUser");
            if (FormatUtils.isEmpty(loginJson)) {
                throw new IllegalArgumentException("请先登录游戏平台！");
            } else {
                try {
                    loginUser = JsonUtil.fromJson(loginJson, PlatformLoginUser.class);
                } catch (JsonSyntaxException e) {
                    PrefsStore.getInstance().remove("nfgame_platformLoginUser");
                    throw new IllegalArgumentException("缓存信息错误，请尝试重新打开app");
                }
            }
        }
        return loginUser;
    }

    /**
     * Passes no callback, so it only triggers a relogin, or joins one already running, without
     * waiting for the result.
     */
    public static void ensureLogin(Context context) {
        autoRelogin(context, null);
    }

    public static String getRewardItem() {
        if (rewardItem == null) {
            PlatformIdentityVo identity = LoginCache.getIdentity();
            if (identity != null) {
                rewardItem = identity.getRewardItem();
            }
        }
        // The "Coin" fallback is not cached, so an identity saved later can still supply the
        // reward item.
        if (rewardItem != null) {
            return rewardItem;
        }
        return "Coin";
    }

    private static void flushCallbacks(boolean success, ErrMsg errMsg) {
        while (loginCallbacks.size() > 0) {
            try {
                // Removing before invoking means a callback that throws is logged and dropped, not
                // retried, and the loop moves on. Because loginInProgress is still true here, a
                // callback that calls requireLogin while not logged in only enqueues itself, and
                // this loop then answers it with the same result.
                CompletionCallback<Void> c = loginCallbacks.remove(0);
                if (c != null) {
                    if (success) {
                        c.onSuccess(null);
                    } else {
                        c.onFail(errMsg);
                    }
                }
            } catch (Exception e) {
                Log.w("321game-sdk", e.getMessage(), e);
            }
        }
        loginInProgress = false;
    }

    public static void setRewardItem(String rewardItem) {
        PlatformLoginManager.rewardItem = rewardItem;
    }

    public static synchronized void fetchLoginUser(Context context, ResultCallback<PlatformLoginUser> callback) {
        try {
            callback.onSuccess(getLoginUser(context));
        } catch (IllegalArgumentException e) {
            callback.onFail(context, e.getMessage());
        }
    }

    @NonNull
    public static AppPlatformConfigVo loadPlatformConfig(Context context) {
        String json = PrefsStore.getInstance().getString("nfgame_platformConfig", null);
        // Example: no stored entry or an empty string gives defaultConfig, with play-time reward
        // on and both suit flags off.
        if (FormatUtils.isEmpty(json)) {
            return defaultConfig;
        } else {
            try {
                return JsonUtil.fromJson(json, AppPlatformConfigVo.class);
            } catch (Exception e) {
                PrefsStore.getInstance().remove("nfgame_platformConfig");
                return defaultConfig;
            }
        }
    }

    public static void requireLogin(Context context, CompletionCallback<Void> callback) {
        if (isLoggedIn()) {
            callback.onSuccess(null);
        } else {
            autoRelogin(context, callback);
        }
    }

    private static void autoRelogin(Context context, CompletionCallback<Void> callback) {
        // A null callback from ensureLogin is not queued, but it still starts a relogin if none is
        // running.
        if (callback != null) {
            loginCallbacks.add(callback);
        }
        // Only the first caller starts the login; later callers just wait in loginCallbacks for
        // the shared result.
        if (loginInProgress) return;
        loginInProgress = true;

        PlatformLoginManager.fetchLoginUser(context, new ResultCallback<PlatformLoginUser>() {
            @Override
            public void onSuccess(PlatformLoginUser loginUser) {
                GameSdk2.login(Utils.d(), loginUser, new PlatformLoginCallback() {

                    @Override
                    public void onFail(ErrMsg errMsg) {
                        notifyLoginResult(false, errMsg);
                        Toast.makeText(context, "自动登录失败，请重启app: " + errMsg.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(PlatformIdentityVo data) {
                        notifyLoginResult(true, ErrMsg.success());
                        Toast.makeText(context, "自动重新登录成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFail(Context context, String msg) {
                notifyLoginResult(false, ErrMsg.error(msg));
            }
        });
    }
}
