/*
 * Binds HongbaoEntity items to item_hongbao rows through data binding, with the adapter library's
 * load-more support mixed in.
 */
package app.invite;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.module_invite.R;
import com.belnelin.common_dear.bean.HongbaoEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.invite.disciple.binding.HongbaoItemBinding;

/**
 * 红包列表适配器
 * 
 */
public class HongbaoAdapter extends BaseQuickAdapter<HongbaoEntity, BaseDataBindingHolder<HongbaoItemBinding>>
        implements LoadMoreModule {

    public HongbaoAdapter() {
        super(R.layout.item_hongbao);
    }

    @Override
    public void convert(BaseDataBindingHolder<HongbaoItemBinding> holder, HongbaoEntity item) {
        HongbaoItemBinding binding = holder.getDataBinding();
        // A row with no binding or no item is left unchanged.
        if (binding == null || item == null) {
            return;
        }
        binding.setItem(item);
        // Evaluates the binding now, so the row shows this item before it is drawn rather than on
        // a later frame.
        binding.executePendingBindings();
    }
}
