/*
 * Binds a layout holding a close image and a second image that has no bound variables, so a rebind
 * only clears the dirty flag. The constructor maps the inflated tree into a three-slot array,
 * passes the two images to ImageDialogBinding and marks the binding dirty through invalidateAll.
 * executeBindings later resets the flag to zero, after which hasPendingBindings reports false.
 */
package app.databinding.withdraw;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_new_super_withdraw.R;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;

/**
 * 说明弹窗 DataBinding 实现类
 * <p>
 * 包含关闭按钮和说明图片
 * </p>
 */
public class NswHelpDialogBindingImpl extends ImageDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots in the array that mapBindings fills. Slot 0 holds rootLayout, so the
     * two IDs take slots 1 and 2, and the count of 3 passed to mapBindings must stay in step with
     * the highest slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // iv_close 图片：关闭按钮
        sViewsWithIds.put(R.id.iv_close, 2);
        // iv_how 图片：说明图片
        sViewsWithIds.put(R.id.iv_how, 1);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // 脏标志位：-1 表示首次绑定需要全量刷新
    public long mDirtyFlags = -1L;

    public NswHelpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public NswHelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds: slot 2 is the close image and slot 1 the other
        // image. Swapping either side hands the base class the wrong views.
        super(bindingComponent, root, 0, (NoDoubleClickImageView) bindings[2], (ImageView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ==================== Getter/Setter & DataBinding ====================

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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ==================== 核心渲染逻辑 ====================

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // 此布局没有绑定变量
    }
}
