// Stand-in for the YL video SDK's task runner (com.draralio.sdk.common.executor.handler, not in the tree).
package com.draralio.sdk.common.executor.handler;

import com.draralio.sdk.common.executor.Dispatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs BACKGROUND work on one worker thread, in the order it was handed in. */
public class YLCoroutineScope {
    public static final YLCoroutineScope instance = new YLCoroutineScope();

    private final ExecutorService background = Executors.newSingleThreadExecutor();

    public void execute(Dispatcher dispatcher, Runnable runnable) {
        background.execute(runnable);
    }
}
