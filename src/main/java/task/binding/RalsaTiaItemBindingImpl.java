/*
 * Concrete binding for the task row. It maps the inflated views into fields and tracks dirty bits,
 * then writes the title, a "剩N天" remaining-days text and a two-decimal reward ending in "元".
 * setTask sets bit 0x1 and invalidateAll sets 0x2, and both request a rebind. executeBindings
 * reads and clears the flags under the lock, then rebuilds all three strings when either bit is
 * set. setVariable sends the id TaskStatusFlags.STATUS_LOADING to setTask.
 */
package task.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_task.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.StringUtils;
import app.task.tab.TaskStatusFlags;

public class RalsaTiaItemBindingImpl extends RalsaTiaItemBindingBase {
    // DataBinding的包含布局信息和带id视图的映射
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only iv_pic is registered by id, at slot 4. The other views are found through the binding
     * tags that the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // 数据绑定的脏标记
    public long mDirtyFlags = -1L;

    @NonNull
    public final com.belnelin.common_dear.widget.NoDoubleClickLinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvRemainDay;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 4);
    }

    public RalsaTiaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 root layout, 1 title, 2 reward, 3 remaining days, 4
        // picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RalsaTiaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (com.belnelin.common_dear.widget.NoDoubleClickLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvRemainDay = (TextView) bindings[3];
        this.tvRemainDay.setTag(null);
        this.tvReward.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the initial -1L, so the first executeBindings fills the
        // texts even before any task is set.
        invalidateAll();
    }

    // 设置任务数据并请求重新绑定
    @Override
    public void setTask(@Nullable com.belnelin.common_dear.bean.TaskEntity Task) {
        this.mTask = Task;
        synchronized(this) {
            // This update and the read-and-clear in executeBindings share the same lock, so no
            // dirty bit is lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies on the same id that setVariable sends to setTask.
        notifyPropertyChanged(TaskStatusFlags.STATUS_LOADING);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before computing, so a setTask that arrives during binding sets a
            // fresh bit for another pass.
            mDirtyFlags = 0;
        }

        com.belnelin.common_dear.bean.TaskEntity task = mTask;

        java.lang.String taskRemainDayCpyStringIntTaskRemainDay = null;
        java.lang.String taskTitle = null;
        int taskRemainDay = 0;
        java.lang.String taskRemainDayStringJavaLangStringTaskRemainDay = null;
        java.lang.String taskRewardStringTaskRewardFormatFloat = null;
        float taskTotalReward = 0.0f;

        // The mask 0x3 covers both the task bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null task the title stays null and the numbers stay 0. The row then shows
            // "剩0天" and formatFloat(0, 2) followed by 元; with remainDay 7 it shows "剩7天".
            if (task != null) {
                taskTitle = task.title;
                taskRemainDay = task.remainDay;
                taskTotalReward = task.totalReward;
            }
            taskRemainDayCpyStringIntTaskRemainDay = "剩" + taskRemainDay;
            taskRewardStringTaskRewardFormatFloat = StringUtils.formatFloat(taskTotalReward, 2);
            taskRemainDayStringJavaLangStringTaskRemainDay = taskRemainDayCpyStringIntTaskRemainDay + "天";
            taskRewardStringTaskRewardFormatFloat = taskRewardStringTaskRewardFormatFloat + "元";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // 标题、剩余天数和奖励金额
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, taskTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainDay, taskRemainDayStringJavaLangStringTaskRemainDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, taskRewardStringTaskRewardFormatFloat);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means setTask or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the flag. Either bit alone still triggers a full
            // recompute through the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not handled here.
        if (TaskStatusFlags.STATUS_LOADING == variableId) {
            setTask((com.belnelin.common_dear.bean.TaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        switch (localFieldId) {
            default: return false;
        }
    }
}
