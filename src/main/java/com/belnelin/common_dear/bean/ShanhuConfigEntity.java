package com.belnelin.common_dear.bean;

/**
 * The server's shanhuConfig value: how many Coral ads the task list page shows.
 */
public class ShanhuConfigEntity extends BaseEntity {
    public int showListCount;
}
