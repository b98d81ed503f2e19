/*
 * Concrete binding for the activity layout, which has no id-bearing views and no variables, so its
 * only work is dirty-flag bookkeeping. The constructor requests one binding pass, and that pass
 * just clears the flags under the instance lock.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * The activity layout has no bound views.
 * Root tag layout/activity_new_super_withdraw_0; the other views are found by id.
 */
public class ActivityNewCalmeMexBindingImpl extends ActivityNewCalmeMexBinding {
    /**
     * Left empty because no view in the layout needs a field, so mapBindings needs only one slot,
     * for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityNewCalmeMexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public ActivityNewCalmeMexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The bindings array is not read; only the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
