// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize, not served): keeps the WeChat
// app id and secret that ShareAction would use.
package com.umeng.socialize;

public class PlatformConfig {

    public static String weixinAppId;
    public static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
