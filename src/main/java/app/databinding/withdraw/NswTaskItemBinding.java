package app.databinding.withdraw;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

/**
 * 新超级提现任务项 DataBinding 基类
 * <p>
 * 显示观看任务的完成进度和状态信息
 * </p>
 */
public abstract class NswTaskItemBinding extends ViewDataBinding {
    /** 操作按钮 */
    @NonNull
    public final NoDoubleClickTextView tvBtn;

    /** 背景容器 */
    @NonNull
    public final FrameLayout flBg;

    /** 内容容器 */
    @NonNull
    public final NoDoubleClickLinearLayout llContent;

    /** 当前任务数据实体 */
    @Bindable
    public NSWTaskEntity task;

    /**
     * 构造函数：初始化 DataBinding 并关联视图
     *
     * @param _bindingComponent DataBinding 组件
     * @param _root 根视图
     * @param _localFieldCount 本地字段数量
     * @param flBg 背景容器
     * @param llContent 内容容器
     * @param tvBtn 操作按钮
     */
    public NswTaskItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flBg, NoDoubleClickLinearLayout llContent,
        NoDoubleClickTextView tvBtn) {
        // Subclasses pass 0 local fields because nothing observable is bound.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are fixed here for the life of the binding. The implementation passes slot 6 as
        // flBg, slot 5 as llContent and slot 7 as tvBtn.
        this.tvBtn = tvBtn;
        this.flBg = flBg;
        this.llContent = llContent;
    }

    // ==================== Getter/Setter 方法 ====================

    /**
     * 设置任务数据并触发 UI 重新绑定
     *
     * @param task 任务数据实体
     */
    public abstract void setTask(@Nullable NSWTaskEntity task);

}
