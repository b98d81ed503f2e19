/*
 * Binds a not-done task row whose only view is its root NoDoubleClickLinearLayout, with no
 * expressions to evaluate. setVariable accepts BR.entity and passes it to setEntity, which keeps
 * nothing, so executeBindings only clears the dirty flags that invalidateAll set to 0x2.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnelin.common_dear.bean.TaskNotDoneEntity;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;

import task.BR;

public class TaskNotDoneItemBinding extends TaskNotDoneBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are found by id; mapBindings with one slot finds only the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.belnelin.common_dear.widget.NoDoubleClickLinearLayout rootLayout;

    public TaskNotDoneItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TaskNotDoneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there are no observables to track.
        super(bindingComponent, root, 0);
        this.rootLayout = (NoDoubleClickLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings false after the first pass; nothing else is
        // bound.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A value of another type for BR.entity fails this cast, even though setEntity ignores
            // it.
            if (BR.entity == variableId) {
                setEntity((TaskNotDoneEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // the entity is not bound to any view
    @Override
    public void setEntity(@Nullable TaskNotDoneEntity Entity) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
