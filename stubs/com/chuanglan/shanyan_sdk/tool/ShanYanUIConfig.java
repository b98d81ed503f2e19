// Stand-in for the Shanyan (carrier one-tap sign-in) SDK's auth-page theme (not served): holds nothing.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
