/*
 * Gives typed access to the tab screen's seven id-bearing views, from the fragment container
 * through the four tab labels, and binds nothing else. The constructor fills the fields from the
 * slots mapBindings returns, clears the tag on slot 0 and marks the binding dirty. After that, a
 * binding pass only resets dirtyFlags.
 */
package app.module.project.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.R;

/**
 * Binding of activity_tabs: the fragment container, the line above the tab bar and the four tabs
 * (home is the tab bar's first child). Nothing is bound from variables.
 */
public class TabsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the bindings indexes the constructor reads; the 8 slots
        // passed to mapBindings cover these seven plus slot 0.
        sViewsWithIds.put(R.id.frag, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.tab_bar, 3);
        sViewsWithIds.put(R.id.home_tab, 4);
        sViewsWithIds.put(R.id.bubble_tab, 5);
        sViewsWithIds.put(R.id.game_tab, 6);
        sViewsWithIds.put(R.id.my_tab, 7);
    }

    @NonNull
    public final FrameLayout frag;
    @NonNull
    public final View bottomBar;
    @NonNull
    public final LinearLayout tabBar;
    @NonNull
    public final TextView homeTab;
    @NonNull
    public final TextView bubbleTab;
    @NonNull
    public final TextView gameTab;
    @NonNull
    public final TextView myTab;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * binding pass.
     */
    public long dirtyFlags = -1L;

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        frag = (FrameLayout) bindings[1];
        bottomBar = (View) bindings[2];
        tabBar = (LinearLayout) bindings[3];
        homeTab = (TextView) bindings[4];
        bubbleTab = (TextView) bindings[5];
        gameTab = (TextView) bindings[6];
        myTab = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root after slot 0's layout tag has been cleared.
        setRootTag(root);
        // Requests the first binding pass; executeBindings only clears the flag, since no view
        // takes a bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written and read under the instance lock, so invalidateAll,
        // hasPendingBindings and executeBindings see each other's writes from any thread.
        synchronized (this) {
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
