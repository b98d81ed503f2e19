/*
 * Gives the payment-record entry the same setEntity and entity interface as the category rows, so
 * list code can hand it a TaskCateEntity like any other row. The entity is stored and announced
 * through notifyPropertyChanged. executeBindings draws nothing from it and only clears the dirty
 * flags.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_task.ralsatia.TaskCateEntity;

import task.BR;

/**
 * Binding of item_task_cate_withdraw_history, the payment-record entry at the top of the
 * category column. Its text is fixed, so nothing of the entity is drawn.
 */
public class WithdrawHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final View rootLayout;
    @Bindable
    public TaskCateEntity mEntity;
    public long dirtyFlags = 0xffffffffffffffffL;

    public WithdrawHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: only the root view is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public WithdrawHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEntity(@Nullable TaskCateEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Flags 0x1 and requests a rebind as the category row does; the pass that follows has
            // nothing to redraw.
            dirtyFlags |= 0x1L;
        }
        // Listeners on BR.entity still hear of the new entity even though the row shows nothing of
        // it.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
            // The constructor calls this, so 0x2 replaces the all-ones start value.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.entity == variableId) {
            // Only a TaskCateEntity is accepted for BR.entity; any other type throws
            // ClassCastException.
            setEntity((TaskCateEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
