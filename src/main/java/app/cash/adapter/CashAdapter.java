/*
 * Recycler adapter that inflates item_cash for each CashEntity and binds the entity through
 * ItemCashBinding. For the IDs -1 and -2 it also puts a fixed local image in cashImage.
 */
package app.cash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_project.R;
import com.landario.module_project.cash.CashEntity;

import app.binding.ItemCashBinding;

public class CashAdapter extends BaseQuickAdapter<CashEntity, BaseDataBindingHolder<ItemCashBinding>> {
    public CashAdapter() {
        super(R.layout.item_cash);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemCashBinding> holder, CashEntity cashEntity) {
        ItemCashBinding binding = holder.getDataBinding();
        // A holder without a data binding, or a null item, is left unbound.
        if (binding != null && cashEntity != null) {
            binding.setCash(cashEntity);
            if (cashEntity.getId() == -1) {
                binding.cashImage.setImageResource(R.mipmap.img_tixian_task);
            } else if (cashEntity.getId() == -2) {
                binding.cashImage.setImageResource(R.mipmap.img_tixian_denglong);
            }
            // Applies the new values now instead of on the next frame, so a recycled row shows
            // this item at once.
            binding.executePendingBindings();
        }
    }
}
