/*
 * Abstract data-binding holder for a task row. It keeps the picture and reward views and the bound
 * TaskEntity, and leaves setTask to the subclass that turns the entity into view text.
 */
package task.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.bean.TaskEntity;

// 任务条目的数据绑定基类
public abstract class RalsaTiaItemBindingBase extends ViewDataBinding {
    // 布局中的视图引用和绑定的数据对象
    @NonNull
    public final RoundedImageView ivPic;

    @NonNull
    public final TextView tvReward;

    @Bindable
    public TaskEntity mTask;

    public RalsaTiaItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView ivPic, TextView tvReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvReward = tvReward;
    }

    /**
     * Implementations store the task and schedule a rebind; the views change only when the
     * bindings run.
     */
    public abstract void setTask(@Nullable TaskEntity task);
}
