package com.dravibex.huaya.config;

import android.app.Activity;

import com.dravibex.huaya.activity.callback.SexSelectCallback;
import com.dravibex.huaya.activity.callback.WxConfigCallback;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.http.StartRepository;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;

import java.util.List;

import app.util.StringUtils;

/**
 * Loads what the start screens need from the server: the profile page's options and single
 * configuration values.
 */
public class ConfigFetcher {

    /**
     * Reports onStart, then the options (onSuccess), onClosed when the server offers no age or job
     * options, or onError; onFinish comes last.
     */
    public static void fetchSexList(Activity activity, SexSelectCallback callback) {
        callback.onStart();
        StartRepository.getInstance().getSexList(new BaseObserver<SexListEntity>(activity) {
            @Override
            public void onSuccess(SexListEntity data, String msg) {
                if (data == null || data.age == null || data.age.isEmpty() || data.job == null || data.job.isEmpty()) {
                    callback.onClosed();
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                callback.onError();
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * The value of the configuration key, or onFailure when the request fails or the value is blank.
     */
    public static void fetchConfig(Activity activity, String key, WxConfigCallback callback) {
        CommonConfigUtil.getInstance().getConfigByKeyData(new String[]{key}, null, values -> onConfig(values, callback));
    }

    private static void onConfig(List<String> values, WxConfigCallback callback) {
        if (values != null && !values.isEmpty() && StringUtils.isNotBlank(values.get(0))) {
            callback.onSuccess(values.get(0));
        } else {
            callback.onFailure();
        }
    }
}
