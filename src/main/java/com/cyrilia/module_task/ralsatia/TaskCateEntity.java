package com.cyrilia.module_task.ralsatia;

import com.belnelin.common_dear.bean.BaseEntity;

/**
 * 任务分类: a category of tasks (typeId 0 and -1 are navigation entries).
 */
public class TaskCateEntity extends BaseEntity {

    public int typeId;
    public String typeName;
}
