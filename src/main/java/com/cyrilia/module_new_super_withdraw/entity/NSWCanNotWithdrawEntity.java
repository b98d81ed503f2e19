package com.cyrilia.module_new_super_withdraw.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 不可提现: gold held back for the new-user red packet.
 */
public class NSWCanNotWithdrawEntity extends BaseEntity {

    public long gold;
}
