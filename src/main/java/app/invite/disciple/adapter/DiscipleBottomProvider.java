/*
 * Renders the footer row for entries whose viewType is 1, using item_total_disciple_bottom;
 * nothing is read from the entity. A binding is attached to each new row view when its holder is
 * created, so that convert can fetch it and flush pending bindings.
 */
package app.invite.disciple.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.invite.disciple.binding.TotalDiscipleBottomBindingBase;

public class DiscipleBottomProvider extends BaseItemProvider<TotalDiscipleEntity> {


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_total_disciple_bottom;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalDiscipleEntity item) {
        TotalDiscipleBottomBindingBase binding = (TotalDiscipleBottomBindingBase) helper.getBinding();
        if(binding != null){
            // Runs the binding now rather than on the next frame, so a recycled row is up to date
            // before it is drawn.
            binding.executePendingBindings();
        }
    }

}
