/*
 * Concrete binding for the rules dialog. The close image and the content text are handed to
 * RichTextBinding, no variable is accepted, and a binding pass only clears the flag the
 * constructor sets.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.databinding.withdraw.RichTextBinding;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * The rules dialog has no bound expressions.
 * Root tag layout/dialog_rule_nsw_0; the other views are found by id.
 */
public class DialogRuleNswBindingImpl extends RichTextBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must hold the NoDoubleClickImageView and slot 2 the TextView, to match the casts
        // in the constructor.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public long mDirtyFlags = -1L;

    public DialogRuleNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public DialogRuleNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NoDoubleClickImageView) bindings[1], (TextView) bindings[2]);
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
        // Returns false for every id, telling a generic caller that this layout takes no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the same lock the other methods use, and no view is updated.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
