package com.landario.module_project.daka;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 打卡(签到)数据: how many days in a row the user has signed in, whether today is done,
 * and the gold of each day of the cycle.
 */
public class DaKaEntity extends BaseEntity {

    private int signDays;
    private boolean todaySign;
    private List<Integer> rewardList;

    public int getSignDays() {
        return signDays;
    }

    public boolean isTodaySign() {
        return todaySign;
    }

    public List<Integer> getRewardList() {
        return rewardList;
    }
}
