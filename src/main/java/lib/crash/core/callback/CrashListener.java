package lib.crash.core.callback;

/**
 * Receives the parts of an uncaught exception's report from the crash handler (Recovery).
 */
public interface CrashListener {

    void onStackTrace(String stackTrace);

    void onCause(String cause);

    void onException(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber);

    void onThrowable(Throwable throwable);
}
