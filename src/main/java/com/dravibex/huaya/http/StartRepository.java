/*
 * Wraps each StartApi request in RxJavaUtil.toSubscribe, so a caller hands over only a
 * BaseObserver and gets the payload through its onSuccess or onFailed. The service is built once,
 * in the constructor, from RetrofitUtil, so RetrofitUtil must already have a base URL when
 * getInstance first runs.
 */
package com.dravibex.huaya.http;

import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.ConfigEntity;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.entity.TabsHideEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;

import java.util.List;

/**
 * A single access point to StartApi; results reach the caller through the observer.
 */
public class StartRepository {
    public static StartRepository instance;
    /**
     * Built from the RetrofitUtil instance of the first getInstance call; a later
     * RetrofitUtil.setBaseUrl builds a new Retrofit but does not reach this field.
     */
    public final StartApi api;

    public StartRepository() {
        api = RetrofitUtil.getInstance().createService(StartApi.class);
    }

    /**
     * Creation happens under the class lock, so concurrent first calls share one instance; the
     * read after the block returns that same object.
     */
    public static StartRepository getInstance() {
        synchronized (StartRepository.class) {
            if (instance == null) {
                instance = new StartRepository();
            }
        }
        return instance;
    }

    public void getConfigList(BaseObserver<List<ConfigEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getConfigList(), observer);
    }

    public void getTabsHide(BaseObserver<TabsHideEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getTabsHide(), observer);
    }

    public void getSexList(BaseObserver<SexListEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getSexList(), observer);
    }

    public void submitSex(int sex, int age, int job, String token, BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.submitSex(sex, age, job, token), observer);
    }
}
