/*
 * Renders one search-task row from an NSWTaskEntity: a done/total progress text, a count text, a
 * status icon, and the visibility of the content container, progress text and cash badge. setTask
 * stores the entity and sets dirty bit 0x2, and invalidateAll sets 0x4. When either bit is set,
 * executeBindings derives every view value from the task's doneNum, num, status, cashReward and
 * taskType. Bits from 0x8 upward are set and read only inside executeBindings to choose between
 * branches, and setPosition keeps nothing.
 */
package app.databinding.withdraw;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;
import com.landario.common_conmon.DataBindingManager;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

import app.module.withdraw.BR;

/**
 * 搜索任务项 DataBinding 实现类
 * <p>
 * 显示任务的完成进度、状态图标和角标
 * </p>
 */
public class NswTaskCompletedBindingImpl extends NswTaskCompletedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the background frame (slot 6) and the action text (slot 7) are mapped by ID. Slots 1 to
     * 5 are the bound views and slot 0 is rootLayout, which makes eight slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // fl_bg 帧布局：背景容器
        sViewsWithIds.put(R.id.fl_bg, 6);
        // tv_btn 文本按钮：操作按钮
        sViewsWithIds.put(R.id.tv_btn, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final TextView tvSearchCount;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ImageView ivCashBadge;

    // 脏标志位：-1 表示首次绑定需要全量刷新
    public long mDirtyFlags = -1L;

    public NswTaskCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public NswTaskCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (NoDoubleClickLinearLayout) bindings[5],
                (NoDoubleClickTextView) bindings[7]);
        llContent.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        ivStatusIcon = (ImageView) bindings[1];
        ivStatusIcon.setTag(null);
        tvSearchCount = (TextView) bindings[2];
        tvSearchCount.setTag(null);
        tvProgress = (TextView) bindings[3];
        tvProgress.setTag(null);
        ivCashBadge = (ImageView) bindings[4];
        ivCashBadge.setTag(null);
        setRootTag(root);
        // Overwrites the -1 initializer with bit 0x4, so the first bind fills every view even with
        // no task, treating it as all zeros.
        invalidateAll();
    }

    // ==================== Getter/Setter & DataBinding ====================

    @Override
    public void setTask(@Nullable NSWTaskEntity Task) {
        // The entity is read again only inside executeBindings. If a newer setTask arrives before
        // the rebind runs, only that newer entity is rendered.
        this.task = Task;
        synchronized(this) {
            // 标记任务数据已更新
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    public void setPosition(int position) {
    }

    /**
     * 判断是否有待处理的绑定更新
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 强制重新执行绑定
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 设置变量值
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // Unboxing the Integer means a null position throws NullPointerException; setPosition
            // then discards the value.
            setPosition((Integer) variable);
        }
        else if (BR.task == variableId) {
            setTask((NSWTaskEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ==================== 核心渲染逻辑 ====================

    /**
     * 执行 UI 数据绑定：根据任务数据设置进度文本、状态图标和各视图的可见性
     * <p>
     * <ul>
     *   <li>taskType == 5 时显示内容容器并使用 img_new_05 图标，否则隐藏容器并使用 img_new_03 图标</li>
     *   <li>状态为 0 或 1 时隐藏进度文本</li>
     *   <li>有现金奖励时隐藏角标</li>
     * </ul>
     * </p>
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NSWTaskEntity task = this.task;
        // 状态判断相关变量
        boolean complete = false;
        boolean hideProgress = false;
        boolean hasEarnings = false;
        boolean showCompleteLabel = false;
        // UI 属性相关变量
        int badgeVisibility = 0;
        String progressText = null;
        int taskStatus = 0;
        int iconDrawableRes = 0;
        int specialDrawableRes = 0;
        int progressVisibility = 0;
        int containerVisibility = 0;
        String searchCountText = null;

        // True after setTask or invalidateAll. A null task leaves every field at 0: status 0 hides
        // the progress, the texts read 0/0 and 完成0次搜索, the badge shows because 0 is not above 0,
        // and the container is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            int taskDoneNum = 0;
            int taskNum = 0;
            float taskCashReward = 0.0f;
            int taskType = 0;
            if (task != null) {
                taskDoneNum = task.doneNum;
                taskStatus = task.status;
                taskNum = task.num;
                taskCashReward = task.cashReward;
                taskType = task.taskType;
            }
            String taskDoneNumText = taskDoneNum + "/";
            complete = (taskStatus == 0);
            // 构建状态文本
            String buttonText = ("完成" + taskNum);
            hasEarnings = (taskCashReward > 0);
            showCompleteLabel = (taskType == 5);
            // These checks repeat the enclosing mask test, so they always pass here. They record
            // each decision as a bit: 0x400 for status 0, otherwise 0x200; 0x10 for a positive
            // reward, otherwise 0x8; and 0x40 with 0x1000 for task type 5, otherwise 0x20 with
            // 0x800.
            if ((dirtyFlags & 0x6L) != 0) {
                if(complete) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasEarnings) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(showCompleteLabel) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            progressText = taskDoneNumText + taskNum;
            searchCountText = buttonText + "次搜索";
            // Only a cashReward strictly above zero hides the badge, and only task type 5 shows
            // the content container.
            badgeVisibility = hasEarnings ? View.GONE : View.VISIBLE;
            containerVisibility = showCompleteLabel ? View.VISIBLE : View.GONE;
        }
        // UI 渲染条件判断
        hideProgress = (dirtyFlags & 0x200L) != 0 && taskStatus == 1;

        // At this point hideProgress is true only for status 1, because bit 0x200 is set only for
        // a nonzero status; status 0 is added in the block below. Bit 0x800 means the type is not
        // 5 and selects img_new_03.
        if ((dirtyFlags & 0x800L) != 0) {
            // 普通样式
            iconDrawableRes = R.mipmap.img_new_03;
        }
        // Bit 0x1000 means task type 5; its icon replaces the plain one in the next block.
        if ((dirtyFlags & 0x1000L) != 0) {
            // taskType == 5 的样式
            specialDrawableRes = R.mipmap.img_new_05;
        }
        // Combines the rules: the progress text is hidden for status 0 or 1 and shown for any
        // other status. Example: doneNum 3, num 10, status 2, cashReward 0 and taskType 5 give a
        // visible 3/10, 完成10次搜索, img_new_05, a visible badge and a visible container.
        if((dirtyFlags & 0x6L) != 0) {
            if (complete) {
                hideProgress = true;
            }
            if (showCompleteLabel) {
                iconDrawableRes = specialDrawableRes;
            }
            if (hideProgress) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            progressVisibility = hideProgress ? View.GONE : View.VISIBLE;
        }
        else {
            progressVisibility = 0;
            iconDrawableRes = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All six view writes happen together whenever a task change or a full refresh is
            // pending. DataBindingManager.setSrc receives the mipmap ID chosen above.
            llContent.setVisibility(containerVisibility);
            DataBindingManager.setSrc(ivStatusIcon, iconDrawableRes);
            TextViewBindingAdapter.setText(tvSearchCount, searchCountText);
            TextViewBindingAdapter.setText(tvProgress, progressText);
            tvProgress.setVisibility(progressVisibility);
            ivCashBadge.setVisibility(badgeVisibility);
        }
    }
}
