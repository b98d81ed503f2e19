package com.belnelin.common_dear.bean;

/**
 * A label shown on a task (TaskEntity.labels).
 */
public class TaskLableEntity extends BaseEntity {
}
