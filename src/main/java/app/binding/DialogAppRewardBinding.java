/*
 * Data binding class for dialog_app_reward that maps only the root into a one-slot array and binds
 * no variable. One dirty flag, read and written under the object's lock, tracks whether a rebind
 * is pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_app_reward (the app reward dialog). Nothing in the app reads its views, so it maps only the root.
 */
public class DialogAppRewardBinding extends ViewDataBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 0x1 before the first
     * rebind.
     */
    public long mDirtyFlags = -1L;

    public DialogAppRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public DialogAppRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No views or variables are bound, so executing bindings only zeroes the flag and ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
