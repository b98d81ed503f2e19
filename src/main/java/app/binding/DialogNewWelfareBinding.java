/*
 * Fills the view fields of WelfareBinding from mapped slots 1 to 8, in the order of the static id
 * table. No variables are bound: invalidateAll marks one dirty bit and schedules a rebind, and
 * executeBindings only clears that bit. The dialog's code therefore writes to the views itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.module_project.R;

/**
 * Binding of dialog_new_welfare (the new-user welfare popup): three images, the content row and four texts.
 */
public class DialogNewWelfareBinding extends WelfareBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
     * asked for 9 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_welfare_first, 1);
        sViewsWithIds.put(R.id.iv_welfare_second, 2);
        sViewsWithIds.put(R.id.iv_welfare_third, 3);
        sViewsWithIds.put(R.id.ll_welfare_content, 4);
        sViewsWithIds.put(R.id.tv_welfare_first, 5);
        sViewsWithIds.put(R.id.tv_welfare_second, 6);
        sViewsWithIds.put(R.id.tv_welfare_third, 7);
        sViewsWithIds.put(R.id.tv_welfare_fourth, 8);
    }

    /**
     * Starts with every bit set, the same as -1, so a binding is pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public DialogNewWelfareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public DialogNewWelfareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the table: slots 1 and 3 are NoDoubleClickImageView and slot 2 a
        // plain ImageView, so a view of another class under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (NoDoubleClickImageView) bindings[1], (ImageView) bindings[2], (NoDoubleClickImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // The root's binding tag was cleared just above; setRootTag then stores this binding on
        // the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a rebind only marks the binding clean.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
