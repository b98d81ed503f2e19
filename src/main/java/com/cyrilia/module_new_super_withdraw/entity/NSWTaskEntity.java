package com.cyrilia.module_new_super_withdraw.entity;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * One task of a super withdraw step: status -1 to do, 0 done (reward to take), 1 taken.
 */
public class NSWTaskEntity extends BaseEntity {

    public int modelId;
    public int taskType;
    public String title;
    public int num;
    public int doneNum;
    public float cashReward;
    public int status;
    /** Row layout chosen by the page (111: the two-step row); not sent by the server. */
    public transient int viewType;
}
