/*
 * Renders each disciple row (viewType 5) from its entity and turns a tap on the row into
 * onItemClick on the registered listener. The call passes the holder's layout position at tap time
 * together with the entity. DiscipleListAdapter registers that listener in its constructor and
 * forwards clicks to the fragment, which opens the confirm dialog for the row.
 */
package app.invite.disciple.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.invite.disciple.binding.TotalDiscipleItemBinding;

public class DiscipleItemProvider extends BaseItemProvider<TotalDiscipleEntity> {


    public OnItemClickListener itemClickListener;


    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_total_disciple;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalDiscipleEntity item) {
        TotalDiscipleItemBinding binding = (TotalDiscipleItemBinding) helper.getBinding();
        if(binding != null){
            if(item != null){
                binding.setEntity(item);
            }

            // The lambda is rebuilt on every bind, so it captures the item this recycled holder
            // currently shows.
            binding.setClickListener(view -> notifyItemClick(helper, item, view));

            binding.executePendingBindings();
        }
    }

    /**
     * Reads the position when the tap happens rather than when the row was bound, so it reflects
     * any moves since binding. A listener must be set before the first tap.
     */
    private void notifyItemClick(BaseViewHolder helper, TotalDiscipleEntity item, View view) {
        itemClickListener.onItemClick(helper.getLayoutPosition(), item);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, TotalDiscipleEntity item);
    }

}
