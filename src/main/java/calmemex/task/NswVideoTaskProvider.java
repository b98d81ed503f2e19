/*
 * Renders task list rows of view type 1, which NswTaskAdapter picks for items whose taskType is 1.
 * onViewHolderCreated attaches an NswTaskItemBinding to each new row view, and convert fetches it
 * from the holder. convert then shades the row by position, sets the task on the binding and
 * styles the action button from the task's status. Colours are parsed from hex strings, not taken
 * from resources. A missing binding leaves the row as it was.
 */
package calmemex.task;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;

import app.common.base.listener.AnimationHelper;
import app.databinding.withdraw.NswTaskItemBinding;

public class NswVideoTaskProvider extends BaseItemProvider<NSWTaskEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_task_video_nsw;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        // The local goes unused. The call's effect is to attach the binding to itemView so
        // getBinding works in convert.
        NswTaskItemBinding binding = DataBindingUtil.bind(helper.itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder baseViewHolder, NSWTaskEntity nsw_task_entity) {
        NswTaskItemBinding binding = (NswTaskItemBinding) baseViewHolder.getBinding();
        if (binding != null) {
            // Only even positions get the white rounded background here. Odd positions have
            // none, as the layout gives.
            if (baseViewHolder.getAdapterPosition() % 2 == 0) {
                binding.flBg.setBackgroundResource(R.drawable.shape_ffffff_r6);
            } else {
                binding.flBg.setBackground(null);
            }
            if (nsw_task_entity != null) {
                binding.setTask(nsw_task_entity);
                // Status 1 gets the outlined red label, 0 gets the gradient label and starts the
                // animation, and anything else gets the gradient label with no animation.
                if (nsw_task_entity.status == 1) {
                    binding.tvBtn.setText("已提现");
                    binding.tvBtn.setBackgroundResource(R.drawable.shape_stroke_w1_f1493c_r16);
                    binding.tvBtn.setTextColor(Color.parseColor("#F1493C"));
                } else if (nsw_task_entity.status == 0) {
                    // The animation restarts on every bind of a status-0 row, including recycled
                    // ones.
                    AnimationHelper.getInstance().playAnimation(binding.tvBtn.getContext(), binding.tvBtn);
                    binding.tvBtn.setText("立即提现");
                    binding.tvBtn.setBackgroundResource(R.drawable.shape_gradient_ef4033_fe7d4_r16);
                    binding.tvBtn.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    binding.tvBtn.setText("去完成");
                    binding.tvBtn.setBackgroundResource(R.drawable.shape_gradient_ef4033_fe7d4_r16);
                    binding.tvBtn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
            // Applies setTask to the views at once, so recycled rows show no stale values.
            binding.executePendingBindings();
        }
    }
}
