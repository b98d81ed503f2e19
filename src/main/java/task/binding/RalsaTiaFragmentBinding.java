/*
 * Binds the RalsaTia fragment layout to a RalsaTiaViewModel; the only binding is a pull-to-refresh
 * listener on the SwipeRefreshLayout. The constructor maps 11 view slots, builds mCallback3 and
 * calls invalidateAll, which sets bit 0x2. The next executeBindings sees that bit and attaches the
 * listener through DataBindingManager. setViewModel only sets bit 0x1, which executeBindings does
 * not act on; the view model is read later, when a refresh calls onPositionRefresh, which passes
 * false to its setRefreshMode.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.module_task.R;
import com.cyrilia.module_task.ralsatia.RalsaTiaViewModel;
import com.landario.common_conmon.DataBindingManager;
import task.BR;
import task.refresh.PositionRefreshListener;

public class RalsaTiaFragmentBinding extends RalsaTiaBinding implements PositionRefreshListener.RefreshCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 10 come from ids; slot 0 is the root frame and slot 1 the tagged refresh
        // layout.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_game, 3);
        sViewsWithIds.put(R.id.ll_mogu, 4);
        sViewsWithIds.put(R.id.ll_answer, 5);
        sViewsWithIds.put(R.id.ll_played, 6);
        sViewsWithIds.put(R.id.rv_played, 7);
        sViewsWithIds.put(R.id.rv_cate, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.iv_history, 10);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * The refresh listener, created once in the constructor and attached on bit 0x2.
     */
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    /**
     * The position is ignored and a constant false is passed on; with no view model set, a refresh
     * does nothing.
     */
    @Override
    public final void onPositionRefresh(int position) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelRefreshMode = false;
        // viewModel
        RalsaTiaViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setRefreshMode(viewModelRefreshMode);
        }
    }
    @Override
    public void setViewModel(@Nullable RalsaTiaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model, but no binding step depends on it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock so changes made during the pass start a new
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setViewModel alone leaves flags at 0x1, so this is skipped and the listener
        // stays as attached.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingManager.onRefreshListener(this.refreshLayout, mCallback3, null);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public RalsaTiaFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, matching the highest id-mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public RalsaTiaFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. The arguments must follow RalsaTiaBinding's parameter order,
        // including the layout view at slot 3.
        super(bindingComponent, root, 0
            , (com.belnelin.common_dear.widget.NoDoubleClickImageView) bindings[2]
            , (com.belnelin.common_dear.widget.NoDoubleClickImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Slot 0 is the root FrameLayout; its tag is cleared like the refresh layout's after
        // mapping.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll so the first pass attaches a non-null listener.
        mCallback3 = new PositionRefreshListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; bit 0x1 has no effect in executeBindings, so dropping
                // it loses nothing.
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
     * Returns false for ids other than BR.viewModel; a wrong type for that id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((RalsaTiaViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered with local field count 0, so every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

}
