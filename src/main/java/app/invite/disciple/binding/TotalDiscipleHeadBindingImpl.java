/*
 * Concrete binding for the list header row. It holds one root LinearLayout and has no variables or
 * observed fields. Its dirty flag only controls whether hasPendingBindings reports true. The
 * constructor sets the flag and requests a rebind, and executeBindings resets it to zero without
 * updating any view.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TotalDiscipleHeadBindingImpl extends TotalDiscipleHeadBindingBase {

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, although nothing is kept.
        return true;
    }

    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Set to 1 by invalidateAll during construction; the code only checks whether it is zero.
     */
    public long dirtyFlags = -1L;

    public TotalDiscipleHeadBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root
    ){
        // mapBindings produces a one-slot array whose only element is the root view.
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

    public TotalDiscipleHeadBindingImpl(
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
        // Removes the lookup tag and then registers this binding on root, so that DataBindingUtil
        // can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is accessed only inside blocks synchronized on this binding.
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
        // With no observed fields, this always returns false and never triggers a rebind.
        return false;
    }

}
