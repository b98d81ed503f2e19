/*
 * Routes JavaScript calls from a game page to the activity's GameBridgeListener by action name.
 * callNative is the single entry point: it posts the work to the UI thread, parses argsJson as a
 * JSON array into positional params, and switches on the action, reading arguments by index and
 * passing callbackId to listener methods that reply later. Any exception during dispatch is
 * caught, shown through Notifier.showError and logged, so the JavaScript caller gets no error
 * back.
 */
package com.dalnonor.game.sdk;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.dalnonor.game.mvp.activity.GameWebViewActivity;
import com.dalnonor.game.utils.ParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.util.app.core.JsonConverter;
import common.util.app.core.Logger;
import common.util.app.core.Notifier;

/**
 * Js调用Native方法，提供给网页Js使用，用于游戏和平台交互。
 */
public class GameWebJsBridge {

    private GameWebViewActivity activity;

    public GameWebJsBridge(GameWebViewActivity act) {
        this.activity = act;

    }

    /*
     * JS通过此方法来调用Native接口
     * callbackId：回调标识
     * action：调用的接口名
     * argsJson：JSON数组形式的接口参数
     */
    @JavascriptInterface
    public void callNative(final String callbackId, final String action, final String argsJson) {
        // Checked on the calling thread so that no work is posted when there is no listener, and
        // checked again on the UI thread because the listener can change before the runnable runs.
        if (activity.getBridgeListener() == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    GameBridgeListener listener = activity.getBridgeListener();
                    if (listener == null) {
                        return;
                    }

                    Logger.debug(callbackId + "," + action + "," + argsJson);
                    List<Object> params = new ArrayList<>();
                    // A null or empty argsJson leaves params as an empty list, so actions that
                    // read params.get(0) throw an index exception, which the outer catch reports.
                    // Unparseable JSON only prints a stack trace and returns, with no message
                    // shown.
                    try {
                        if (!TextUtils.isEmpty(argsJson)) {
                            params = JsonConverter.fromJson(argsJson, List.class);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    switch (action) {
                        case "login": {
                            listener.login(callbackId);
                        }
                        break;
                        case "showRanking": {
                            activity.showRanking();
                        }
                        break;
                        case "submitRanking": {
                            long ranking = ParamUtil.parseLong(params.get(0), "");
                            listener.submitRanking(callbackId, ranking);
                        }
                        break;
                        case "getHighScore": {
                            listener.getHighScore(callbackId);
                        }
                        break;
                        case "reportGameError": {
                            // The first argument is itself a JSON object in string form, for
                            // example an array holding the text of an object with gameUrl and
                            // errorStack keys. A JsonSyntaxException only logs and returns, while
                            // other failures reach the outer catch.
                            Map data;

                            try {
                                data = JsonUtil.fromJson(ParamUtil.asString(params.get(0)), Map.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                Log.w("", "reportGameError失败：" + argsJson);
                                return;
                            }

                            String gameUrl = ParamUtil.asString(data.get("gameUrl"));
                            String gameError = ParamUtil.asString(data.get("errorStack"));
                            listener.reportGameError(gameUrl, gameError);
                        }
                        break;
                        case "reportPlayAction": {
                            // No local catch is used, so a malformed object goes to the outer
                            // handler. Inside this block, the local action shadows the method's
                            // action parameter.
                            Map data = JsonUtil.fromJson(ParamUtil.asString(params.get(0)), Map.class);

                            String action = ParamUtil.asString(data.get("action"));
                            String actionData = ParamUtil.asString(data.get("actionData"));
                            String gameAction = ParamUtil.asString(data.get("gameAction"));
                            String gameActionData = ParamUtil.asString(data.get("gameActionData"));

                            listener.reportPlayAction(action, actionData, gameAction, gameActionData);
                        }
                        break;
                        case "saveLocalData": {
                            String data = ParamUtil.asString(params.get(0));
                            // Local data is keyed by the activity's game id, not by any JavaScript
                            // argument; getLocalData replies through callbackId.
                            listener.saveLocalData(activity.getGameId(), data);
                        }
                        break;
                        case "getLocalData": {
                            listener.getLocalData(callbackId, activity.getGameId());
                        }
                        break;

                        case "showBannerAd": {
                            String data = ParamUtil.asString(params.get(0));
                            BannerAdConfig config;
                            try {
                                // A parse failure is rethrown as IllegalArgumentException, which
                                // the outer catch reports instead of calling the listener.
                                config = JsonUtil.fromJson(data, BannerAdConfig.class);
                            } catch (JsonParseException e) {
                                throw new IllegalArgumentException("");
                            }
                            listener.showBannerAd(callbackId, config);
                        }
                        break;
                        case "hideBannerAd": {
                            listener.hideBannerAd();
                        }
                        break;
                        case "playAd": {
                            int ad_type = ParamUtil.parseInt(params.get(0), "无效广告类型(playAd)");
                            listener.playAd(callbackId, ad_type);
                        }
                        break;
                        case "checkAd": {
                            int ad_type = ParamUtil.parseInt(params.get(0), "无效广告类型(checkAd)");
                            listener.checkAd(callbackId, ad_type);
                        }
                        break;
                        case "submitUserAction": {
                            int actionType = ParamUtil.parseInt(params.get(0), "无效行为类型");
                            // Only action type 1 reaches the listener; any other value is ignored,
                            // and no reply is sent.
                            if (actionType == 1) {
                                listener.submitUserAction(callbackId);
                            }
                        }
                        break;
                        default:

                            // An unrecognised action name is reported through Notifier.showError
                            // and nothing else happens.
                            Notifier.showError("不支持的接口：" + action);
                            break;
                    }
                } catch (Exception e) {
                    Notifier.showError("" + e.getMessage());
                    Log.w("", e.getMessage(), e);
                    e.printStackTrace();
                }
            }
        });
    }
}
