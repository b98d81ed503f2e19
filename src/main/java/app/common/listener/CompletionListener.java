/*
 * Single-method callback with no arguments or result, usable as a lambda.
 */
package app.common.listener;

public interface CompletionListener {

    void onComplete();
}
