// Stand-in for the Recovery crash library (com.zxy.recovery, not served): init() installs an
// uncaught-exception handler that hands the crash's parts to the callback, then restarts the main page
// when recovery is enabled (the process is not killed here).
package com.zxy.recovery.core;

import android.content.Context;
import android.content.Intent;

import lib.crash.core.callback.CrashListener;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Recovery {
    public enum SilentMode { RESTART, RECOVER_ACTIVITY_STACK, RECOVER_TOP_ACTIVITY, RESTART_AND_CLEAR }

    private static final Recovery INSTANCE = new Recovery();
    private boolean recoverEnabled;
    private Class<?> mainPage;
    private CrashListener callback;

    public static Recovery getInstance() {
        return INSTANCE;
    }

    /**
     * This stub ignores its argument, and recoverInBackground, recoverStack and silent below
     * ignore theirs too, unlike the Recovery library, which keeps each of these options and acts
     * on them when a crash comes.
     */
    public Recovery debug(boolean debug) {
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        return this;
    }

    public Recovery mainPage(Class<?> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean enabled) {
        this.recoverEnabled = enabled;
        return this;
    }

    public Recovery callback(CrashListener callback) {
        this.callback = callback;
        return this;
    }

    public Recovery silent(boolean silent, SilentMode mode) {
        return this;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (callback != null) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                callback.onStackTrace(trace.toString());
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                callback.onCause(cause.toString());
                StackTraceElement top = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
                callback.onException(cause.getClass().getName(), top == null ? "" : top.getClassName(),
                        top == null ? "" : top.getMethodName(), top == null ? -1 : top.getLineNumber());
                callback.onThrowable(e);
            }
            if (recoverEnabled && mainPage != null) {
                app.startActivity(new Intent(app, mainPage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
    }
}
