/*
 * Binds each TaskEntity to a data-bound list row and turns the entity's labelJson into a row of
 * coloured tag views. convert hands the task to the generated binding, then parses labelJson with
 * Gson and inflates one tag view per entry, each with a rounded background in that entry's colour.
 * The tag container is hidden when labelJson is blank, parses to an empty list, or throws while
 * parsing.
 */
package app.ralsatia.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.ralsatia.RalsaTiaTagEntity;
import com.google.gson.Gson;
import com.belnelin.common_dear.bean.TaskEntity;

import app.util.StringUtils;
import task.binding.RalsaTiaItemBinding;

import java.util.List;

// CPL任务列表的Adapter，按labelJson生成标签
public class RalsaTiaAdapter extends BaseQuickAdapter<TaskEntity, BaseDataBindingHolder<RalsaTiaItemBinding>> {

    /**
     * The base adapter inflates this row layout for every item and wraps it in a data-binding
     * holder.
     */
    public RalsaTiaAdapter() {
        super(R.layout.item_task_cpl);
    }

    @Override
    public void convert(BaseDataBindingHolder<RalsaTiaItemBinding> bindingHolder, TaskEntity item) {
        // When this is null the row is left untouched.
        RalsaTiaItemBinding binding = bindingHolder.getDataBinding();
        if (binding != null) {
            if (item != null) {
                binding.setTask(item);

                // Tags are only built when labelJson holds non-whitespace text.
                if (StringUtils.isNotBlank(item.labelJson)) {
                    binding.tagLayout.setVisibility(View.VISIBLE);
                    try {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // RalsaTiaTagEntity objects rather than maps.
                        List<RalsaTiaTagEntity> tagListBean = new Gson().fromJson(item.labelJson, new com.google.gson.reflect.TypeToken<List<RalsaTiaTagEntity>>() {
                        }.getType());
                        if (tagListBean != null && tagListBean.size() > 0) {
                            // Rows are recycled, so tag views from the previous item must be
                            // cleared first or they would pile up.
                            binding.tagLayout.removeAllViews();
                            // Each tag view is inflated without a parent, so its XML layout_
                            // attributes are dropped and addView applies the container's defaults.
                            for (int i = 0; i < tagListBean.size(); i++) {
                                // 导入布局
                                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_task_cpl_tag, null);
                                TextView tvTag = inflate.findViewById(R.id.tv_tag);
                                GradientDrawable drawable = new GradientDrawable();
                                // The radius is in pixels, not dp.
                                drawable.setCornerRadius(5);
                                // A malformed or absent colour string throws here, and the catch
                                // below then hides the whole tag row.
                                drawable.setColor(Color.parseColor(tagListBean.get(i).color));
                                tvTag.setBackground(drawable);
                                tvTag.setText(tagListBean.get(i).content);
                                binding.tagLayout.addView(inflate);
                            }
                        } else {
                            binding.tagLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Tag views added before the failure stay inside the now-hidden container.
                        binding.tagLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.tagLayout.setVisibility(View.GONE);
                }
            }
            // Runs the pending bindings now, so a recycled row shows this item's text right away
            // instead of on the next frame.
            binding.executePendingBindings();
        }
    }
}
