/*
 * Renders the list header row for entries whose viewType is 2, using item_total_disciple_head; no
 * entity data is bound. The binding is attached when the holder is created, so that convert can
 * look it up and flush it.
 */
package app.invite.disciple.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.invite.disciple.binding.TotalDiscipleHeadBindingBase;

public class DiscipleHeadProvider extends BaseItemProvider<TotalDiscipleEntity> {


    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_total_disciple_head;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        // Without this bind, helper.getBinding in convert would find no binding, and the null
        // check would skip the row.
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalDiscipleEntity item) {
        TotalDiscipleHeadBindingBase binding = (TotalDiscipleHeadBindingBase) helper.getBinding();
        if(binding != null){
            binding.executePendingBindings();
        }
    }

}
