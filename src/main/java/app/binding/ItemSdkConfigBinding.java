/*
 * Data binding for one SDK entry of the my page. setSdkEntity stores the entity in the base class
 * field and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock. When either bit is set and an entity is present, it loads the logo URL
 * into logoImage and sets the title.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_task.entity.MySDKEntity;

import app.ui.ImageLoader;

/**
 * Binds item_sdk_config to a MySDKEntity: the entry's logo and its title.
 */
public class ItemSdkConfigBinding extends SdkConfigItemBinding {
    public long mDirtyFlags = -1L;

    public ItemSdkConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public ItemSdkConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; slots 1 and 2 are the logo and title views, three slots in all as
        // mapBindings was told.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setSdkEntity(@Nullable MySDKEntity sdkEntity) {
        this.mSdkEntity = sdkEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A setter running meanwhile then sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MySDKEntity sdkEntity = mSdkEntity;
        if ((dirtyFlags & 0x3L) != 0 && sdkEntity != null) {
            // The image view's own context drives the load.
            ImageLoader.loadUrl(logoImage.getContext(), sdkEntity.getLogo(), logoImage);
            TextViewBindingAdapter.setText(titleText, sdkEntity.getTitle());
        }
    }
}
