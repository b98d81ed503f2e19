/*
 * Binds each task entity's ad model into a list card. The title and the rounded icon are filled
 * only when they are non-blank, and the ad container receives the model itself. Entities without
 * an ad keep whatever the layout shows by default.
 */
package app.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.landario.common_ad.R;
import com.tz.sdk.core.ad.ADModel;
import com.belnelin.common_dear.bean.TaskEntity;

import app.ui.ImageLoader;
import app.util.StringUtils;
import app.promo.ui.databinding.FaceCardBindingBase;

public class TaskListAdapter extends BaseQuickAdapter<TaskEntity, BaseDataBindingHolder<FaceCardBindingBase>> {

    public TaskListAdapter() {
        super(R.layout.item_shanhu_list);
    }

    @Override
    public void convert(
            BaseDataBindingHolder<FaceCardBindingBase> holder,
            TaskEntity item
    ) {

        // Holders are kept out of recycling, so each bound row keeps its own ad container and
        // model.
        holder.setIsRecyclable(false);

        FaceCardBindingBase binding = holder.getDataBinding();
        if (binding == null || item == null) return;
        holder.setIsRecyclable(false);

        // Tags the container with the bind time in milliseconds, and the tag is refreshed on every
        // bind.
        binding.adContainer.setTag(System.currentTimeMillis());

        ADModel coralAD = item.coralAD;
        if (coralAD != null) {

            if (StringUtils.isNotBlank(coralAD.getTitle())) {
                binding.titleText.setText(item.coralAD.getTitle());
            }

            if (StringUtils.isNotBlank(item.coralAD.getIcon())) {
                ImageLoader.loadRoundedUrl(getContext(), item.coralAD.getIcon(), binding.faceImage);
            }

            binding.adContainer.setAdModel(item.coralAD);
        }

    }
}
