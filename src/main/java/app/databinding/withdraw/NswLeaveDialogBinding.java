package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

/**
 * 超级提现挽留弹窗 DataBinding 基类
 * <p>
 * 布局文件: dialog_leave_nsw.xml
 * 显示挽留弹窗，提示用户还有剩余金额未提现
 * </p>
 */
public abstract class NswLeaveDialogBinding extends ViewDataBinding {
    /** 关闭按钮 */
    @NonNull
    public final NoDoubleClickTextView tvClose;

    /** 头像视图 */
    @NonNull
    public final RoundedImageView rivHead;

    /** 去提现按钮 */
    @NonNull
    public final NoDoubleClickTextView tvGo;

    /** tv_one 数字文本 */
    @NonNull
    public final DinTextView tvOne;

    /** tv_three 数字文本 */
    @NonNull
    public final DinTextView tvThree;

    /** 时间文本 */
    @NonNull
    public final TextView tvTime;

    /** tv_two 数字文本 */
    @NonNull
    public final DinTextView tvTwo;

    /** 剩余可提现金额，单位：元 */
    @Bindable
    public float remainingCash;

    /**
     * 构造函数：初始化 DataBinding 并关联视图
     *
     * @param _bindingComponent DataBinding 组件
     * @param _root 根视图
     * @param _localFieldCount 本地字段数量
     * @param rivHead 头像视图
     * @param tvClose 关闭按钮
     * @param tvGo 去提现按钮
     * @param tvOne tv_one 数字文本
     * @param tvThree tv_three 数字文本
     * @param tvTime 时间文本
     * @param tvTwo tv_two 数字文本
     */
    public NswLeaveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RoundedImageView rivHead, NoDoubleClickTextView tvClose, NoDoubleClickTextView tvGo,
        DinTextView tvOne, DinTextView tvThree, TextView tvTime, DinTextView tvTwo) {
        // The subclass passes 0 local fields. In parameter order, the views come from slots 6, 8,
        // 7, 3, 5, 2 and 4, not in slot order.
        super(_bindingComponent, _root, _localFieldCount);
        this.rivHead = rivHead;
        this.tvClose = tvClose;
        this.tvGo = tvGo;
        this.tvOne = tvOne;
        this.tvThree = tvThree;
        this.tvTime = tvTime;
        this.tvTwo = tvTwo;
    }

    /** @param remainingCash 剩余可提现金额 */
    public abstract void setRemainingCash(float remainingCash);


    // ==================== DataBinding 工厂方法 ====================

    /** 从 LayoutInflater 创建 Binding 实例 */
    @NonNull
    public static NswLeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses whatever default DataBindingComponent has been set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 从 LayoutInflater 创建 Binding 实例
     *
     * @param inflater LayoutInflater 实例
     * @param component DataBinding 组件
     * @return NswLeaveDialogBinding 实例
     * @deprecated 使用 {@link #inflate(LayoutInflater)} 替代
     */
    @Deprecated
    @NonNull
    public static NswLeaveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is inflated with no parent and not attached, so the caller must add it, for
        // example as dialog content. With a null parent, the root's layout_ attributes are not
        // applied.
        return ViewDataBinding.<NswLeaveDialogBinding>inflateInternal(inflater, R.layout.dialog_leave_nsw, null, false, component);
    }
}
