/*
 * Data binding class for activity_cash_record that picks the title, tab strip and pager out of the
 * inflated tree and passes them to its parent constructor. No variable is declared, so the dirty
 * flag only tracks whether a rebind is pending: invalidateAll sets it and executeBindings clears
 * it, both under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.belnelin.common_dear.widget.TitleView;
import com.flyco.tablayout.SlidingTabLayout;
import com.landario.module_project.R;

/**
 * Binding of activity_cash_record (the withdraw records): title, tab strip and pager; nothing is
 * bound to a variable.
 */
public class ActivityCashRecordBinding extends TabbedTitleBinding {
    /**
     * Slot numbers for mapBindings; slot 0 is left to the root, which gives a 4-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public long mDirtyFlags = -1L;

    public ActivityCashRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public ActivityCashRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SlidingTabLayout) bindings[2]
                , (TitleView) bindings[1]
                , (ViewPager) bindings[3]
        );
        // Clears the layout tag on the root before setRootTag attaches this binding to it.
        root.setTag(null);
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
        // Always false: this layout declares no variables.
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
