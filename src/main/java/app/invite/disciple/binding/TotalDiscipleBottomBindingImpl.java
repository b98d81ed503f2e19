/*
 * Concrete binding for the footer row. It maps a single root LinearLayout and declares no
 * variables or observed fields. It keeps a dirty flag whose only effect is whether bindings are
 * reported as pending. Construction marks it dirty and requests a rebind, and executeBindings
 * clears the flag without touching any view.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TotalDiscipleBottomBindingImpl extends TotalDiscipleBottomBindingBase {

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing anything.
        return true;
    }

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Replaced by 1 when the constructor calls invalidateAll; only zero versus non-zero is ever
     * tested.
     */
    public long dirtyFlags = -1L;

    public TotalDiscipleBottomBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root
    ){
        // mapBindings walks root and fills an array with one slot, which holds the root view
        // itself.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        1,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public TotalDiscipleBottomBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ){
        super(
                bindingComponent,
                root,
                0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view. setRootTag then ties this
        // binding to root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is read and written only while holding this binding's lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        // There are no observed fields, so no change ever marks the binding dirty.
        return false;
    }

}
