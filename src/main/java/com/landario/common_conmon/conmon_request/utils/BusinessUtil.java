/*
 * Posts a device report as a form to two endpoints: setDevice to record it, and hasBindPhone to
 * learn whether the user must bind a phone. Both public methods build the same map with
 * buildDevice, subscribe through RxJavaUtil, and translate BaseObserver results into the caller's
 * callback. The caller's CompositeDisposable is handed to each observer. The two calls may come in
 * any order and share no state beyond the api built in the constructor.
 */
package com.landario.common_conmon.conmon_request.utils;

import android.app.Activity;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.common_conmon.conmon_request.http.CommonApi;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.BindPhoneEntity;

import java.util.HashMap;
import java.util.Map;

import app.common.base.callback.BindPhoneCallback;
import app.common.base.callback.ResultCallback;
import app.util.DeviceInfo;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Requests that send the device's state along: the battery status and level and the accelerometer
 * reading the calling screen has collected, with what DeviceInfo reads off the device.
 */
public class BusinessUtil {
    /**
     * Created once by getInstance under a class lock and shared by every caller.
     */
    public static BusinessUtil instance;
    public final CommonApi api;

    public BusinessUtil() {
        api = RetrofitUtil.getInstance().createService(CommonApi.class);
    }

    public static BusinessUtil getInstance() {
        synchronized (BusinessUtil.class) {
            if (instance == null) {
                instance = new BusinessUtil();
            }
        }
        return instance;
    }

    /**
     * Submits the device info. The callback may be null.
     */
    public void setDevice(Activity activity, String batteryStatus, int batteryLevel, float accelX, float accelY, float accelZ,
                          CompositeDisposable disposables, ResultCallback callback) {
        // The map is built on the calling thread before anything is subscribed, so every
        // DeviceInfo read happens there and not on the io scheduler.
        RxJavaUtil.getInstance().toSubscribe(api.setDevice(buildDevice(activity, batteryStatus, batteryLevel, accelX, accelY, accelZ)),
                new BaseObserver<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity data, String msg) {
                        // ResultCallback.onSuccess takes no arguments, so the server's BaseEntity
                        // and message are not passed on.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        if (callback != null) {
                            callback.onFailed(msg, code);
                        }
                    }
                });
    }

    /**
     * Asks the server whether the user has to bind a phone before going on.
     */
    public void hasBindPhone(Activity activity, String batteryStatus, int batteryLevel, float accelX, float accelY, float accelZ,
                             CompositeDisposable disposables, BindPhoneCallback callback) {
        // Unlike in setDevice, the callback here is used without a null check, so callers must
        // pass one.
        RxJavaUtil.getInstance().toSubscribe(api.hasBindPhone(buildDevice(activity, batteryStatus, batteryLevel, accelX, accelY, accelZ)),
                new BaseObserver<BindPhoneEntity>(disposables) {
                    @Override
                    public void onSuccess(BindPhoneEntity data, String msg) {
                        // A successful response with no body counts as a failure, so onResult only
                        // ever receives a non-null BindPhoneEntity.
                        if (data != null) {
                            callback.onResult(data);
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        // The server's message and code are dropped; the callback learns only that
                        // no answer came.
                        callback.onFailed();
                    }
                });
    }

    /**
     * Builds the form for both endpoints with twenty-one keys. Numbers and booleans become strings
     * by concatenation: batteryLevel 85 gives "85", accelX 9.81f gives "9.81", and a true
     * hasSimCard gives "true".
     */
    private Map<String, String> buildDevice(Activity activity, String batteryStatus, int batteryLevel, float accelX, float accelY, float accelZ) {
        Map<String, String> device = new HashMap<>();
        // batteryStatus goes in as the caller gave it; a null here stays null until replaceAll
        // below turns it into an empty string.
        device.put("batteryStatus", batteryStatus);
        device.put("batteryLevel", batteryLevel + "");
        device.put("accelX", accelX + "");
        device.put("accelY", accelY + "");
        device.put("accelZ", accelZ + "");
        // String values from DeviceInfo go in as returned. Any that come back null are replaced
        // with empty strings below rather than removed, so every key is always sent.
        device.put("deviceId", DeviceInfo.getImei());
        device.put("androidId", DeviceInfo.getAndroidId());
        device.put("oaid", DeviceInfo.getOaid());
        device.put("model", DeviceInfo.getDeviceModelInfo());
        device.put("serialNumber", DeviceInfo.getSerialNumber());
        device.put("baseband", DeviceInfo.getBasebandVersion());
        device.put("bootTime", DeviceInfo.getBootTime());
        // These readings need the Activity passed in to reach system services, unlike the static
        // reads above.
        device.put("totalStorage", DeviceInfo.getTotalStorage(activity));
        device.put("subscriberId", DeviceInfo.getSubscriberId());
        // Boolean checks turn into "true" or "false" through concatenation, so these keys are
        // never empty.
        device.put("hasSim", DeviceInfo.hasSimCard() + "");
        device.put("simReady", DeviceInfo.isSimReady(activity) + "");
        device.put("phoneTypeNone", DeviceInfo.isPhoneTypeNone(activity) + "");
        device.put("tablet", DeviceInfo.isTablet(activity) + "");
        device.put("emulator", DeviceInfo.isEmulator() + "");
        device.put("intelOrAmdCpu", DeviceInfo.isIntelOrAmdCpu() + "");
        device.put("lightSensor", DeviceInfo.hasLightSensor(activity) + "");
        // A form field cannot be null: values the device does not give are sent empty.
        device.replaceAll((key, value) -> value == null ? "" : value);
        // HashMap order does not matter here, because Retrofit encodes each entry as its own form
        // field.
        return device;
    }
}
