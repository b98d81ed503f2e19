/*
 * Serializable holder of reward and bonus amounts, a status, step id and time, daily progress
 * counters and a creation time in milliseconds.
 */
package com.belnelin.common_dear.bean;

public class AnswerDialogEntity extends BaseEntity {
    public float newReward;
    public float reward;
    public float vipReward;
    public int status;
    public int stepId;
    public String stepTime;
    public int thisToday;
    public int todayTaskDone;
    public long expCreateTime;
    public float newAdd;
    public float vipAdd;
}
