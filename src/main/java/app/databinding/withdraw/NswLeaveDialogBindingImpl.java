/*
 * Binds the leave dialog's remaining-cash amount into one text view. setRemainingCash stores the
 * amount, sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings reads and clears the flags under the object lock and rewrites the text
 * when either bit is set. The other views are only looked up through sViewsWithIds and passed to
 * the base class.
 */
package app.databinding.withdraw;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

import app.util.StringUtils;
import app.module.withdraw.BR;

/**
 * 超级提现挽留弹窗 DataBinding 实现类
 * <p>
 * 布局文件: dialog_leave_nsw.xml
 * 显示挽留弹窗，提示用户还有剩余金额未提现
 * </p>
 */
public class NswLeaveDialogBindingImpl extends NswLeaveDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2 to 8 come from view IDs. Slot 1 is the remaining-amount text, which has no entry
     * here, and slot 0 is rootLayout, which gives the nine slots requested in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_time 文本：时间文本
        sViewsWithIds.put(R.id.tv_time, 2);
        // tv_one 数字文本
        sViewsWithIds.put(R.id.tv_one, 3);
        // tv_two 数字文本
        sViewsWithIds.put(R.id.tv_two, 4);
        // tv_three 数字文本
        sViewsWithIds.put(R.id.tv_three, 5);
        // riv_head 圆角图片：头像视图
        sViewsWithIds.put(R.id.riv_head, 6);
        // tv_go 文本：去提现按钮
        sViewsWithIds.put(R.id.tv_go, 7);
        // tv_close 文本：关闭按钮
        sViewsWithIds.put(R.id.tv_close, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvRemaining;

    // 脏标志位：-1 表示首次绑定需要全量刷新
    public long mDirtyFlags = -1L;

    public NswLeaveDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    public NswLeaveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: head image from slot 6, close from 8, go
        // from 7, the numeric texts from 3 and 5, the time from 2, and the last numeric text from
        // 4.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[6], (NoDoubleClickTextView) bindings[8],
                (NoDoubleClickTextView) bindings[7], (DinTextView) bindings[3], (DinTextView) bindings[5],
                (TextView) bindings[2], (DinTextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvRemaining = (TextView) bindings[1];
        tvRemaining.setTag(null);
        setRootTag(root);
        // Replaces the -1 field initializer with bit 0x2. The first executeBindings therefore
        // writes the text even before any amount is set, using the field default of 0.0.
        invalidateAll();
    }

    /** 设置剩余可提现金额 */
    @Override
    public void setRemainingCash(float remainingCash) {
        this.remainingCash = remainingCash;
        synchronized(this) {
            // Bit 0x1 records that the amount changed. executeBindings reads and clears it under
            // the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remainingCash);
        super.requestRebind();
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
                mDirtyFlags = 0x2L;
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
        if (BR.remainingCash == variableId) {
            // The cast unboxes to float, so a null variable throws NullPointerException and a
            // non-Float object throws ClassCastException.
            setRemainingCash((Float) variable);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float remainingCash = this.remainingCash;
        // 剩余金额提示文本
        String remainingText = null;

        // Mask 0x3 covers both the amount bit from setRemainingCash and the refresh bit from
        // invalidateAll. For an amount of 8.5 the text is 你今天还有, then the result of
        // StringUtils.formatFloat(8.5, 1), then 元未提现.
        if ((dirtyFlags & 0x3L) != 0) {
            remainingText = "你今天还有" + StringUtils.formatFloat(remainingCash, 1);
            remainingText += "元未提现";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 设置剩余金额文本
            TextViewBindingAdapter.setText(tvRemaining, remainingText);
        }
    }
}
