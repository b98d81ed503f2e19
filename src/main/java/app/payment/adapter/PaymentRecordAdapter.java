/*
 * Shows payment record rows from item_payment_record through data binding. Implementing
 * LoadMoreModule gives the adapter the library's load-more support, so the list can be extended
 * page by page.
 */
package app.payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_project.R;
import com.landario.module_project.payment_record.PaymentPageInfoTaskEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.binding.PaymentTaskBinding;

public class PaymentRecordAdapter extends BaseQuickAdapter<PaymentPageInfoTaskEntity, BaseDataBindingHolder<PaymentTaskBinding>> implements LoadMoreModule {

    public PaymentRecordAdapter() {
        super(R.layout.item_payment_record);
    }

    @Override
    public void convert(BaseDataBindingHolder<PaymentTaskBinding> holder, PaymentPageInfoTaskEntity item) {
        PaymentTaskBinding viewDataBinding = holder.getDataBinding();
        // A null binding or item leaves the row untouched; the page info is applied at once rather
        // than on a later frame.
        if (viewDataBinding != null && item != null) {
            viewDataBinding.setPageInfo(item);
            viewDataBinding.executePendingBindings();
        }
    }
}
