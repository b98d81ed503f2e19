/*
 * Renders type-106 ad rows from item_my_shanhu, taking their content from the entity's getCoralAD
 * object. The binding is attached once per holder in onViewHolderCreated and reused in convert,
 * which fills the title, the icon and the ad model of adView.
 */
package app.mytask.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.landario.module_project.R;

import app.binding.ShanhuItemBinding;
import app.ui.ImageLoader;
import app.util.StringUtils;

public class ShanhuAdProvider extends BaseItemProvider<MySDKEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_my_shanhu;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public int getItemViewType() {
        return 106;
    }

    @Override
    public void convert(BaseViewHolder holder, MySDKEntity item) {
        ShanhuItemBinding viewDataBinding = (ShanhuItemBinding) holder.getBinding();
        if (viewDataBinding != null && item != null) {
            // Marks the holder non-recyclable, so this ad view is not reused for another row.
            holder.setIsRecyclable(false);
            // Writes the bind time in milliseconds as the adView tag each time the row is bound.
            viewDataBinding.adView.setTag(System.currentTimeMillis());
            // With no getCoralAD object, only the tag is written.
            if (item.getCoralAD() != null) {
                // Title and icon are replaced only when non-blank, so blank values keep what the
                // view already shows; the ad model is set in either case.
                if (StringUtils.isNotBlank(item.getCoralAD().getTitle()))
                    viewDataBinding.titleView.setText(item.getCoralAD().getTitle());
                if (StringUtils.isNotBlank(item.getCoralAD().getIcon()))
                    ImageLoader.loadRoundedUrl(getContext(), item.getCoralAD().getIcon(), viewDataBinding.iconView);
                viewDataBinding.adView.setAdModel(item.getCoralAD());
            }
        }
    }
}
