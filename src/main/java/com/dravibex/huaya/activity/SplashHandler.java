package com.dravibex.huaya.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the splash page. It holds the page weakly and hands each message to it
 * while the page is alive and not finishing.
 */
public class SplashHandler extends Handler {

    public interface Callback {
        void handleMessage2(Message msg);
    }

    private final WeakReference<Callback> callback;

    public SplashHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Callback c = callback.get();
        if (c == null || (c instanceof Activity && ((Activity) c).isFinishing())) {
            return;
        }
        c.handleMessage2(msg);
    }
}
