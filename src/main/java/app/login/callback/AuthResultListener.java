/*
 * Callback delivering an authorization result code, a code string and a message.
 */
package app.login.callback;

public interface AuthResultListener {

    void onAuthResult(int resultCode, String code, String msg);
}
