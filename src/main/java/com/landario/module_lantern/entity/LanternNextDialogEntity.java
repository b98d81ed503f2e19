package com.landario.module_lantern.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 获取灯笼下一盏: whether the activity runs, is done, has a new lantern to light, the lantern
 * reached (1..4) and the tips for the next one.
 */
public class LanternNextDialogEntity extends BaseEntity {

    private boolean hasActivity;
    private boolean done;
    private boolean hasNew;
    private int nowLanternSort;
    private String nextLanternSubTips;

    public boolean isHasActivity() {
        return hasActivity;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public int getNowLanternSort() {
        return nowLanternSort;
    }

    public String getNextLanternSubTips() {
        return nextLanternSubTips;
    }
}
