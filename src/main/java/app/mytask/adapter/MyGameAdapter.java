/*
 * Binds each earn-and-withdraw entity into an item_my_game row through data binding alone, with no
 * view code beyond setting the binding variable.
 */
package app.mytask.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.landario.module_project.R;

import app.binding.EarnAndWithdrawBinding;

public class MyGameAdapter extends BaseQuickAdapter<MyEarnAndWithdrawEntity, BaseDataBindingHolder<EarnAndWithdrawBinding>> {
    public MyGameAdapter() {
        super(R.layout.item_my_game);
    }

    @Override
    public void convert(BaseDataBindingHolder<EarnAndWithdrawBinding> holder, MyEarnAndWithdrawEntity item) {
        EarnAndWithdrawBinding viewDataBinding = holder.getDataBinding();
        // A null binding or item leaves the row untouched; executePendingBindings applies the new
        // entity at once instead of on a later frame.
        if (viewDataBinding != null && item!=null){
            viewDataBinding.setEarnAndWithdraw(item);
            viewDataBinding.executePendingBindings();
        }
    }
}
