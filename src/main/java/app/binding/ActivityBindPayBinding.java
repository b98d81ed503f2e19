/*
 * Data binding class for activity_bind_pay that maps the title, the two inputs and the submit view
 * out of the inflated tree and hands them to its parent constructor. The dirty-flag word is kept
 * under the object's lock: invalidateAll sets it and asks for a rebind, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.belnelin.common_dear.widget.TitleView;
import com.landario.module_project.R;

/**
 * Binding of activity_bind_pay (bind the withdraw account): the account and name inputs and the
 * submit view. It has no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityBindPayBinding extends InputFormBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids start at 1 and the array needs 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_title, 1);
        sViewsWithIds.put(R.id.ed_account, 2);
        sViewsWithIds.put(R.id.ed_name, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
    }

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll call replaces it with 0x1
     * before any rebind runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityBindPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActivityBindPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (NoDoubleClickTextView) bindings[4]
                , (TitleView) bindings[1]
        );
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
        // The layout declares no variable, so every id is refused and callers see false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
