/*
 * Binds the face card layout, whose root view is itself the ADContainer. The mapped array supplies
 * the container from slot 0 and the image and title from slots 1 and 2 to FaceCardBindingBase, so
 * no separate root field is kept. After construction only the dirty flag changes, because the
 * layout has no variables or observable fields.
 */
package app.promo.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.common_ad.R;

public class FaceCardBinding extends FaceCardBindingBase
  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public static final IncludedLayouts sIncludes;

    static
    {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.iv_face,1);
      sViewsWithIds.put(R.id.tv_title,2);
    }

    public long mDirtyFlags = -1L;

    public FaceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
      // Size 3 is the root container in slot 0 plus the two ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
            sIncludes, sViewsWithIds));
    }
    public FaceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (com.tz.sdk.core.ui.ADContainer) bindings[0]
          , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
          , (android.widget.TextView) bindings[2]
          );
      // The root is the ad container here, so its tag is cleared through that field.
      this.adContainer.setTag(null);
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
          // Any nonzero value, including the initial -1, counts as pending.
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
