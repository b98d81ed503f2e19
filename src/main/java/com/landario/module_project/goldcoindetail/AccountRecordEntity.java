/*
 * One record of the gold balance: an id, a title, the integer gold change and its creation time as
 * a string, all read through getters.
 */
package com.landario.module_project.goldcoindetail;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 金币明细: one change of the gold balance (positive gold = income).
 */
public class AccountRecordEntity extends BaseEntity {

    private int id;
    private String title;
    private int gold;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getGold() {
        return gold;
    }

    public String getCreateTime() {
        return createTime;
    }
}
