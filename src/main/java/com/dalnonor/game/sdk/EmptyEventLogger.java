package com.dalnonor.game.sdk;

/**
 * 空的事件日志记录器。
 */
public class EmptyEventLogger {

    /**
     * 空实现，不记录任何事件
     */
    public static void logEvent(String klass, String action, String label, String value) {
    }
}
