/*
 * Concrete binding for the can-not-withdraw dialog. It maps the NoDoubleClickTextView at tv_i_know
 * and the TextView at tv_content into the two views RichTextConfirmBinding declares, and it binds
 * no variables. A binding pass only clears the dirty flag.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.withdraw.RichTextConfirmBinding;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * The dialog has no bound expressions.
 * Root tag layout/dialog_can_not_withdraw_nsw_0; the other views are found by id.
 */
public class DialogCanNotWithdrawNswBindingImpl extends RichTextConfirmBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers line up with the casts in the constructor: slot 1 must be the
        // NoDoubleClickTextView and slot 2 the TextView, or the casts throw ClassCastException.
        sViewsWithIds.put(R.id.tv_i_know, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public long mDirtyFlags = -1L;

    public DialogCanNotWithdrawNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public DialogCanNotWithdrawNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both views go to the superclass constructor, so their fields live in
        // RichTextConfirmBinding rather than here.
        super(bindingComponent, root, 0, (NoDoubleClickTextView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        // Sets the single flag and schedules the first pass.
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
