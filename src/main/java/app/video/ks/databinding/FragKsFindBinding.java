/*
 * Binds the frag_ks_find layout by walking the inflated root once with mapBindings, keeping the
 * fl_container FrameLayout as container and tagging the root with this binding. The layout
 * declares no variables and no observed fields, so the remaining overrides do nothing and never
 * report pending work.
 */
package app.video.ks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.ksvideo.R;

/**
 * Binding of frag_ks_find: the container that the Kuaishou feed page's fragment replaces.
 */
public class FragKsFindBinding extends ViewDataBinding {
    /**
     * View id to slot in the bindings array; slot 0 is left to the root, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_container, 1);
    }

    @NonNull
    public final FrameLayout container;

    public FragKsFindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 has to be larger than the biggest slot in sViewsWithIds, here 1 for
        // fl_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragKsFindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // False tells the caller that no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
