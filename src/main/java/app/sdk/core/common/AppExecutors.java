package app.sdk.core.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The task SDK's threads: a background executor for requests and a handler on the main thread for
 * their results.
 */
public class AppExecutors {
    private final ExecutorService background = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public ExecutorService backgroundExecutor() {
        return background;
    }

    public Handler mainHandler() {
        return main;
    }
}
