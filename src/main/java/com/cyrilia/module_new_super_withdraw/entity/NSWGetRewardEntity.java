package com.cyrilia.module_new_super_withdraw.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 领取任务 answer: the message shown to the user.
 */
public class NSWGetRewardEntity extends BaseEntity {

    public String message;
}
