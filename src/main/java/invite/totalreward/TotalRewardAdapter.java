/*
 * Binds TotalRewardEntity rows through data binding in a BaseQuickAdapter list that supports
 * load-more paging through LoadMoreModule.
 */
package invite.totalreward;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardEntity;

import com.chad.library.adapter.base.module.LoadMoreModule;
import invite.databinding.TotalRewardItemBinding;

public class TotalRewardAdapter extends BaseQuickAdapter<TotalRewardEntity, BaseViewHolder> implements LoadMoreModule {

    public TotalRewardAdapter() {
        super(R.layout.item_total_reward);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalRewardEntity item) {
        // Null items and holders without a binding are skipped, and the row keeps its previous
        // content.
        if (item != null) {
            TotalRewardItemBinding binding = (TotalRewardItemBinding) helper.getBinding();
            if (binding != null) {
                binding.setEntity(item);
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches a data binding to each new item view once, so convert can fetch it through
        // getBinding instead of binding on every pass.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
