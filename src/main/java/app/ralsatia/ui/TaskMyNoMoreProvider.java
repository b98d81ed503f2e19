/*
 * Renders the viewType 48 row in TaskMyAdapter from the fixed item_task_my_cpl_no_more layout.
 */
package app.ralsatia.ui;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.R;
import com.belnelin.common_dear.bean.TaskEntity;

import org.jetbrains.annotations.NotNull;

import task.binding.TaskMyNoMoreBinding;

public class TaskMyNoMoreProvider extends BaseItemProvider<TaskEntity> {

    @Override
    public int getItemViewType() {
        return 48;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_my_cpl_no_more;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int i) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    /**
     * Nothing from the entity is bound, so the row looks the same for any TaskEntity; flushing
     * bindings only applies what the layout itself holds.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TaskEntity taskEntity) {
        TaskMyNoMoreBinding binding = (TaskMyNoMoreBinding) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }

        binding.executePendingBindings();
    }
}
