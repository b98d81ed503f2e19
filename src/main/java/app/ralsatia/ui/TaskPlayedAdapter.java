/*
 * Feeds the horizontal played row: viewType 46 entries render with TaskPlayedMoreProvider, and all
 * others with TaskPlayedProvider. The fragment's click handler uses the same 46 check to open the
 * full list instead of an entry's jumpData.
 */
package app.ralsatia.ui;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TaskPlayedAdapter extends BaseProviderMultiAdapter<TaskNotDoneEntity> {

    public TaskPlayedAdapter() {
        super();
        addItemProvider(new TaskPlayedProvider());
        addItemProvider(new TaskPlayedMoreProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends TaskNotDoneEntity> data, int position) {
        TaskNotDoneEntity taskNotDoneEntity = data.get(position);
        if (taskNotDoneEntity.viewType == 46) {
            return 46;
        } else {
            return 0;
        }
    }
}
