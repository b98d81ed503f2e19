package com.belnelin.common_dear.bean;

/**
 * Item data of one task step (TaskDetailStepEntity.taskDetailStepItemEntity).
 */
public class TaskDetailStepItemEntity extends BaseEntity {
}
