package com.cyrilia.module_nanfeng;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * Game reward answer: the message shown and the reward credited.
 */
public class GetRewardSuccessEntity extends BaseEntity {

    public String msg;
    public long reward;
}
