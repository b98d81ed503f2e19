/*
 * Keeps the row's views in step with a HongbaoEntity through dirty bits. setItem stores the item,
 * sets a bit and requests a rebind; executeBindings later reads and clears the bits and copies the
 * item's face URL, nickname and amount into the views. Bit 0x1 means the item changed and 0x2
 * means everything is invalid. The constructor calls invalidateAll, so the first pass always runs.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belnelin.common_dear.bean.HongbaoEntity;
import com.landario.common_conmon.DataBindingManager;
import com.landario.module_invite.BR;

import app.util.StringUtils;

/**
 * Binds item_hongbao: face (imageViewPicture), nickname and "+amount" of the bound item.
 */
public class HongbaoItemBindingImpl extends HongbaoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HongbaoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a four-slot array: the root at index 0 and
        // the face, name and money views at 1 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public HongbaoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags after mapping. setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.ivFace.setTag(null);
        this.tvName.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((HongbaoEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable HongbaoEntity item) {
        this.mItem = item;
        synchronized(this) {
            // OR rather than assignment keeps any pending 0x2 from invalidateAll, so a full rebind
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HongbaoEntity item = mItem;
        // Either bit triggers the copy, since 0x3 covers both. A null item updates nothing, so the
        // row keeps whatever values it showed before.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            DataBindingManager.setImageViewPicture(this.ivFace, item.fromUserFaceUrl);
            TextViewBindingAdapter.setText(this.tvName, item.fromUserNickName);
            // Shows the amount with a leading plus sign, after StringUtils.formatFloat is called
            // with 2 as its second argument.
            TextViewBindingAdapter.setText(this.tvMoney, "+" + StringUtils.formatFloat(item.lingqian, 2));
        }
    }
}
