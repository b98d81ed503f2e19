/*
 * Renders type-0 SDK config rows from item_sdk_config by data binding. onViewHolderCreated
 * attaches a binding to each new item view once, and convert later fetches that binding through
 * getBinding and sets the entity on it.
 */
package app.mytask.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.landario.module_project.R;

import app.binding.SdkConfigItemBinding;

public class SdkConfigProvider extends BaseItemProvider<MySDKEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_sdk_config;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // Binding the view here is what lets holder.getBinding in convert find a binding; convert
        // skips the row when it gets null.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder holder, MySDKEntity item) {
        // The cast assumes item_sdk_config generates SdkConfigItemBinding.
        SdkConfigItemBinding viewDataBinding = (SdkConfigItemBinding) holder.getBinding();
        if (viewDataBinding != null && item != null) {
            viewDataBinding.setSdkEntity(item);
            viewDataBinding.executePendingBindings();
        }
    }
}
