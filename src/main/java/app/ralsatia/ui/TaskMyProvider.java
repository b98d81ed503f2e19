/*
 * Binds a normal task row, type 0 in TaskMyAdapter, to item_task_my_cpl. The task goes to the
 * binding, and its logo is loaded into ivPic with Glide.
 */
package app.ralsatia.ui;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.R;
import com.belnelin.common_dear.bean.TaskEntity;

import org.jetbrains.annotations.NotNull;

import task.binding.RalsaTiaItemBindingBase;

public class TaskMyProvider extends BaseItemProvider<TaskEntity> {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_my_cpl;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder baseViewHolder, int i) {
        // Attaches the data binding that convert reads back through getBinding.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, TaskEntity taskEntity) {
        // A null task skips both setTask and the image load, so a recycled row keeps its previous
        // text and picture. Glide.with(getContext()) ties the request to the provider's context.
        RalsaTiaItemBindingBase binding = (RalsaTiaItemBindingBase) baseViewHolder.getBinding();
        if (binding == null) {
            return;
        }
        if (taskEntity != null) {
            binding.setTask(taskEntity);
            Glide.with(getContext()).load(taskEntity.logo).into(binding.ivPic);
        }
        binding.executePendingBindings();
    }
}
