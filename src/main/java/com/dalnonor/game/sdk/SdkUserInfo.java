/*
 * Serializable bundle of the values that identify a user session. The app id and sign come from
 * AppConfig, and the device id, brand, model and package come from the device. The uid, nickname
 * and avatar URL come from the logged-in platform user. Each setter returns the object, so of()
 * builds it in one chain.
 */
package com.dalnonor.game.sdk;

import android.os.Build;

import com.dalnonor.game.opensdk.PlatformLoginUser;

import java.io.Serializable;

import game.base.app.util.AppInfo;

public class SdkUserInfo implements Serializable {
    private String deviceId;
    private String brand;
    private String model;
    private String appId;
    private String sign;
    private String nickname;
    private String headerImgUrl;
    private String uid;
    private String appPkg;

    /**
     * 用户识别的必要参数
     */
    public static SdkUserInfo of(AppConfig config, PlatformLoginUser userInfo) {
        // No value is checked for null; whatever the config, device helpers or login user return
        // is stored as is.
        return new SdkUserInfo()
                .setAppId(config.getAppId())
                .setSign(config.getSign())
                .setDeviceId(DeviceIdentifier.getDeviceId())
                .setBrand(Build.BRAND)
                .setModel(Build.MODEL)
                .setAppPkg(AppInfo.getPackageName())
                .setUid(userInfo.getUid())
                .setNickname(userInfo.getNickname())
                .setHeaderImgUrl(userInfo.getHeaderImgUrl());
    }

    public String getAppId() {
        return appId;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHeaderImgUrl() {
        return headerImgUrl;
    }

    public String getModel() {
        return model;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign() {
        return sign;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Each setter returns this, so calls can be chained as in of().
     */
    public SdkUserInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public SdkUserInfo setAppPkg(String appPkg) {
        this.appPkg = appPkg;
        return this;
    }

    public SdkUserInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public SdkUserInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SdkUserInfo setHeaderImgUrl(String headerImgUrl) {
        this.headerImgUrl = headerImgUrl;
        return this;
    }

    public SdkUserInfo setModel(String model) {
        this.model = model;
        return this;
    }

    public SdkUserInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public SdkUserInfo setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public SdkUserInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }
}
