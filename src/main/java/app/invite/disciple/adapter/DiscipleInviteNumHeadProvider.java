/*
 * Renders the valid-count header for entries whose viewType is 4. It hands the entity, whose
 * validNumAll the fragment fills in, to the binding. It also sets a click listener that shows a
 * short toast explaining how the valid count is defined. Pending bindings are flushed at the end
 * of convert so the new values appear at once.
 */
package app.invite.disciple.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.util.ToastUtils;
import app.invite.disciple.binding.TotalDiscipleInviteNumHeadBinding;

public class DiscipleInviteNumHeadProvider extends BaseItemProvider<TotalDiscipleEntity> {

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_total_disciple_invite_num_head;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalDiscipleEntity item) {
        TotalDiscipleInviteNumHeadBinding binding = (TotalDiscipleInviteNumHeadBinding) helper.getBinding();
        if(binding != null){
            // A null item leaves whatever entity the binding held before.
            if(item != null){
                binding.setEntity(item);
            }

            // The toast text explains that the valid count includes only invited disciples who
            // have done tasks.
            binding.setClickListener(view -> ToastUtils.showShortToast("有效人数：指邀请的徒弟中做了任务的人（含铜牌）"));

            binding.executePendingBindings();
        }
    }

}
