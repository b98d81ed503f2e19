/*
 * Data binding for the Coral ad row that binds no data. The constructor maps the ad container as
 * root and the icon and title by id, then hands them to ShanhuItemBinding. After that the dirty
 * flag only tracks whether a rebind was requested: invalidateAll sets it and executeBindings
 * clears it, so hasPendingBindings is true only between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.module_project.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;

/**
 * Binding of item_my_shanhu. The provider fills the views itself, so nothing is bound here.
 */
public class ItemMyShanhuBinding extends ShanhuItemBinding {
    /**
     * Maps view ids to slots of the bindings array for views that carry no binding tag; slot 0 is
     * left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_shanhu_icon, 1);
        sViewsWithIds.put(R.id.tv_shanhu_title, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ItemMyShanhuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ItemMyShanhuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ADContainer) bindings[0]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.adView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
