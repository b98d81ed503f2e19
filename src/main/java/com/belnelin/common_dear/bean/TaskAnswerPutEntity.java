package com.belnelin.common_dear.bean;

/**
 * Answer fields of a task step that are sent back to the server; TaskAnswerEntity adds the question itself.
 */
public class TaskAnswerPutEntity extends BaseEntity {
}
