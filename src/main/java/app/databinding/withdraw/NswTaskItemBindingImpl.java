/*
 * Renders one video-watching task row from an NSWTaskEntity: a done/total progress text, a 观看N个视频
 * title, a status icon, and the visibility of the content container, progress text and cash badge.
 * setTask stores the entity, raises dirty bit 0x2 and requests a rebind, while invalidateAll
 * raises 0x4. executeBindings reads and clears the flags under the lock and, when either bit is
 * set, derives all six view values from the task in one pass. Bits 0x8 and above only steer
 * branches inside that pass.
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
 * 新超级提现任务项 DataBinding 实现类
 * <p>
 * 负责任务数据的绑定和 UI 渲染逻辑
 * </p>
 */
public class NswTaskItemBindingImpl extends NswTaskItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only flBg (slot 6) and tvBtn (slot 7) are found by ID. Slots 1 to 5 hold the tagged bound
     * views and slot 0 holds rootLayout, which is why mapBindings is asked for eight slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_bg, 6);
        sViewsWithIds.put(R.id.tv_btn, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final TextView tvSearchCount; // 任务标题文字
    @NonNull
    public final TextView tvProgress; // 进度文字
    @NonNull
    public final ImageView ivCashBadge;

    // 脏标志位：-1 表示首次绑定需要全量刷新
    public long mDirtyFlags = -1L;

    /**
     * 构造函数：初始化 DataBinding 并关联视图
     */
    public NswTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    public NswTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 6, 5 and 7 in the base constructor's order flBg, llContent, tvBtn.
        // llContent is then the inherited field, which can be used only after super returns.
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
        // invalidateAll overwrites the -1 initializer with 0x4. The first executeBindings
        // therefore fills every view even if setTask is never called, treating the task as null.
        invalidateAll();
    }

    // ==================== Getter/Setter & DataBinding ====================

    @Override
    public void setTask(@Nullable NSWTaskEntity Task) {
        // The entity is read again only inside executeBindings. If a newer setTask arrives before
        // the rebind runs, only the newer entity is rendered.
        this.task = Task;
        synchronized(this) {
            // 标记任务数据已更新
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    /**
     * Accepts a position but keeps nothing, so BR.position has no effect on rendering.
     */
    public void setPosition(int position) {
    }

    /**
     * 判断是否有待处理的绑定更新
     * @return true 表示有待处理的更新，需要执行绑定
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
     * @param variableId 变量 ID
     * @param variable 变量值
     * @return true 表示设置成功
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.task == variableId) {
            // A null entity is accepted and renders as all zeros; any other non-NSWTaskEntity
            // object throws ClassCastException.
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
        boolean taskNotStarted = false; // 任务状态为 0
        boolean hideProgress = false;   // 是否隐藏进度文本
        boolean isSpecialTask = false;  // taskType == 5
        boolean hasCashReward = false;  // 是否有现金奖励
        // UI 属性相关变量
        int containerVisibility = 0;        // 内容容器（ll_content）的可见性
        String progressText = null;         // 进度文本（如"3/10"）
        int badgeVisibility = 0;            // 角标的可见性
        int progressVisibility = 0;         // 进度文本的可见性
        int statusDrawableRes = 0;          // 状态图标资源 ID
        int specialDrawableRes = 0;         // taskType == 5 时的图标资源 ID
        int taskStatus = 0;                 // 任务状态
        String searchText = null;           // 任务标题文本

        // Runs after setTask (0x2) or invalidateAll (0x4). A null task keeps each field at 0:
        // status 0 hides the progress, the texts read 0/0 and 观看0个视频, the badge shows, and the
        // container is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            int taskDoneNum = 0;                // 当前进度数
            int taskNum = 0;                    // 任务目标数量
            float taskCashReward = 0.0f;        // 任务现金奖励数额
            int taskType = 0;                   // 任务类型
            if (task != null) {
                taskDoneNum = task.doneNum;
                taskStatus = task.status;
                taskNum = task.num;
                taskCashReward = task.cashReward;
                taskType = task.taskType;
            }
            String doneNumStr = taskDoneNum + "/";  // 当前进度字符串（如"3/"）
            taskNotStarted = (taskStatus == 0);
            // 构建状态文本
            String watchText = ("观看" + taskNum);
            hasCashReward = (taskCashReward > 0);
            isSpecialTask = (taskType == 5);
            // The inner mask tests equal the outer one, so they always pass here. They turn each
            // decision into a bit for the steps below: status 0 gives 0x400, otherwise 0x200; a
            // positive reward gives 0x10, otherwise 0x8; type 5 gives 0x40 and 0x1000, otherwise
            // 0x20 and 0x800.
            if ((dirtyFlags & 0x6L) != 0) {
                if(taskNotStarted) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasCashReward) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(isSpecialTask) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            progressText = doneNumStr + taskNum;
            searchText = watchText + "个视频";
            // Only a reward strictly above zero hides the badge, so a zero reward leaves it
            // visible. For example, doneNum 4 and num 6 give 4/6 and 观看6个视频.
            badgeVisibility = hasCashReward ? View.GONE : View.VISIBLE;
            containerVisibility = isSpecialTask ? View.VISIBLE : View.GONE;
        }
        // UI 渲染条件判断
        hideProgress = (dirtyFlags & 0x200L) != 0 && taskStatus == 1;

        // So far hideProgress covers only status 1, because bit 0x200 is set only for a nonzero
        // status; status 0 joins it in the block below. Bit 0x800 marks a type other than 5.
        if ((dirtyFlags & 0x800L) != 0) {
            // 普通样式
            statusDrawableRes = R.mipmap.img_new_03;
        }
        // Bit 0x1000 marks type 5, whose icon replaces the plain one in the next block.
        if ((dirtyFlags & 0x1000L) != 0) {
            // taskType == 5 的样式
            specialDrawableRes = R.mipmap.img_new_05;
        }
        // Final rules: the icon is img_new_05 for type 5 and img_new_03 otherwise, and the
        // progress text is hidden for status 0 or 1 and shown for any other status. Example:
        // status 2, type 3 and reward 1.5 give a visible progress text, img_new_03 and a hidden
        // badge.
        if((dirtyFlags & 0x6L) != 0) {
            if (taskNotStarted) {
                hideProgress = true;
            }
            if (isSpecialTask) {
                statusDrawableRes = specialDrawableRes;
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
            statusDrawableRes = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 应用容器可见性和状态图标
            llContent.setVisibility(containerVisibility);
            // DataBindingManager.setSrc receives the mipmap ID chosen above. These writes run only
            // under mask 0x6, that is, after a task change or a full refresh.
            DataBindingManager.setSrc(ivStatusIcon, statusDrawableRes);
            // 设置文本内容
            TextViewBindingAdapter.setText(tvSearchCount, searchText);
            TextViewBindingAdapter.setText(tvProgress, progressText);
            // 应用可见性
            tvProgress.setVisibility(progressVisibility);
            ivCashBadge.setVisibility(badgeVisibility);
        }
    }

}
