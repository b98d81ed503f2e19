package com.cyrilia.module_task.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 兑现总金额: money the user has cashed in total and today.
 */
public class CalviRixUserMoneyEntity extends BaseEntity {

    private float allSum;
    private float todaySum;

    public float getAllSum() {
        return allSum;
    }

    public float getTodaySum() {
        return todaySum;
    }
}
