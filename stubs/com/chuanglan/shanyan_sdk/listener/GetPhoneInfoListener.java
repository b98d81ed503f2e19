// Stand-in for the Shanyan (carrier one-tap sign-in) SDK's pre-fetch listener (not served).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
