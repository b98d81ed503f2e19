/*
 * Binds each AccountRecordEntity row into the item_gold_coin data-binding layout of a paged
 * BaseQuickAdapter list, with LoadMoreModule mixed in so more records can be appended.
 */
package app.goldcoin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_project.R;
import com.landario.module_project.goldcoindetail.AccountRecordEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.binding.ItemGoldCoinBinding;

public class GoldCoinDetailAdapter extends BaseQuickAdapter<AccountRecordEntity, BaseDataBindingHolder<ItemGoldCoinBinding>> implements LoadMoreModule {
    public GoldCoinDetailAdapter() {
        super(R.layout.item_gold_coin);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemGoldCoinBinding> holder, AccountRecordEntity item) {
        ItemGoldCoinBinding binding = holder.getDataBinding();
        // Rows with a null item or binding are skipped; executePendingBindings applies the entity
        // at once, so a recycled row does not briefly show the previous record.
        if (item != null && binding != null) {
            binding.setEntity(item);
            binding.executePendingBindings();
        }
    }
}
