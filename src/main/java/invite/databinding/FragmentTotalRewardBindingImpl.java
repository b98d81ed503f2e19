/*
 * Connects the fragment's SwipeRefreshLayout to the view model through a RefreshListener that
 * calls back into onPosition. Construction maps the three views, clears their tags and calls
 * invalidateAll. Its flag 0x2 is the only one executeBindings acts on, so the listener is attached
 * once per full invalidation. setViewModel only stores the model and marks flag 0x1. The callback
 * reads mViewModel at the moment of a pull, so swapping the model needs no new listener.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.common_conmon.DataBindingManager;
import com.landario.module_invite.BR;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardViewModel;

import invite.refresh.RefreshListener;

/**
 * Binds fragment_total_reward: the refresh layout's listener (id 1) calls viewModel.reload(false),
 * reading the view model at call time.
 */
public class FragmentTotalRewardBindingImpl extends FragmentTotalRewardBinding implements RefreshListener.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only recycler_view is found by id, at slot 2; the root and the refresh layout are found
        // through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2; bit 0x1 marks a new view
     * model and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTotalRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentTotalRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings has a callback to attach.
        mCallback1 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onPosition(int position) {
        // The position passed in is ignored; every pull reloads with false.
        TotalRewardViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.reload(false);
        }
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than ORed, because a full rebind already covers any pending view model
        // change.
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
        if (BR.viewModel == variableId) {
            setViewModel((TotalRewardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TotalRewardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a change made during binding sets
        // fresh flags for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind attaches the listener; a new view model alone keeps the existing
            // one, which already reads the field when called.
            DataBindingManager.onRefreshListener(this.refreshLayout, mCallback1, null);
        }
    }
}
