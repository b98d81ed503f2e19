package com.landario.module_project.my.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 新人福利 item of one day: its title, reward and status (0 未完成, 1 可领取, 2 已领取).
 */
public class NewWelfareListEntity extends BaseEntity {

    private int day;
    private String title;
    private int reward;
    private int status;

    public int getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }

    public int getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }
}
