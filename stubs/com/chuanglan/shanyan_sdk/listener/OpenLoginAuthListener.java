// Stand-in for the Shanyan (carrier one-tap sign-in) SDK's auth-page listener (not served).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
