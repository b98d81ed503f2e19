/*
 * Shows the logo of one MyEarnAndWithdrawEntity in the rounded image inherited from
 * EarnAndWithdrawBinding. setEarnAndWithdraw stores the entity and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings passes the logo to ImageLoader when either bit was set
 * and an entity exists.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.module_project.R;
import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.ui.ImageLoader;

/**
 * Binding of item_my_game (a "worth earning" entry of the my page): the entry's logo.
 */
public class ItemMyGameBinding extends EarnAndWithdrawBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
    }

    public long dirtyFlags = -1L;

    public ItemMyGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the logo image, which is found through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public ItemMyGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEarnAndWithdraw(@Nullable MyEarnAndWithdrawEntity earnAndWithdraw) {
        // The field is inherited. The image is not touched here but on the rebind that
        // requestRebind schedules.
        this.mEarnAndWithdraw = earnAndWithdraw;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        MyEarnAndWithdrawEntity entity = mEarnAndWithdraw;
        // With a null entity the image keeps what it showed. Each rebind with an entity calls the
        // loader again with getLogo()'s value.
        if ((flags & 3L) != 0 && entity != null) {
            ImageLoader.loadRoundedUrl(avatarImage.getContext(), entity.getLogo(), avatarImage);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
