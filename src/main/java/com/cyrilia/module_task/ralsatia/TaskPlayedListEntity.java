package com.cyrilia.module_task.ralsatia;

import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;
import java.util.List;

/**
 * 待完成列表: the tasks the user started and has not finished.
 */
public class TaskPlayedListEntity extends BaseEntity {

    public List<TaskNotDoneEntity> list;
}
