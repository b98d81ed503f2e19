/*
 * One step of a task: ids, type and status codes, timers, text, reward amounts, and nested answer
 * and item data.
 */
package com.belnelin.common_dear.bean;

import com.belnelin.common_dear.adapter.LongTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

public class TaskDetailStepEntity extends BaseEntity {

    public int stepId;

    public int status;

    public int stepType;

    public int stepAdType;

    public int remainTime;

    public int endSecond;

    public String describle;

    public String title;

    public String stepTime;

    public boolean isMmine;

    public boolean isTypeMore;

    public TaskAnswerEntity taskAnswerEntity;

    public TaskDetailStepItemEntity taskDetailStepItemEntity;

    public String packageId;

    /**
     * Read through LongTypeAdapter, so the server may send milliseconds or a date string; blank or
     * unrecognised strings become 0.
     */
    public @JsonAdapter(LongTypeAdapter.class)
    long expCreateTime;

    public int showStatus;
    public float newAdd;
    public float vipAdd;
    public String tabName;

    public float reward;

    public float cardMoney;

    public String tips;

    public int todayTaskDone;

    public int thisToday;
    public float needNew;

}
