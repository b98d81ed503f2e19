/*
 * Renders the viewType 46 tile in the played row with item_task_played_more. In the fragment,
 * tapping this tile opens the full played list rather than a single task.
 */
package app.ralsatia.ui;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.R;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;

import org.jetbrains.annotations.NotNull;

import task.binding.TaskNotDoneBaseBinding;

public class TaskPlayedMoreProvider extends BaseItemProvider<TaskNotDoneEntity> {

    @Override
    public int getItemViewType() {
        return 46;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_played_more;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int i) {
        // Attaches the binding to the new item view so that convert can read it back; a holder
        // without one makes convert return early.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TaskNotDoneEntity taskNotDoneEntity) {
        // The cast needs the layout to produce a TaskNotDoneBaseBinding. A null entity keeps the
        // old one, and executePendingBindings applies changes right away.
        TaskNotDoneBaseBinding binding = (TaskNotDoneBaseBinding) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }
        if (taskNotDoneEntity != null) {
            binding.setEntity(taskNotDoneEntity);
        }
        binding.executePendingBindings();
    }
}
