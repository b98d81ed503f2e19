package com.cyrilia.module_new_super_withdraw.entity;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 新人超级提现: the steps (days) of the activity, the current step (1-based), the tasks of the
 * current step and the time left.
 */
public class NSWAllEntity extends BaseEntity {

    public int stepNo;
    public long expireMilliSecond;
    public int expireAddHour;
    public boolean popOpenWin;
    /** 本阶段未提现的金额 (shown when leaving) */
    public float restCash;
    /** 下一阶段可提现的金额 (shown when the current step is done) */
    public float restStepReward;
    public List<NSWDayEntity> stepRecords;
    public List<NSWTaskEntity> taskRecords;
}
