/*
 * Binds item_view_error using two dirty bits: 0x1 marks a new retry listener and 0x2 marks a full
 * rebind. The setter and invalidateAll set bits and request a rebind. executeBindings later takes
 * and clears the bits under the lock and, if either bit was set, puts the listener on the root
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.R;

/**
 * Binds item_view_error: executeBindings puts the retry listener on the root layout.
 */
public class ErrorItemBindingImpl extends ErrorItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps tv_error to slot 1 of the bindings array. Slot 0 is the root, which is matched by
        // its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_error, 1);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 straight
     * away.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ErrorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 views: index 0 is the root LinearLayout and index 1 is
        // the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ErrorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the plain tag used for mapping, before setRootTag links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the listener even if it is
        // still null.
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

    /**
     * The layout declares no BR variable of its own; the listener is set through
     * setOnRetryClickListener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setOnRetryClickListener(@Nullable View.OnClickListener onRetryClickListener) {
        this.mOnRetryClickListener = onRetryClickListener;
        synchronized(this) {
            // The bit is ORed in, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and zeroed in one locked step. A setter that runs during
            // binding sets its bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor and one setOnRetryClickListener, the flags are 0x3. 0x3 &
        // 0x3 is nonzero, so the listener is set and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(mOnRetryClickListener);
        }
    }
}
