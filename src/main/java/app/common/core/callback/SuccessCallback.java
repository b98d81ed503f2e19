package app.common.core.callback;

/**
 * Result of a request that carries no data: onSuccess, or onFailure with the server's message and
 * code.
 */
public interface SuccessCallback {
    void onSuccess();

    void onFailure(String msg, int code);
}
