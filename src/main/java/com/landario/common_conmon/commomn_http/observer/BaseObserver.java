package com.landario.common_conmon.commomn_http.observer;

import android.content.Context;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps a BaseResponse: a success code reaches onSuccess(data, msg), any other code onFailed(msg, code),
 * a network or parse error onFailed(message, ERROR_NETWORK). onFinish follows either way.
 * The disposable is added to the CompositeDisposable handed in, so clearing it cancels the request.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    public static final int ERROR_NETWORK = -1;

    private final CompositeDisposable compositeDisposable;
    protected final Context context;

    public BaseObserver() {
        this.compositeDisposable = null;
        this.context = null;
    }

    public BaseObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.context = null;
    }

    public BaseObserver(Context context) {
        this.compositeDisposable = null;
        this.context = context;
    }

    public abstract void onSuccess(T data, String msg);

    public abstract void onFailed(String msg, int code);

    public void onFinish() {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(@NonNull BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.data, response.msg);
        } else {
            onFailed(response.msg, response.code);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailed("网络连接失败，请稍后重试", ERROR_NETWORK);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
