/*
 * Wraps the footer row's root view in a binding so it can be handled like the list's other rows.
 * It reads no data, and a bind pass only resets the single flag that invalidateAll sets.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_task_my_cpl_no_more, the "no more" footer row. It binds no variable.
 */
public class TaskMyNoMoreBinding extends ViewDataBinding {
    @NonNull
    public final View rootLayout;
    public long dirtyFlags = 0xffffffffffffffffL;

    public TaskMyNoMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: only the root is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public TaskMyNoMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is drawn; clearing the flags ends the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
