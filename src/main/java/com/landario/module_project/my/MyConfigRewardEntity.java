/*
 * Response of a reward claim that holds only the integer gold amount, read through getReward.
 */
package com.landario.module_project.my;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 福利任务/福利视频 reward: the gold credited.
 */
public class MyConfigRewardEntity extends BaseEntity {

    private int reward;

    public int getReward() {
        return reward;
    }
}
