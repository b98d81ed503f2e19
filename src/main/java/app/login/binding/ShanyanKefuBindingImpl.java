/*
 * Binds a layout that has no bindable variables. The static table maps four view ids to slots 1 to
 * 4 of the array that mapBindings fills, and the constructor casts those slots to the base class's
 * view fields and slot 0 to the root RelativeLayout. Binding state is one dirty-flag word guarded
 * by synchronizing on the instance: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public class ShanyanKefuBindingImpl extends ShanyanKefuBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belnelin.shanyan.R.id.tv_tips, 1);
        sViewsWithIds.put(com.belnelin.shanyan.R.id.tv_error_msg, 2);
        sViewsWithIds.put(com.belnelin.shanyan.R.id.ll_open, 3);
        sViewsWithIds.put(com.belnelin.shanyan.R.id.tv_kefu, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;


    public ShanyanKefuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array: slot 0 for the root plus the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShanyanKefuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoDoubleClickLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.belnelin.common_dear.widget.NoDoubleClickTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's existing tag is cleared before setRootTag records this binding on the root
        // view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
