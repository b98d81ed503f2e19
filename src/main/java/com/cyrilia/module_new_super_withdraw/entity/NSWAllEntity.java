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
    public List<NSWDayEntity> stepRecords;
    public List<NSWTaskEntity> taskRecords;
}
