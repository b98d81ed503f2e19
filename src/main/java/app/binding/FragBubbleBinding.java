/*
 * Holds the bubble row and its empty-state text so fragment code can fill and toggle them
 * directly. No variables are bound: the constructor maps the root and two views found by id, then
 * invalidateAll marks a rebind that executeBindings merely clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.R;

/**
 * Binding of frag_bubble: the row of gold bubbles and the text shown when there is none.
 */
public class FragBubbleBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers fix the indexes the constructor reads; slot 0 is the root, so three
        // slots are mapped.
        sViewsWithIds.put(R.id.ll_bubble, 1);
        sViewsWithIds.put(R.id.tv_bubble_empty, 2);
    }

    @NonNull
    public final LinearLayout bubbleLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragBubbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public FragBubbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bubbleLayout = (LinearLayout) bindings[1];
        emptyText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces anything pending with the single bit 1, because there is no other flag to
            // keep.
            dirtyFlags = 1L;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
