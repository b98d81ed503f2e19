package com.landario.common_conmon.conmon_request.utils;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.common_conmon.conmon_request.http.CommonApi;
import com.belnelin.common_dear.bean.ConfigEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Reads server configuration values by key.
 */
public class CommonConfigUtil {
    public static CommonConfigUtil instance;
    public final CommonApi api;

    public CommonConfigUtil() {
        api = RetrofitUtil.getInstance().createService(CommonApi.class);
    }

    public static CommonConfigUtil getInstance() {
        synchronized (CommonConfigUtil.class) {
            if (instance == null) {
                instance = new CommonConfigUtil();
            }
        }
        return instance;
    }

    /**
     * Asks for the values of the keys. The callback gets the values in the order of the keys, keys
     * the server does not know being left out; after a failed request it gets null.
     */
    public void getConfigByKeyData(String[] keys, CompositeDisposable disposables, ConfigCallback callback) {
        RxJavaUtil.getInstance().toSubscribe(api.getConfigByKeys(String.join(",", keys)), new BaseObserver<List<ConfigEntity>>(disposables) {
            @Override
            public void onSuccess(List<ConfigEntity> data, String msg) {
                List<String> values = new ArrayList<>();
                for (String key : keys) {
                    if (data != null) {
                        for (ConfigEntity entity : data) {
                            if (key.equals(entity.getContentKey())) {
                                values.add(entity.getContentValue());
                                break;
                            }
                        }
                    }
                }
                callback.onResult(values);
            }

            @Override
            public void onFailed(String msg, int code) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Receives the configuration values asked for.
     */
    public interface ConfigCallback {
        void onResult(List<String> values);
    }
}
