package app.common.base.callback;

/**
 * Outcome of a request that returns no data: onSuccess when the server accepted it, onFailed with
 * the server message and code otherwise.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailed(String msg, int code);
}
