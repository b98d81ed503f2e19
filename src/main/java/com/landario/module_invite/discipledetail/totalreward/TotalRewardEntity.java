/*
 * One income entry for the disciple income list: the disciple's nickname and face image address,
 * the amount as a float and the creation time string, exposed only through getters.
 */
package com.landario.module_invite.discipledetail.totalreward;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 收益明细: one income the user got from a disciple.
 */
public class TotalRewardEntity extends BaseEntity {

    private String nickName;
    private String faceUrl;
    private float income;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public float getIncome() {
        return income;
    }

    public String getCreateTime() {
        return createTime;
    }
}
