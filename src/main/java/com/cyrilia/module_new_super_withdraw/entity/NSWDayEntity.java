package com.cyrilia.module_new_super_withdraw.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * One step (day) of the super withdraw: status -1 not reached, 0 in progress, 1 can withdraw.
 */
public class NSWDayEntity extends BaseEntity {

    public int stepNo;
    public boolean isToday;
    public int status;
    public int totalReward;
}
