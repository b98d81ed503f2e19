/*
 * Task-list adapter shared by the fragment and RalsaTiaDialog. Rows with viewType 48 go to
 * TaskMyNoMoreProvider and all others to TaskMyProvider, matching the values those providers
 * report.
 */
package app.ralsatia.ui;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.belnelin.common_dear.bean.TaskEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TaskMyAdapter extends BaseProviderMultiAdapter<TaskEntity> {

    public TaskMyAdapter() {
        super();
        addItemProvider(new TaskMyProvider());
        addItemProvider(new TaskMyNoMoreProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends TaskEntity> data, int position) {
        TaskEntity taskEntity = data.get(position);
        if (taskEntity.viewType == 48) {
            return 48;
        } else {
            return 0;
        }
    }
}
