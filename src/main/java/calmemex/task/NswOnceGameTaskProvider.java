/*
 * Renders two-button task rows of view type 6. NswTaskAdapter routes every item whose viewType is
 * 111 here, whatever its taskType. convert shades the row by position, sets the task on the
 * binding and then picks one of three states for both buttons and the row's clickability. The
 * middle state depends on a flag read from ConfigPrefs, a setting shared by every row of this type
 * rather than stored per task.
 */
package calmemex.task;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;

import app.util.ConfigPrefs;
import app.modules.calmemex.databinding.NswTaskOnceBinding;

public class NswOnceGameTaskProvider extends BaseItemProvider<NSWTaskEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_task_once_youxi_nsw;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {
        // Unused locally. The call attaches the binding to the row view so convert can fetch it
        // via getBinding.
        NswTaskOnceBinding binding = DataBindingUtil.bind(helper.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, NSWTaskEntity nsw_task_entity) {
        NswTaskOnceBinding binding = (NswTaskOnceBinding) baseViewHolder.getBinding();
        if (binding != null) {
            // Even adapter positions get the white rounded background. Odd ones are cleared to
            // none, which also undoes a background left on a recycled row.
            if (baseViewHolder.getAdapterPosition() % 2 == 0) {
                binding.flBg.setBackgroundResource(R.drawable.shape_ffffff_r6);
            } else {
                binding.flBg.setBackground(null);
            }
            if (nsw_task_entity != null) {
                binding.setTask(nsw_task_entity);
                // Status 1 wins over the prefs flag. A finished task shows both buttons outlined
                // whatever the flag holds.
                if (nsw_task_entity.status == 1) {
                    binding.tvBtnFirst.setText("已完成");
                    binding.tvBtnFirst.setBackgroundResource(R.drawable.shape_stroke_w1_f1493c_r16);
                    binding.tvBtnFirst.setTextColor(Color.parseColor("#F1493C"));

                    binding.tvBtnSecond.setText("已提现");
                    binding.tvBtnSecond.setBackgroundResource(R.drawable.shape_stroke_w1_f1493c_r16);
                    binding.tvBtnSecond.setTextColor(Color.parseColor("#F1493C"));

                    binding.llContent.setClickable(true);
                } else if (ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_new_super_withdraw_task_go", false)) {
                    binding.tvBtnFirst.setText("已完成");   // 第一按钮
                    binding.tvBtnFirst.setBackgroundResource(R.drawable.shape_stroke_w1_f1493c_r16);
                    binding.tvBtnFirst.setTextColor(Color.parseColor("#F1493C"));

                    binding.tvBtnSecond.setText("去完成");
                    binding.tvBtnSecond.setBackgroundResource(R.drawable.shape_gradient_ef4033_fe7d4_r16);
                    binding.tvBtnSecond.setTextColor(Color.parseColor("#FFFFFF"));

                    // This branch makes tvBtnSecond and llContent clickable again, and the status 1
                    // branch makes llContent clickable again.
                    binding.tvBtnSecond.setClickable(true);
                    binding.llContent.setClickable(true);
                } else {
                    binding.tvBtnFirst.setText("去完成");   // 第一按钮
                    binding.tvBtnFirst.setBackgroundResource(R.drawable.shape_gradient_ef4033_fe7d4_r16);
                    binding.tvBtnFirst.setTextColor(Color.parseColor("#FFFFFF"));

                    binding.tvBtnSecond.setText("去完成");
                    // The second button uses a different gradient drawable from the first here,
                    // which sets it apart from the active second button shown when the flag is
                    // true.
                    binding.tvBtnSecond.setBackgroundResource(R.drawable.shape_gradient_50ef4033_50fe7d74_r16);
                    binding.tvBtnSecond.setTextColor(Color.parseColor("#FFFFFF"));

                    // Rows are recycled, so the false set here persists into a later bind. That is
                    // why the other branches must set clickability back explicitly.
                    binding.tvBtnSecond.setClickable(false);
                    binding.llContent.setClickable(false);
                }
            }
            // Applies setTask immediately, so a reused row doesn't show the previous task's bound
            // values.
            binding.executePendingBindings();
        }
    }
}
