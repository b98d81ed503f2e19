/*
 * Connects the about-screen layout to AboutAppBindingBase. A static map gives each child view ID a
 * slot in the binding array, and the constructor reads the views from those slots. The dirty-flag
 * methods tell the data binding runtime whether a rebind is pending. No variables are bound, so
 * executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.R;
import com.belnelin.common_dear.widget.TitleView;

public class AboutAppBinding extends AboutAppBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers are positions in the array that mapBindings fills. Slot 0 holds the root
        // layout, which is why the array has five entries.
        VIEW_ID_MAP.put(R.id.v_title, 1);
        VIEW_ID_MAP.put(R.id.iv_logo, 2);
        VIEW_ID_MAP.put(R.id.tv_appname, 3);
        VIEW_ID_MAP.put(R.id.tv_version, 4);
    }

    public AboutAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    public AboutAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TitleView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Reports every variable ID as handled without storing anything, since this layout has no
        // bound variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
