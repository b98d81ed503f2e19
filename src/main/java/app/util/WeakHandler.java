/*
 * A Handler that holds its callback through a weak reference, so pending messages do not keep it
 * alive; once the callback is collected, messages are silently dropped.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 工具类
 */
public class WeakHandler extends Handler {
    public final WeakReference<MessageCallback> listenerRef;

    public WeakHandler(MessageCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback msgHandler = listenerRef.get();
        if (msgHandler != null && msg != null) {
            msgHandler.handleMsg(msg);
        }
    }

    public interface MessageCallback {
        void handleMsg(Message msg);
    }
}
