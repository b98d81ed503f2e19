package com.landario.common_conmon.commomn_http.util;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its answer to the observer on the main thread.
 */
public class RxJavaUtil {
    private static final RxJavaUtil instance = new RxJavaUtil();

    public static RxJavaUtil getInstance() {
        return instance;
    }

    public <T> void toSubscribe(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
