// Stand-in for the Shanyan (carrier one-tap sign-in) SDK's token listener (not served).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
