package com.landario.module_lantern.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * One user shown in the lantern carousel and the lantern they lit.
 */
public class LanternPollEntity extends BaseEntity {

    private String faceUrl;
    private String nickName;
    private String title;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTitle() {
        return title;
    }
}
