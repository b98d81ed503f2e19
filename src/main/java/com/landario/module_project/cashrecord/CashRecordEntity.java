/*
 * One withdrawal record: an id, a title, the amount as a float, a status code as listed in the
 * class comment, and the creation time as a string, all read through getters.
 */
package com.landario.module_project.cashrecord;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 提现记录: one withdraw (cash-out) record of the user.
 * status: 0 审核中, 1 已到账, -1 失败.
 */
public class CashRecordEntity extends BaseEntity {

    private int id;
    private String title;
    private float money;
    private int status;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public float getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
