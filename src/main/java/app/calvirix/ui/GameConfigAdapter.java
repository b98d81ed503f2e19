/*
 * Binds withdraw configuration entries into data-bound rows. Each row loads its logo as an
 * animated GIF or a static image depending on the URL suffix. Rows at or after a position given at
 * construction show a mask overlay.
 */
package app.calvirix.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cyrilia.module_task.R;
import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;

import app.ui.ImageLoader;
import app.util.StringUtils;
import task.binding.CalviRixConfigItemBinding;

public class GameConfigAdapter extends BaseQuickAdapter<MyEarnAndWithdrawEntity, BaseDataBindingHolder<CalviRixConfigItemBinding>> {

    /**
     * The fragment passes 3, so adapter positions 0 to 2 show no mask and position 3 onward is
     * masked.
     */
    public int visibleFromPosition;

    public GameConfigAdapter(int visibleFromPosition) {
        super(R.layout.item_task_game_config);
        this.visibleFromPosition = visibleFromPosition;
    }

    @Override
    public void convert(BaseDataBindingHolder<CalviRixConfigItemBinding> holder, MyEarnAndWithdrawEntity entity) {
        CalviRixConfigItemBinding binding = holder.getBinding();
        int position = holder.getAdapterPosition();
        if (binding != null && entity != null) {
            // The mask is set on every bind, both ways, so a recycled view never keeps another
            // row's mask state.
            if (position >= visibleFromPosition) {
                binding.maskView.setVisibility(View.VISIBLE);
            } else {
                binding.maskView.setVisibility(View.GONE);
            }
            if (StringUtils.isNotBlank(entity.getLogo())) {
                // `endsWith` is case-sensitive: only a lowercase `.gif` suffix takes the GIF
                // loader, and `.GIF` goes through `loadUrl`.
                if (entity.getLogo().endsWith(".gif")) {
                    ImageLoader.loadGifUrl(getContext(), entity.getLogo(), binding.logoImage);
                } else {
                    ImageLoader.loadUrl(getContext(), entity.getLogo(), binding.logoImage);
                }
            }
            // `executePendingBindings` applies the entity immediately instead of on the next
            // frame, so a recycled row does not briefly show old data.
            binding.setEntity(entity);
            binding.executePendingBindings();
        }
    }
}
