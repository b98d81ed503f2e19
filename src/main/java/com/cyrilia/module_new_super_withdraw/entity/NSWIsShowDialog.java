package com.cyrilia.module_new_super_withdraw.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * Whether the super withdraw pop-up is to be shown.
 */
public class NSWIsShowDialog extends BaseEntity {

    public boolean pop;
}
