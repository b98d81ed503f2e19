// Stand-in for the WeChat open SDK's request base (the WeChat sign-in service, replaced here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
