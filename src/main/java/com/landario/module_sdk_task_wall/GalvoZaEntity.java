package com.landario.module_sdk_task_wall;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 任务墙: one entry of the task wall (a task SDK), opened through its jumpData.
 */
public class GalvoZaEntity extends BaseEntity {

    public int id;
    public String title;
    public String comment;
    public String logo;
}
