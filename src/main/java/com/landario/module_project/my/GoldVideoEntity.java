package com.landario.module_project.my;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 今日金币和视频: the gold earned today and the reward videos watched today out of the daily limit.
 */
public class GoldVideoEntity extends BaseEntity {

    private int todayGold;
    private int videoCount;
    private int videoLimit;

    public int getTodayGold() {
        return todayGold;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getVideoLimit() {
        return videoLimit;
    }
}
