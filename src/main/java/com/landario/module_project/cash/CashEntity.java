/*
 * Holds one withdrawal tier as shown in the cash list: its id, status code, gold and amount
 * requirements, and display texts. CashActivity reads status to pick the button label and tap
 * action, and reads id to tell entry tiles apart from real tiers.
 */
package com.landario.module_project.cash;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 提现
 *
 */
public class CashEntity extends BaseEntity {

    /**
     * CashActivity treats ids -1, -2 and -3 as navigation tiles, and ids 20 and 21 as tiers that
     * can lead to the privilege dialog after a failed withdrawal.
     */
    private int id;
    private int status;
    private int needGold;
    private float needLingqian;
    private String title;
    private String topTip;
    private String tips;




    public int getId() {
        return id;
    }

    public int getNeedGold() {
        return needGold;
    }

    public float getNeedLingqian() {
        return needLingqian;
    }

    //	1 可以提现
    //	-1： 今日已经提现
    //	-2：余额不足
    //	-3：打卡天数不足
    //	-4：珊瑚
    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }


    public String getTopTip() {
        return topTip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedGold(int needGold) {
        this.needGold = needGold;
    }

    public void setNeedLingqian(float needLingqian) {
        this.needLingqian = needLingqian;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public void setTopTip(String topTip) {
        this.topTip = topTip;
    }
}
