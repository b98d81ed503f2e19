/*
 * Data binding class for dialog_daka that maps the sign, icon, close and content views into slots
 * 1 to 4, with slot 0 for the root, and passes them to its parent constructor. It binds no
 * variables. dirtyFlags, guarded by the object's lock, only records that a rebind is pending until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.module_project.R;

/**
 * Binding of dialog_daka (the daily attendance popup): sign button, icon, close button and the content row.
 */
public class DialogDakaBinding extends ClockInBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_daka_sign, 1);
        sViewsWithIds.put(R.id.iv_daka_icon, 2);
        sViewsWithIds.put(R.id.iv_daka_close, 3);
        sViewsWithIds.put(R.id.ll_daka_content, 4);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 0x1 before any rebind
     * runs.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public DialogDakaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public DialogDakaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NoDoubleClickImageView) bindings[1], (ImageView) bindings[2], (NoDoubleClickImageView) bindings[3], (LinearLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a rebind only clears the flags, after which hasPendingBindings reports
     * false.
     */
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
