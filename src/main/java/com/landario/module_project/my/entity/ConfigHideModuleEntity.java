/*
 * Holds three integer flags, each with a getter and a setter. They are ints, not booleans, so
 * callers decide which numbers mean hidden. An unset field reads 0.
 */
package com.landario.module_project.my.entity;

import com.belnelin.common_dear.bean.BaseEntity;

public class ConfigHideModuleEntity extends BaseEntity {

    /**
     * No range is enforced here, so any int can be set.
     */
    private int hideTabAd;
    private int hideTabAdRecommend;
    private int hideTabSdk;

    public int getHideTabAd() {
        return hideTabAd;
    }

    public int getHideTabAdRecommend() {
        return hideTabAdRecommend;
    }

    public int getHideTabSdk() {
        return hideTabSdk;
    }

    public void setHideTabAd(int hideTabAd) {
        this.hideTabAd = hideTabAd;
    }

    public void setHideTabAdRecommend(int hideTabAdRecommend) {
        this.hideTabAdRecommend = hideTabAdRecommend;
    }

    public void setHideTabSdk(int hideTabSdk) {
        this.hideTabSdk = hideTabSdk;
    }
}
