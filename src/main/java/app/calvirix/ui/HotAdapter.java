/*
 * Binds the hot-list rows with a rank label and a badge background. The displayed rank is the
 * row's adapter position plus `rankOffset`, which the fragment sets before each new list. Only the
 * unshifted first page gets distinct first and second badges.
 */
package app.calvirix.ui;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cyrilia.module_task.R;
import com.landario.common_conmon.commomn_http.entity.TabHomeDoingListEntity;

import task.binding.CalviRixHotItemBinding;

public class HotAdapter extends BaseQuickAdapter<TabHomeDoingListEntity, BaseDataBindingHolder<CalviRixHotItemBinding>> {

    //浏览排名偏移量
    public int rankOffset;

    public HotAdapter() {
        super(R.layout.item_task_hot);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseDataBindingHolder<CalviRixHotItemBinding> holder, TabHomeDoingListEntity entity) {
        CalviRixHotItemBinding binding = holder.getBinding();
        int position = holder.getAdapterPosition();
        if (binding != null && entity != null) {
            // Rank is zero-based; for example, offset 4 at position 2 gives `currentRank` 6 and
            // the label "NO.7".
            int currentRank = position + rankOffset;
            // With any nonzero offset every row gets the third badge, so the first and second
            // badges appear only at positions 0 and 1 of page 0.
            if (rankOffset == 0) {
                if (currentRank == 0) {
                    binding.rankBg.setBackgroundResource(R.mipmap.img_jiji_first);
                } else if (currentRank == 1) {
                    binding.rankBg.setBackgroundResource(R.mipmap.img_jiji_second);
                } else {
                    binding.rankBg.setBackgroundResource(R.mipmap.img_jiji_third);
                }
            } else {
                binding.rankBg.setBackgroundResource(R.mipmap.img_jiji_third);
            }
            binding.rankText.setText("NO." + (currentRank + 1));
            binding.setEntity(entity);
            binding.executePendingBindings();
        }
    }

    /**
     * Only stores the value; rows already on screen keep their labels until they are converted
     * again, for example after `setNewInstance`.
     */
    public void setRankOffset(int rankOffset) {
        this.rankOffset = rankOffset;
    }
}
