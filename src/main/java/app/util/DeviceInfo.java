/*
 * Static helpers that read device and environment details: identifiers (serial, IMEI, subscriber
 * id, Android id, and a utdid cached in ConfigPrefs), telephony state, storage, screen class,
 * sensors, CPU type and emulator markers. The methods share no state except ConfigPrefs, which
 * holds the cached utdid and the oaid. Many of them catch failures and return an empty string,
 * false or a default, so callers still get a value when a permission is missing.
 * AppUtils.buildParams uses several of them to fill request fields.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.ut.device.UTDevice;
import com.belnelin.common_dear.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * device info utils
 */

public class DeviceInfo {

    // get boot time
    public static String getBootTime() {
        String boot_time = "";
        try {
            // Boot time is now minus time since boot, where dividing elapsedRealtimeNanos by
            // 1,000,000 gives milliseconds. A clock of 10,000,000 ms with 4,000,000,000,000 ns of
            // uptime gives 6,000,000 ms.
            long time = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000;
            boot_time = DateUtils.formatDateTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return boot_time;
    }


    // get serial number
    @SuppressLint("MissingPermission")
    public static String getSerialNumber() {
        String serialNumber = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 Build.getSerial is used; it throws SecurityException when the caller
                // lacks permission, and the catch turns that into an empty string.
                serialNumber = Build.getSerial();//android8.0以上读取
            } else {
                // Older versions read the ro.serialno property through reflection on the hidden
                // SystemProperties class, which gives "unknown" when the property is unset.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class, String.class);
                serialNumber = (String) (get.invoke(c, "ro.serialno", "unknown"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumber;
    }


    // get baseband version
    public static String getBasebandVersion() {
        String version = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // Same reflective lookup for the baseband property: a failure gives an empty string,
            // and an unset property gives "unknown".
            version = (String) get.invoke(c, "gsm.version.baseband", "unknown");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * is intel or amd cpu
     *
     * @return is intel or amd cpu
     */
    public static boolean isIntelOrAmdCpu() {
        String cpuInfo = readCpuInfo();
        // readCpuInfo lowercases its output, so these lowercase checks match any case; when
        // cpuinfo cannot be read, the text is empty and the result is false.
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }


    /**
     * get device imei
     *
     * @return device imei
     */
    @SuppressLint("HardwareIds")
    public static String getImei() {
        String imei = "";
        // From API 29 the device id is not read at all, and the result stays empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            try {
                String resultImei = "";
                TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                // The id is read only when phone-state permission is granted, and a blank result
                // leaves imei empty.
                if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext().getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    resultImei = telephonyManager.getDeviceId();
                }
                if (StringUtils.isNotBlank(resultImei)) {
                    imei = resultImei;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug("device+++", "" + imei);
        return imei;
    }


    /**
     * get basic device info
     *
     * @return device info
     */
    public static String getDeviceModelInfo() {
        String model = android.os.Build.MODEL;
        String VERSION_CODES = android.os.Build.VERSION.SDK;
        String os_version = android.os.Build.VERSION.RELEASE;
        // The result has the form model,release,sdk, for example "M1,10,29".
        return model + "," + os_version + "," + VERSION_CODES;
    }


    /**
     * get total storage
     *
     * @param context context
     * @return total storage
     */
    public static String getTotalStorage(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Total bytes are block size times block count of the data partition; 4096-byte blocks
        // times 1,000,000 blocks gives 4,096,000,000 bytes, which formatFileSize renders as a
        // readable size.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return android.text.format.Formatter.formatFileSize(context, blockSize * totalBlocks);
    }


    /**
     * get inviter id
     */
    public static int getInviterId(Context context) {
        // 10000 is kept only when the package lookup itself fails; a missing INVITER key gives 0
        // from getInt.
        int packMoudleInviter = 10000;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            packMoudleInviter = appInfo.metaData.getInt("INVITER");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packMoudleInviter;
    }


    /**
     * whether is tablet
     */
    public static boolean isTablet(Context context) {
        try {
            // Masks out the screen-size bits and treats large and xlarge layouts as tablets.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * whether is can to telephone
     */
    public static boolean isPhoneTypeNone(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without phone-state permission the method reports false, the same answer as for a device
        // that has a phone type.
        if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                return true;
            }
        }
        return false;
    }


    public static String getOaid() {
        // Only reads the cached value, which stays empty until something stores a value under this
        // key.
        return ConfigPrefs.getInstance().getString("com.belnelin.ttqwsp_oaid");
    }


    /**
     * get android id
     */
    public static String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return androidId;
    }


    /**
     * whether is have sim card
     */
    public static boolean hasSimCard() {
        boolean hasSim = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication
                    .getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telephonyManager.getSimState();
            // Any state other than absent counts as having a SIM, including the unknown and locked
            // states.
            if (simState != TelephonyManager.SIM_STATE_ABSENT) {
                hasSim = true;
            }
        } catch (Exception e) {
        }
        return hasSim;
    }

    /**
     * get subscribe id
     */
    public static String getSubscriberId() {
        String subscriberId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication
                    .getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String resultSubscriberId = "";
            // Returns an empty string early when phone-state permission is missing.
            if (ContextCompat.checkSelfPermission(BaseApplication
                    .getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return subscriberId;
            }
            resultSubscriberId = telephonyManager.getSubscriberId();
            if (StringUtils.isNotBlank(resultSubscriberId)) {
                subscriberId = resultSubscriberId;
            }
        } catch (Exception e) {
        }
        return subscriberId;
    }


    /**
     * 获取渠道id
     */
    public static String getChannelId(Context context) {
        String channelId = "official";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            channelId = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A blank or missing channel value falls back to "official".
        if (StringUtils.isNotBlank(channelId)) {
            return channelId;
        }
        return "official";
    }


    /**
     * get utd id
     */
    public static String getUtdid() {
        // A utdid cached earlier in preferences wins. Otherwise the value comes from UTDevice and
        // is cached when it is not blank, so later calls skip that lookup.
        String utdidConfig = ConfigPrefs.getInstance().getString("com.belnelin.ttqwsp_utdid");//获取到的utdid

        if (StringUtils.isNotBlank(utdidConfig)) {
            return utdidConfig;
        }
        String utdid = UTDevice.getUtdid(BaseApplication.getAppContext());//再次尝试获取
        if (StringUtils.isNotBlank(utdid)) {
            Logger.debug("utdid===", "" + utdid);
            ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_utdid", utdid);
            return utdid;
        }
        return "";
    }

    /**
     * whether is sim ready
     */
    public static boolean isSimReady(Activity activity) {
        boolean isSimReady = false;
        try {
            TelephonyManager telMgr = (TelephonyManager) activity
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telMgr.getSimState();
            // Unlike hasSimCard, an unknown state counts as not ready; every other state,
            // PIN-locked included, counts as ready.
            switch (simState) {
                case TelephonyManager.SIM_STATE_ABSENT:
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    break;
                default:
                    isSimReady = true;
            }
        } catch (Exception e) {
        }
        return isSimReady;
    }


    /**
     * whether is multi sim
     */
    @TargetApi(22)
    public static boolean isMultiSim(Context context) {
        try {
            // Reports true when an operator name is found for slot 0 or for slot 1.
            if (StringUtils.isNotBlank(NetworkUtils.getOperatorName(context, 0))
                    || StringUtils.isNotBlank(NetworkUtils.getOperatorName(context, 1))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isEmulator() {
        // Checks several fingerprint, model, manufacturer, brand/device and product markers, and
        // returns true as soon as any one of them matches.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 是否有光传感器
     */
    public static boolean hasLightSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_LIGHT);
        return sensor != null;
    }


    /**
     * read cpu info
     *
     * @return cpu info
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            // Runs cat as a child process and reads its standard output; the lines are joined with
            // no separator and then lowercased.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            try {
                StringBuffer sb = new StringBuffer();
                String readLine;
                BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
                try {
                    while ((readLine = responseReader.readLine()) != null) {
                        sb.append(readLine);
                    }
                } finally {
                    responseReader.close();
                }
                result = sb.toString().toLowerCase();
            } finally {
                // The process is destroyed even when reading fails; an IOException anywhere leaves
                // the result as an empty string.
                process.destroy();
            }
        } catch (IOException ex) {
        }
        return result;
    }
}
