/*
 * Binds one tile of the config grid, but only structurally: setEntity stores the entity and marks
 * it dirty, while executeBindings just clears the mask and writes nothing to any view. mapBindings
 * resolves the root and two id-only views into a three-slot array, which the second constructor
 * unpacks. setVariable accepts only BR.entity and returns false for any other id.
 */
package task.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_task.R;
import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;

import task.BR;

/**
 * Binding of item_task_game_config: one tile of the config grid. The adapter loads the logo and
 * sets the mask itself; the entity is kept for the click handler's reads.
 */
public class CalviRixConfigItemBinding extends ViewDataBinding {
    /**
     * Maps each plain-id view to its slot in the bindings array: the logo to 1 and the mask to 2,
     * while slot 0 is always the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.v_mask, 2);
    }

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View maskView;
    @Bindable
    public MyEarnAndWithdrawEntity mEntity;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2 until the first
     * pass clears it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public CalviRixConfigItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 covers the root plus the two mapped views, matching the highest slot
        // index of 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public CalviRixConfigItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.logoImage = (ImageView) bindings[1];
        this.maskView = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new entity; because executeBindings reads nothing, the bit only matters to
     * hasPendingBindings until the next pass.
     */
    public void setEntity(@Nullable MyEarnAndWithdrawEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * Only resets the mask, so each pass makes hasPendingBindings false without changing the logo
     * or mask views.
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
            // Assigns 0x2 rather than ORing it, which drops any pending entity bit; with nothing
            // bound, the difference has no visible effect.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false, so the runtime can report that this layout
        // lacks that variable.
        if (BR.entity == variableId) {
            setEntity((MyEarnAndWithdrawEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
