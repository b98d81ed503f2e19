/*
 * Fills a MySDKEntity item layout: setSdkEntity stores the entity, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then copies the entity's title into titleText and loads its comment
 * string as the image for avatarImage. invalidateAll uses bit 0x2, and either bit makes
 * executeBindings rebind both views; a null entity binds null to each.
 */
package task.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.module_task.R;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.landario.common_conmon.DataBindingManager;
import task.BR;

public class MySdkItemBinding extends MySdkBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // img is the only id-mapped view; it fills slot 3 and becomes the base imageView, which no
        // binding here touches.
        sViewsWithIds.put(R.id.img, 3);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @Override
    public void setSdkEntity(@Nullable MySDKEntity SdkEntity) {
        this.mSdkEntity = SdkEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The property id raised here, and the one setVariable accepts, is BR.entity.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    /**
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        // Reading and zeroing the flags in one locked step lets a setter call during binding
        // schedule a new pass rather than be lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sdkEntityComment = null;
        java.lang.String sdkEntityTitle = null;
        MySDKEntity sdkEntity = mSdkEntity;

        if ((dirtyFlags & 0x3L) != 0) {
            if (sdkEntity != null) {
                // read sdkEntity.title
                sdkEntityTitle = sdkEntity.getTitle();
                // read sdkEntity.comment
                sdkEntityComment = sdkEntity.getComment();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The comment field, not the title, is the image source passed to loadImage; with no
            // entity it receives null.
            DataBindingManager.loadImage(this.avatarImage, sdkEntityComment, false, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sdkEntityTitle);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): sdkEntity
        flag 1 (0x2L): null
    flag mapping end*/

    public MySdkItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout 0, title 1, avatar 2, img 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MySdkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are tracked, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for full invalidation and falls inside executeBindings' 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for any id but BR.entity; a non-MySDKEntity value for that id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.entity == variableId) {
                setSdkEntity((MySDKEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
