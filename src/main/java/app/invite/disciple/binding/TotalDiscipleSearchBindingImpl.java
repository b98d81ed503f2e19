/*
 * Wraps the inflated search row: the root LinearLayout from slot 0 and the KeywordSearchView from
 * slot 1 of the array that mapBindings fills, with no variable or expression ever bound. The
 * dirty-flag methods only satisfy ViewDataBinding, so a binding pass just clears the single flag
 * set by the constructor.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.R;
import com.landario.module_invite.widget.KeywordSearchView;

/**
 * Binds item_total_disciple_search: the search view is found by its id; nothing is bound.
 */
public class TotalDiscipleSearchBindingImpl extends TotalDiscipleSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value 1 is the slot in the bindings array, so mapBindings is asked for 2 slots: slot
        // 0 is read as the root layout and slot 1 as the search view.
        sViewsWithIds.put(R.id.search_view, 1);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * binding pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TotalDiscipleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TotalDiscipleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (KeywordSearchView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout's tag is cleared once the view has been mapped, and setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
