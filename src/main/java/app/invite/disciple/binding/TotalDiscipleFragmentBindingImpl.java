/*
 * Tracks changes to the fragment's two variables with dirty bits and applies them in
 * executeBindings: 0x1 for the view model, 0x2 for the refresh listener and 0x4 for a full
 * invalidation. Setters set their bit and request a rebind. The next pass reads and clears the
 * bits under the lock and, if the listener bit or the full bit is set, hands the listener to
 * DataBindingManager.onRefreshListener.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landario.common_conmon.DataBindingManager;
import com.landario.module_invite.BR;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleViewModel;

/**
 * Binds fragment_total_disciple: the refresh listener goes to the refresh layout
 * (DataBindingManager.onRefreshListener); the view model is kept but read by no expression.
 */
public class TotalDiscipleFragmentBindingImpl extends TotalDiscipleFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no binding tag, so mapBindings finds it by this id and stores it
        // in slot 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public TotalDiscipleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root FrameLayout at 0, the tagged SwipeRefreshLayout at 1, and at 2 the
        // recycler view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TotalDiscipleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only tagged views have their tags cleared; the recycler view, matched by id, is left
        // alone.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the whole binding is redone on the next pass.
            mDirtyFlags = 0x4L;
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
            setViewModel((TotalDiscipleViewModel) variable);
        } else if (BR.refreshListener == variableId) {
            setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable TotalDiscipleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings ignores, so changing the view model alone gives
            // a pass that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x6 accepts the listener bit or the full bit. For example, after setViewModel alone
        // the flags are 0x1, 0x1 & 0x6 is 0, and nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is passed on as it is. The third argument is always null here.
            DataBindingManager.onRefreshListener(this.swipeRefreshLayout, mRefreshListener, null);
        }
    }
}
