/*
 * Binds a layout made of a single LinearLayout root with no views mapped by id, no variables and
 * no observable fields. Construction tags the root and marks the binding dirty; a rebind just
 * clears the dirty flag.
 */
package app.promo.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLayoutBinding extends SimpleBindingBase
  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public static final IncludedLayouts sIncludes;

    static
    {
      sIncludes = null;
      // No id map is needed since no child view is bound.
      sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public SimpleLayoutBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root)
    {
      // Size 1 holds only the root in slot 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
            sIncludes, sViewsWithIds));
    }
    public SimpleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          );
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
      // executeBindings runs.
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
      // Accepts any variable id without storing the value and returns true.
      boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With zero local fields nothing is observed, so no change ever triggers a rebind.
      return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
