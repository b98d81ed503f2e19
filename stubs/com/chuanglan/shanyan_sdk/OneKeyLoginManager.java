// Stand-in for the Shanyan (carrier one-tap sign-in) SDK (not served): answers on the main thread as
// the carrier would for this device: the number pre-fetch succeeds (1022), the auth page opens (1000)
// and the one-tap sign-in gives a token (1000). The token stands for this device's number: "sy-" and
// the SIM's line-1 number, or DEFAULT_NUMBER when the device has none; the server resolves it to that
// number, as the carrier would.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The number of a device whose SIM reports none. */
    public static final String DEFAULT_NUMBER = "13900000000";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean authPageOpen;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(1022, "{\"code\":1022,\"message\":\"预取号成功\"}"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        main.post(() -> {
            authPageOpen = true;
            openListener.getOpenLoginAuthStatus(1000, "{\"code\":1000,\"message\":\"授权页拉起成功\"}");
            loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token() + "\"}");
        });
    }

    public void finishAuthActivity() {
        authPageOpen = false;
    }

    private String token() {
        try {
            String number = ((TelephonyManager) appContext().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (number != null && !number.isEmpty()) {
                return "sy-" + number;
            }
        } catch (SecurityException e) {
            // no phone-state permission: the default number
        }
        return "sy-" + DEFAULT_NUMBER;
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
