/*
 * Load-more capable recycler adapter for cash records. Each item_cash_record row gets the
 * adapter's fixed record type and its CashRecordEntity through ItemCashRecordBinding, and its
 * bindings then run at once.
 */
package app.cash.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_project.R;
import com.landario.module_project.cashrecord.CashRecordEntity;

import app.binding.ItemCashRecordBinding;

public class CashRecordAdapter extends BaseQuickAdapter<CashRecordEntity, BaseDataBindingHolder<ItemCashRecordBinding>> implements LoadMoreModule {

    /**
     * Set once in the constructor and passed unchanged to every row, so one adapter serves a
     * single record type.
     */
    public final int type;

    public CashRecordAdapter(int type) {
        super(R.layout.item_cash_record);
        this.type = type;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemCashRecordBinding> holder, CashRecordEntity recordEntity) {
        ItemCashRecordBinding binding = holder.getDataBinding();
        if (binding != null && recordEntity != null) {
            binding.setType(type);
            binding.setEntity(recordEntity);
            binding.executePendingBindings();
        }
    }
}
