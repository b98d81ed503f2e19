/*
 * Binds a MyConfigEntity to the config row: setConfig or setVariable stores the entity, sets a
 * dirty bit and requests a rebind. executeBindings later copies the entity's sub-title and comment
 * into two text views. Bit 1 marks the config variable and bit 2 a full invalidation. Both bits
 * are read and cleared under the object's lock, so a change made during a bind sets a fresh bit
 * for the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.module_project.R;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.widget.MyProgressView;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

import app.BindingVariables;

public class MyConfigBindingImpl extends MyConfigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    @NonNull
    public final NoDoubleClickLinearLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        // Gives four views fixed slots, by ID, in the seven-entry array from mapBindings; slots 0
        // to 2 are not in this map.
        VIEW_ID_MAP.put(R.id.tv_title, 3);
        VIEW_ID_MAP.put(R.id.tv_status, 4);
        VIEW_ID_MAP.put(R.id.tv_go, 5);
        VIEW_ID_MAP.put(R.id.view_bottom, 6);
    }

    public MyConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    public MyConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2],
                (MyProgressView) bindings[5], (TextView) bindings[1],
                (NoDoubleClickTextView) bindings[4], (TextView) bindings[3],
                (View) bindings[6]);

        rootLayout = (NoDoubleClickLinearLayout) bindings[0];
        rootLayout.setTag(null);

        subTitleView.setTag(null);
        commentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-invalidation bit. It falls inside the mask 3 used by
            // executeBindings, so both text views are rewritten.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the config variable ID is accepted; any other ID returns false, telling the caller
        // this binding does not hold it.
        if (BindingVariables.config == variableId) {
            setConfig((MyConfigEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable MyConfigEntity config) {
        this.mConfig = config;
        synchronized (this) {
            // The OR keeps any other pending bit, such as the invalidation bit set before the
            // first bind.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyConfigEntity myConfig = mConfig;
        String subTitle = null;
        String comment = null;
        // Mask 3 covers both bits. For example, flags 1 (config set) or 2 (invalidated) give a
        // non-zero result and update the views, while 0 skips them.
        long dirtyFlagsIndicator = dirtyFlags & 3L;
        if (dirtyFlagsIndicator != 0L) {
            if (myConfig != null) {
                subTitle = myConfig.getSubTitle();
                comment = myConfig.getComment();
            }
            // The concatenation turns a null comment, as when mConfig is null, into the text
            // "null", while subTitle stays null.
            comment = "" + comment;
        }
        if (dirtyFlagsIndicator != 0L) {
            TextViewBindingAdapter.setText(this.subTitleView, subTitle);
            TextViewBindingAdapter.setText(this.commentView, comment);
        }
    }
}
