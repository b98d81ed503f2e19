package com.belnelin.common_dear.bean;

/**
 * One CPA step detail of a task (TaskEntity.adStepDetails).
 */
public class TaskCpaDetailsEntity extends BaseEntity {
}
