/*
 * Lazily created singleton that asks the server for an open game id for an account. Each fetch
 * reports its outcome through OpenGameCallback.
 */
package com.dalnonor.game.sdk;

import androidx.annotation.NonNull;

import com.dalnonor.base.opensdk.ErrMsg;

/**
 * 从服务器拉取游戏信息
 */
public class OpenGameFetcher {

    private static OpenGameFetcher instance;

    /**
     * Created on first call; the class lock is taken only while the instance is still null, and
     * the null check is repeated inside it.
     */
    public static OpenGameFetcher getInstance() {
        if (null == instance) {
            synchronized (OpenGameFetcher.class) {
                if (null == instance) {
                    instance = new OpenGameFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 获取openGameId
     *
     * @param callback  回调
     */
    public void fetchOpenGameId(long accountId, @NonNull final OpenGameCallback callback) {
        // onSuccess needs all four to hold: transport success, a non-null response, response-level
        // success and non-null data. Every other case ends in onError. The errMsg passed on is
        // first updated from the response only when the server answered but reported failure.
        ApiClient.requestOpenGameId(accountId, new JsonResultCallback<ApiResponse<OpenGameData>>() {
            @Override
            public void onResult(boolean success, @NonNull ErrMsg errMsg, ApiResponse<OpenGameData> response) {
                if (success && response != null) {
                    if (response.isSuccess()) {
                        OpenGameData gameData = response.getData();
                        if (gameData != null) {
                            callback.onSuccess(gameData.getOpenGameId());
                            return;
                        }
                    } else {
                        errMsg.updateByResponse(response);
                    }
                }

                callback.onError(errMsg);
            }
        });
    }

    /**
     * A fetch that gets its result calls exactly one of these two methods.
     */
    public interface OpenGameCallback {
        void onSuccess(long openGameId);

        void onError(ErrMsg errMsg);
    }
}
