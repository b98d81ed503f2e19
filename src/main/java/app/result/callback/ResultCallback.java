/*
 * Single-method callback that hands back one string result.
 */
package app.result.callback;

/**
 * @desc 返回结果
 */
public interface ResultCallback {
    void onResult(String value);
}
