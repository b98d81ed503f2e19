/*
 * Binds recommended task rows. Each row's tag container starts hidden and is shown only when the
 * task's `labelJson` parses into a non-empty list of tags, whose first entry's content becomes the
 * title text.
 */
package app.calvirix.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.ralsatia.RalsaTiaTagEntity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belnelin.common_dear.bean.TaskEntity;

import app.util.StringUtils;
import task.binding.TaskEntryBinding;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<TaskEntity, BaseDataBindingHolder<TaskEntryBinding>> {

    public RecommendAdapter() {
        super(R.layout.item_task_recommend);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseDataBindingHolder<TaskEntryBinding> holder, TaskEntity entity) {
        TaskEntryBinding binding = holder.getBinding();
        if (binding != null && entity != null) {
            // Reset to GONE before parsing so a recycled row never keeps the tag of an earlier
            // task.
            binding.containerLayout.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(entity.labelJson)) {
                try {
                    // The `TypeToken` subclass keeps the generic `List<RalsaTiaTagEntity>` type,
                    // which a plain class literal would lose to erasure.
                    List<RalsaTiaTagEntity> tagEntities = new Gson().fromJson(entity.labelJson, new TypeToken<List<RalsaTiaTagEntity>>() {
                    }.getType());
                    // Only the first tag is shown; a list of three tags still displays just the
                    // first one's content.
                    if (tagEntities != null && tagEntities.size() > 0) {
                        binding.containerLayout.setVisibility(View.VISIBLE);
                        // Concatenating with "" turns a null content into the text "null" instead
                        // of throwing.
                        binding.titleText.setText("" + tagEntities.get(0).content);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            binding.setEntity(entity);
            binding.executePendingBindings();
        }
    }
}
