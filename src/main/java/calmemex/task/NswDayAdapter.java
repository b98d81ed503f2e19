/*
 * Binds each day cell of a single-layout list. It sets the day entity and the cell's adapter
 * position on the binding, then colours the top and bottom background views from the day's state.
 * All three colour cases set both views, so a recycled cell never keeps an earlier day's colours.
 */
package calmemex.task;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWDayEntity;

import app.modules.calmemex.databinding.NswDayBinding;

public class NswDayAdapter extends BaseQuickAdapter<NSWDayEntity, BaseDataBindingHolder<NswDayBinding>> {
    public NswDayAdapter() {
        super(R.layout.item_day_nsw);
    }
    @Override
    public void convert(BaseDataBindingHolder<NswDayBinding> holder, NSWDayEntity entity) {
        NswDayBinding binding = holder.getDataBinding();
        if (binding != null) {
            if (entity != null) {
                binding.setDay(entity);
                // The position is read at bind time and exposed to the layout's expressions
                // through the binding.
                binding.setPosition(holder.getAdapterPosition());
                // The checks run in order, so a today entry shows a red top over a pale bottom
                // even if its status is -1. Other days with status -1 are pale on both parts, and
                // all remaining days are red on both.
                if (entity.isToday) {  // 是否是现在的天
                    binding.bgTop.setBackgroundColor(Color.parseColor("#F64F3F"));
                    binding.bgBottom.setBackgroundColor(Color.parseColor("#FFF0EA"));
                } else if (entity.status == -1) {
                    binding.bgTop.setBackgroundColor(Color.parseColor("#FFF0EA"));
                    binding.bgBottom.setBackgroundColor(Color.parseColor("#FFF0EA"));
                } else {
                    binding.bgTop.setBackgroundColor(Color.parseColor("#F64F3F"));
                    binding.bgBottom.setBackgroundColor(Color.parseColor("#F64F3F"));
                }
            }
            // Pushes setDay and setPosition into the views at once, so recycled cells don't flash
            // stale values.
            binding.executePendingBindings();
        }
    }
}
