/*
 * Binds category rows with viewType 47 to the item_task_cate_withdraw_history layout. It follows
 * the same bind-then-convert pattern as TaskCateProvider.
 */
package app.ralsatia.ui;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;

import org.jetbrains.annotations.NotNull;

import task.binding.WithdrawHistoryItemBinding;

public class TaskCateWithdrawHistoryProvider extends BaseItemProvider<TaskCateEntity> {

    @Override
    public int getItemViewType() {
        return 47;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_cate_withdraw_history;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int i) {
        // Binding the view here is what lets convert get a binding back from the holder.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TaskCateEntity taskCateEntity) {
        // The cast needs the layout to produce a WithdrawHistoryItemBinding. A null entity skips
        // setEntity, but pending bindings are still flushed at once.
        WithdrawHistoryItemBinding binding = (WithdrawHistoryItemBinding) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }
        if (taskCateEntity != null) {
            binding.setEntity(taskCateEntity);
        }
        binding.executePendingBindings();
    }
}
