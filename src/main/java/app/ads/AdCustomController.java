/*
 * Tells the ad SDK at run time which device data it may use. Each permission query checks whether
 * the app holds the matching Android permission at that moment, so the SDK's access follows what
 * the user has granted. Wi-Fi state is never allowed and no location provider is offered. The IMEI
 * is passed on only while phone-state permission is held, and the OAID is read from the app's
 * stored preferences.
 */
package app.ads;

import android.Manifest;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.belnelin.common_dear.BaseApplication;

import app.util.ConfigPrefs;
import app.util.DeviceInfo;
import lib.support.core.PermissionChecker;

/**
 * 穿山甲SDK的隐私配置：按已授予的权限决定SDK可使用的设备信息 <p></p>
 */

public class AdCustomController extends TTCustomController {

    @Override
    public boolean isCanUseLocation() {
        return PermissionChecker.hasPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public LocationProvider getTTLocation() {
        return null;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return PermissionChecker.hasPermission(BaseApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public String getDevImei() {
        // Checking the permission again here, rather than relying on isCanUsePhoneState, keeps
        // getImei from being called when the grant is missing; in that case the SDK gets null.
        if (PermissionChecker.hasPermission(BaseApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE)) {
            return DeviceInfo.getImei();
        } else {
            return null;
        }
    }

    @Override
    public boolean isCanUseWriteExternal() {
        // Write access is reported from the MANAGE_EXTERNAL_STORAGE grant.
        return PermissionChecker.hasPermission(BaseApplication.getAppContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public String getDevOaid() {//穿山甲提供开发者自行返回 OAID
        return ConfigPrefs.getInstance().getString("com.belnelin.ttqwsp_oaid");
    }
}
