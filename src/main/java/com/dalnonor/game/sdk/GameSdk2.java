/*
 * Static entry point for a host app. init converts the platform config into an AppConfig, saves
 * it, sets up ad parameters when the game listener is an ad adapter, and starts a single SdkCore.
 * login must come after init: a static flag blocks overlapping logins, the user is posted to the
 * login API, the returned token is stored, and platform config is fetched before success is
 * reported. The caller's callback is wrapped so that the flag and loading dialog are reset on
 * every outcome. fetchPageList and fetchItemList unwrap paged responses for their callbacks, and
 * showSdkPanel and openSuitActivity open UI.
 */
package com.dalnonor.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.SdkCore;
import com.dalnonor.game.opensdk.AppPlatformConfigVo;
import com.dalnonor.game.opensdk.PlatformGameConfig;
import com.dalnonor.game.opensdk.PlatformIdentityVo;
import com.dalnonor.game.opensdk.PlatformLoginCallback;
import com.dalnonor.game.opensdk.PlatformLoginUser;
import com.dalnonor.game.opensdk.adsdk.tt.BaseTTBasicGameAdapter;
import com.dalnonor.game.opensdk.adsdk.tt.TTAdManagerHolder;
import com.dalnonor.game.opensdk.adsdk.tt.params.BaseAdParam;
import com.dalnonor.game.sdk.suit.SuitActivity;
import com.dalnonor.game.utils.ArgChecker;
import com.dalnonor.game.utils.LoadingDialogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 方式二：
 * 宿主Application中调用 {@link #init(Application, PlatformGameConfig)} 初始化；
 * 游戏内按钮点击 {@link #showSdkPanel(Activity)}；
 * 游戏界面调用 {@link #login(Context, PlatformLoginUser, PlatformLoginCallback)} 登录；
 * 调用 {@link #fetchPageList(boolean, int, int, PageListCallback)} 获取游戏列表；
 * 调用 {@link #fetchItemList(boolean, int, int, ItemListCallback)} 获取游戏记录。
 */
public class GameSdk2 {

    /**
     * 平台sdk的入口对象
     */
    private static SdkCore core;

    public static void showSdkPanel(final Activity activity) {
        SuitHelper.open(activity);
    }

    /**
     * Returns the value it was given, so it can set and test in one expression; the login wrapper
     * uses it to clear the flag.
     */
    public static boolean setLoginInProgress(boolean loginInProgress) {
        GameSdk2.loginInProgress = loginInProgress;
        return loginInProgress;
    }

    /**
     * Being synchronized, together with the null check on core, makes init take effect once; later
     * calls log and return without applying their config. Both arguments go to
     * ArgChecker.checkNotNull before any state is saved.
     */
    public static synchronized void init(final Application application, @NonNull final PlatformGameConfig appConfig) {
        if (core != null) {
            Log.w("", "");
            return;
        }
        ArgChecker.checkNotNull(application, "");
        ArgChecker.checkNotNull(appConfig, "");

        final AppConfig payloadConfig = AppConfig.of(appConfig);
        GameConfigStore.saveConfig(payloadConfig);
        // Ad setup runs only when the configured game listener class is BaseTTBasicGameAdapter or
        // a subclass. Each of the four ad params that is non-null is checked against the
        // application before TTAdManagerHolder.init is called with the adapter.
        if (BaseTTBasicGameAdapter.class.isAssignableFrom(appConfig.getGameListenerClass())) {
            GameConfigStore.withAdapter(application, new AdapterCallback() {
                @Override
                public void onAdapterReady(BaseTTBasicGameAdapter adapter) {
                    List<BaseAdParam> adParamList = Arrays.asList(
                        adapter.getRewardVideoAdParam(),
                        adapter.getFullscreenAdParam(),
                        adapter.getInteractionAdParam(),
                        adapter.getBannerAdParam()
                    );
                    for (BaseAdParam adParam : adParamList) {
                        if (adParam != null) {
                            adParam.checkConfig(application);
                        }
                    }
                    TTAdManagerHolder.init(application, adapter);
                }
            });
        }
        //初始化
        if (core == null) {
            // SdkCore is started with the same AppConfig instance that was saved above.
            core = new SdkCore();
            core.start(application, payloadConfig);
        }
    }

    /**
     * Set by login and cleared by its callback wrapper. While it is true, another login call only
     * logs and returns, so that caller's callback is never invoked.
     */
    private static boolean loginInProgress;

    public static void login(final Context context, final PlatformLoginUser identity, final PlatformLoginCallback callback) {
        // Only an Activity context gets the loading dialog, and the wrapper below dismisses it
        // under the same condition.
        boolean fromActivity = context instanceof Activity;
        if (loginInProgress) {
            Log.w("", "");
            return;
        }

        ArgChecker.checkNotNull(identity, "");
        ArgChecker.checkNotNull(callback, "");
        // Passing core to ArgChecker checks that init has already run before a login is attempted.
        ArgChecker.checkNotNull(core, "");

        identity.check();

        // The flag is set here, and every path below ends in dupCallback, whose finally block
        // clears it even if the caller's callback throws.
        loginInProgress = true;
        if (fromActivity) {
            LoadingDialogUtil.show(context);
        }

        final PlatformLoginCallback dupCallback = new PlatformLoginCallback() {
            @Override
            public void onSuccess(PlatformIdentityVo identity) {
                try {
                    callback.onSuccess(identity);
                } finally {
                    setLoginInProgress(false);
                    if (fromActivity) {
                        LoadingDialogUtil.dismiss();
                    }
                }
            }

            @Override
            public void onFail(ErrMsg msg) {
                try {
                    // Failures show the server or client message in a short Toast before the
                    // caller's onFail runs.
                    Toast.makeText(context, msg.getMessage(), Toast.LENGTH_SHORT).show();
                    callback.onFail(msg);
                } finally {
                    setLoginInProgress(false);
                    if (fromActivity) {
                        LoadingDialogUtil.dismiss();
                    }
                }
            }
        };

        GameConfigStore.runWithConfig(context, new IdentityCallback() {
            @Override
            public void onSuccess(AppConfig appConfig) {
                //调用web登录
                SdkUserInfo sdkUserInfo = SdkUserInfo.of(appConfig, identity);
                // Trace: a transport success with a successful response and non-null data saves
                // the token and chains a platform config request, and only a successful config
                // response saves the login and reports success. Every other outcome reports
                // failure with out, which updateByResponse has filled from whichever response
                // arrived.
                ApiClient.postLogin(sdkUserInfo, new JsonResultCallback<ApiResponse<PlatformIdentityVo>>() {
                    @Override
                    public void onResult(boolean success, @NonNull ErrMsg out, ApiResponse<PlatformIdentityVo> res) {
                        if (success && res != null) {
                            out.updateByResponse(res);
                            if (res.isSuccess()) {
                                final PlatformIdentityVo identityInfo = res.getData();
                                if (identityInfo != null) {
                                    TokenStore.save(identityInfo.getToken());
                                    //获取平台配置
                                    ApiClient.getPlatformConfig(identityInfo.getToken(), new JsonResultCallback<ApiResponse<AppPlatformConfigVo>>() {
                                        @Override
                                        public void onResult(boolean success, @NonNull ErrMsg out, ApiResponse<AppPlatformConfigVo> res) {
                                            if (success && res != null) {
                                                out.updateByResponse(res);
                                                if (res.isSuccess()) {
                                                    final AppPlatformConfigVo configVo = res.getData();
                                                    PlatformLoginManager.saveLogin(identityInfo, identity, configVo);
                                                    dupCallback.onSuccess(identityInfo);
                                                    return;
                                                }
                                            }
                                            PlatformLoginManager.logout();
                                            dupCallback.onFail(out);
                                        }
                                    });
                                    return;
                                } else {
                                    out.setMessage(out.getMessage() + "");
                                }
                            }
                            // Logout happens only when a response was received but not accepted; a
                            // transport failure or null response skips straight to onFail without
                            // logging out.
                            PlatformLoginManager.logout();
                        }
                        dupCallback.onFail(out);
                    }
                });
            }
        });
    }

    public static void openSuitActivity(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, SuitActivity.class));
    }

    /**
     * my, page and pageSize go to ApiClient unchanged. On success the consumer receives the list
     * inside the PageResponse, and if the call fails or the response has no data, onFail receives
     * out instead.
     */
    public static void fetchPageList(boolean my, int page, int pageSize, final PageListCallback consumer) {
        ApiClient.fetchPages(my, page, pageSize, new JsonResultCallback<ApiResponse<PageResponse<GameInfo>>>() {
            @Override
            public void onResult(boolean success, @NonNull ErrMsg out, ApiResponse<PageResponse<GameInfo>> retPack) {
                if (success && retPack != null) {
                    out.updateByResponse(retPack);
                    if (retPack.getData() != null) {
                        PageResponse<GameInfo> rp = retPack.getData();
                        if (rp != null) {
                            consumer.onSuccess(rp.getData());
                            return;
                        }
                    }
                }
                consumer.onFail(out);
            }
        });
    }

    /**
     * Same flow as fetchPageList, for game records instead of game infos.
     */
    public static void fetchItemList(boolean my, int page, int pageSize, final ItemListCallback consumer) {
        ApiClient.fetchItems(my, page, pageSize, new JsonResultCallback<ApiResponse<PageResponse<GameRecord>>>() {
            @Override
            public void onResult(boolean success, @NonNull ErrMsg out, ApiResponse<PageResponse<GameRecord>> retPack) {
                if (success && retPack != null) {
                    out.updateByResponse(retPack);
                    if (retPack.getData() != null) {
                        PageResponse<GameRecord> rp = retPack.getData();
                        if (rp != null) {
                            consumer.onSuccess(rp.getData());
                            return;
                        }
                    }
                }
                consumer.onFail(out);
            }
        });
    }


    /**
     * Receives the unwrapped list on success, or the ErrMsg that the request filled in on failure.
     */
    public interface PageListCallback {
        void onSuccess(List<GameInfo> list);

        void onFail(ErrMsg errMsg);
    }

    public interface ItemListCallback {
        void onSuccess(List<GameRecord> list);

        void onFail(ErrMsg errMsg);
    }
}
