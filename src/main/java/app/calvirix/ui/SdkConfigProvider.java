/*
 * Draws the type-0 rows of `CalviRixMultiAdapter` with a data-bound layout. `onViewHolderCreated`
 * binds each inflated view once, and `convert` later fetches that binding through the holder to
 * load the logo and set the entity.
 */
package app.calvirix.ui;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.entity.MySDKEntity;

import app.ui.ImageLoader;
import app.util.Logger;
import app.util.StringUtils;
import task.binding.MySdkBinding;

/**
 * SDK配置
 */
public class SdkConfigProvider extends BaseItemProvider<MySDKEntity> {

    @Override
    public int getItemViewType() {
        // Type 0 is also the default from CalviRixMultiAdapter, so every entity whose viewType is
        // not 106 is drawn here.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_task_sdk_config;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {
        // The result is discarded on purpose. `DataBindingUtil.bind` attaches the binding to the
        // view, which is what lets `getBinding` in `convert` find it.
        MySdkBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MySDKEntity item) {
        // If the view was never bound, this is null and the row is left untouched.
        MySdkBinding binding = (MySdkBinding) baseViewHolder.getBinding();
        if (binding != null && item != null) {
            if (StringUtils.isNotBlank(item.getLogo())) {
                // As in `GameConfigAdapter`, only a lowercase `.gif` suffix uses the GIF loader.
                if (item.getLogo().endsWith(".gif")) {
                    Logger.debug("打印图片地址===", item.getLogo());
                    ImageLoader.loadGifUrl(binding.imageView.getContext(), item.getLogo(), binding.imageView);

                } else {
                    ImageLoader.loadUrl(getContext(), item.getLogo(), binding.imageView);
                }
            }

            // Set after the image load so the layout's own bindings see the same item;
            // `executePendingBindings` then applies them at once.
            binding.setSdkEntity(item);
            binding.executePendingBindings();
        }
    }
}
