package com.landario.module_project.daka;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 签到成功: the gold credited by today's sign-in and the days signed in a row.
 */
public class DakaSuccessEntity extends BaseEntity {

    private int money;
    private int signDays;

    public int getMoney() {
        return money;
    }

    public int getSignDays() {
        return signDays;
    }
}
