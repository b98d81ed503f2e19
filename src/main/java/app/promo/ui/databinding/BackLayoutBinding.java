/*
 * Binds the back-page layout, a RelativeLayout root with a swipe-refresh container, background
 * image, finish text, list and title view. Construction maps views by id into an array, passes
 * five of them to BackLayoutBindingBase and keeps slot 0 as the root. After that only the dirty
 * flag changes.
 */
package app.promo.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.common_ad.R;

public class BackLayoutBinding extends BackLayoutBindingBase
  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public static final IncludedLayouts sIncludes;

    static
    {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Each id gets a fixed slot from 1 to 5; slot 0 stays free for the root.
      sViewsWithIds.put(R.id.swipe,1);
      sViewsWithIds.put(R.id.img_bg,2);
      sViewsWithIds.put(R.id.tv_finish,3);
      sViewsWithIds.put(R.id.rv_data,4);
      sViewsWithIds.put(R.id.v_title,5);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public BackLayoutBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root)
    {
      // Array size 6 is the five id slots plus the root in slot 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }
    public BackLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order: background image from slot 2, list from 4,
      // swipe layout from 1, finish text from 3, title from 5.
      super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[2]
          , (com.belnelin.common_dear.recyclerview.CustomRecyclerView) bindings[4]
          , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
          , (com.belnelin.common_dear.widget.DinTextView) bindings[3]
          , (com.belnelin.common_dear.widget.TitleView) bindings[5]
          );
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Stores this binding on the root view so the framework can later find it from that view.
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
      boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
