/*
 * Renders the empty-state row (viewType 3), which the fragment inserts when there are no disciples
 * and no search is active. Tapping the bound click target finishes the hosting activity. No entity
 * data is used.
 */
package app.invite.disciple.adapter;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.invite.disciple.binding.TotalDiscipleNoDataBinding;

public class DiscipleNoDataProvider extends BaseItemProvider<TotalDiscipleEntity> {


    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_total_disciple_no_data;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder helper, TotalDiscipleEntity item) {
        TotalDiscipleNoDataBinding binding = (TotalDiscipleNoDataBinding) helper.getBinding();
        if(binding != null){

            // The listener is set on every bind, but it does not depend on the item.
            binding.setClickListener(view -> closeHost(view));

            binding.executePendingBindings();
        }
    }

    /**
     * getContext returns the adapter's context, which this cast requires to be an Activity.
     * Finishing it closes the whole screen, not only this fragment.
     */
    private void closeHost(View view) {
        ((Activity)getContext()).finish();
    }


}
