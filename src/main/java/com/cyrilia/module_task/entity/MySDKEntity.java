package com.cyrilia.module_task.entity;

import com.belnelin.common_dear.bean.BaseEntity;
import com.tz.sdk.coral.ad.CoralAD;

/**
 * 中间位配置: one entry of the middle task module. An entry may carry a loaded Coral ad
 * (local only, never sent by the server).
 */
public class MySDKEntity extends BaseEntity {

    private int id;
    private String title;
    private String comment;
    private String logo;
    private transient CoralAD coralAD;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public String getLogo() {
        return logo;
    }

    public CoralAD getCoralAD() {
        return coralAD;
    }

    public void setCoralAD(CoralAD coralAD) {
        this.coralAD = coralAD;
    }
}
