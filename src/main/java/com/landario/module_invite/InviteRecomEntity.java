/*
 * Read-only holder: three private fields, each with a getter and none with a setter; the two
 * incomes are floats, the invite count an int.
 */
package com.landario.module_invite;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 邀请汇总: disciples invited and the income they brought.
 */
public class InviteRecomEntity extends BaseEntity {

    private int recomNum;
    private float totalIncome;
    private float todayIncome;

    public int getRecomNum() {
        return recomNum;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public float getTodayIncome() {
        return todayIncome;
    }
}
