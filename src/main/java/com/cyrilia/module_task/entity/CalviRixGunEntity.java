package com.cyrilia.module_task.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 滚动公告: one line of the scrolling notice with the user's face.
 */
public class CalviRixGunEntity extends BaseEntity {

    private String userFaceUrl;
    private String comment;

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public String getComment() {
        return comment;
    }
}
