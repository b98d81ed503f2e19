/*
 * Static queries for network and SIM state. callTelephonyMethod, getSubId and isMobileDataEnabled
 * reach methods by reflection on the runtime TelephonyManager, SubscriptionManager and
 * ConnectivityManager, and fall back to null, -1 or false when the call fails. getOperatorName
 * chains isSimAvailable, getSubId and callTelephonyMethod, while getNetworkType reads the active
 * connection without reflection.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * 网络类
 */
public class NetworkUtils {
    /**
     * Tag for the debug log written by getSubId.
     */
    public static final String TAG = "m";

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 反射调用sdk方法
     */
    public static Object callTelephonyMethod(Context context, String funName, int slotIndex) {
        // The lookup is by name and needs a public method taking a single int; a missing method, a
        // failed call or a null result all give null.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Method m = telephonyClass.getMethod(funName, Integer.TYPE);
            Object result = m.invoke(telephonyManager, slotIndex);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取sim卡运营商名称
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getOperatorName(Context context, int slotIndex) {
        if (isSimAvailable(context, slotIndex)) {
            // The subscription id from getSubId, which is -1 when that lookup fails, is passed as
            // the int argument, and the result is cast to String.
            return (String) callTelephonyMethod(context, "getNetworkOperatorName", getSubId(context, slotIndex));
        }
        return null;
    }

    /**
     * sim卡是否可用
     */
    public static boolean isSimAvailable(Context context, int slotIndex) {
        boolean hasCard = false;
        Object obj = callTelephonyMethod(context, "getSimState", slotIndex);
        if (null != obj) {
            // Reflection returns the int state boxed, and it is read back through its string form.
            int simState = Integer.parseInt(obj.toString());
            // Every state except UNKNOWN and ABSENT counts, so a locked or not-yet-ready card is
            // still reported as available.
            if (simState != TelephonyManager.SIM_STATE_UNKNOWN && simState != TelephonyManager.SIM_STATE_ABSENT) {
                hasCard = true;
            }
        }
        return hasCard;
    }

    /**
     * 获取卡id
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static int getSubId(Context context, int slotIndex) {
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        try {
            Class telephonyClass = Class.forName(subscriptionManager.getClass().getName());
            Method m = telephonyClass.getMethod("getSubId", Integer.TYPE);
            // The reflected getSubId returns an int array and only its first element is used; an
            // empty array throws inside the try, giving -1.
            Object result = m.invoke(subscriptionManager, slotIndex);
            if (result != null) {
                Log.d(TAG, "slotId:" + slotIndex + ";" + ((int[]) result)[0]);
                return ((int[]) result)[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 蜂窝数据是否开启
     */
    public static boolean isMobileDataEnabled(Context context) {
        boolean flag = true;
        try {
            Method getMobileDataEnabledMethod = ConnectivityManager.class
                    .getDeclaredMethod("getMobileDataEnabled");
            // The method is reached through reflection; any failure there sets the result to
            // false, which startLogin in the login helper treats as mobile data being off.
            getMobileDataEnabledMethod.setAccessible(true);
            flag = (boolean) getMobileDataEnabledMethod.invoke(getConnectivityManager(context));
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * Type of the active connection: 0 none, 1 wifi, 2/3/4/5 a 2G/3G/4G/5G mobile network (0 for
     * an unknown mobile generation), 6 any other transport.
     */
    public static int getNetworkType(Context context) {
        android.net.NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        // A network that exists but is not connected counts as none.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Types other than wifi and mobile, such as ethernet, return 6 before the subtype is read.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 6;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }
}
