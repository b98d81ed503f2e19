/*
 * Binds the ad card layout through the data-binding framework. The two-argument constructor builds
 * an array of the layout's views, and the three-argument constructor passes four of them to
 * AdCardBindingBase and keeps slot 0 as the root. The layout has no variables and no observable
 * fields, so a rebind only clears mDirtyFlags.
 */
package app.promo.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.common_ad.R;

public class AdCardBinding extends AdCardBindingBase
  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public static final IncludedLayouts sIncludes;

    static
    {
      sIncludes = null;
      // Gives each view id a fixed slot in the bindings array; slot 0 is kept for the root, so the
      // ids fill slots 1 to 4.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.ad_container,1);
      sViewsWithIds.put(R.id.iv_face,2);
      sViewsWithIds.put(R.id.tv_title,3);
      sViewsWithIds.put(R.id.tv_btn,4);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 1;
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public AdCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
      // The count 5 is the root in slot 0 plus the four ids mapped above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }
    public AdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the base constructor's order, not index order: slot 4 holds the button
      // and slot 3 the title. Zero local fields means nothing is observed.
      super(bindingComponent, root, 0
          , (com.tz.sdk.core.ui.ADContainer) bindings[1]
          , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
          , (com.belnelin.common_dear.widget.NoDoubleClickTextView) bindings[4]
          , (android.widget.TextView) bindings[3]
          );
      this.rootLayout = (LinearLayout) bindings[0];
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
}
