package com.belnelin.common_dear.bean;

/**
 * 待完成任务: a task the user started and has not finished (viewType 46 is the "more" tile).
 */
public class TaskNotDoneEntity extends BaseEntity {

    public String title;
    public String logo;
    public float reward;
}
