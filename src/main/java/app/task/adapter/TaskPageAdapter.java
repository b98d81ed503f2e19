/*
 * Binds task entities that carry ad models into paged cards that support load-more, and forwards
 * taps on the action button to a listener. convert fills the title, the rounded logo and the ad
 * container from the entity's ad model when one is present, then wires the button. onItemClick
 * passes the entity, together with the holder's current adapter position, to the listener, which
 * may be null.
 */
package app.task.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.common_ad.R;
import com.tz.sdk.core.ad.ADModel;
import com.belnelin.common_dear.bean.TaskEntity;

import app.common.core.callback.TaskClickListener;
import app.ui.ImageLoader;
import app.util.StringUtils;
import app.promo.ui.databinding.AdCardBindingBase;

public class TaskPageAdapter extends BaseQuickAdapter<TaskEntity, BaseDataBindingHolder<AdCardBindingBase>> implements LoadMoreModule {

    /**
     * Optional receiver of action-button taps; when it is null, taps do nothing.
     */
    public final TaskClickListener listener;

    public TaskPageAdapter(TaskClickListener listener) {
        super(R.layout.item_shanhu_list_page);
        this.listener = listener;
    }

    @Override
    public void convert(
            BaseDataBindingHolder<AdCardBindingBase> holder,
            TaskEntity item
    ) {

        holder.setIsRecyclable(false);

        AdCardBindingBase binding = holder.getDataBinding();
        if (binding == null || item == null) return;

        binding.adContainer.setTag(System.currentTimeMillis());

        ADModel coralAD = item.coralAD;
        if (coralAD != null) {

            if (StringUtils.isNotBlank(coralAD.getTitle())) {
                binding.titleText.setText(item.coralAD.getTitle());
            }

            if (StringUtils.isNotBlank(item.coralAD.getIcon())) {
                ImageLoader.loadRoundedUrl(getContext(), item.coralAD.getIcon(), binding.logoImage);
            }

            binding.adContainer.setAdModel(item.coralAD);
        }

        // The lambda captures this row's item and holder, so the position is read at click time
        // rather than at bind time.
        binding.actionButton.setOnClickListener(v -> onItemClick(item, holder, v));

    }

    private void onItemClick(TaskEntity item, BaseDataBindingHolder<AdCardBindingBase> holder, View v) {

        if (listener != null) {

            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row was removed
            // before the tap.
            listener.onItemClick(item, holder.getAdapterPosition());
        }

    }
}
