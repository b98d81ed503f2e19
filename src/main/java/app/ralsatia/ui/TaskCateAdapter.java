/*
 * Renders category rows through two item providers chosen per row: entries with viewType 47 go to
 * TaskCateWithdrawHistoryProvider, and every other value goes to TaskCateProvider. Each value
 * getItemType returns must equal one provider's getItemViewType.
 */
package app.ralsatia.ui;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TaskCateAdapter extends BaseProviderMultiAdapter<TaskCateEntity> {

    public TaskCateAdapter() {
        super();
        addItemProvider(new TaskCateWithdrawHistoryProvider());
        addItemProvider(new TaskCateProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends TaskCateEntity> data, int position) {
        TaskCateEntity taskCateEntity = data.get(position);
        if (taskCateEntity.viewType == 47) {
            return 47;
        } else {
            return 0;
        }
    }
}
