package com.landario.module_project.my.entity;

import com.belnelin.common_dear.bean.BaseEntity;
import java.util.List;

/**
 * 新人福利: the welfare items, the day the user is on (num, from 1) and when the welfare ends.
 */
public class NewWelfareEntity extends BaseEntity {

    private int num;
    private long endDateMillisecond;
    private List<NewWelfareListEntity> showWelfareList;

    public int getNum() {
        return num;
    }

    public long getEndDateMillisecond() {
        return endDateMillisecond;
    }

    public List<NewWelfareListEntity> getShowWelfareList() {
        return showWelfareList;
    }
}
