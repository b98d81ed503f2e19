/*
 * Connects the tab's SwipeRefreshLayout to its CashRecordModel. The constructor maps four slots,
 * builds a RefreshListener on this callback with id 1 and schedules a full rebind. executeBindings
 * then hands that listener to DataBindingManager for the refresh layout. A pull calls
 * onRefreshItem, which switches the model's refresh mode off.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.landario.common_conmon.DataBindingManager;
import com.landario.module_project.R;
import com.landario.module_project.cashrecord.CashRecordModel;

import app.refresh.RefreshListener;

/**
 * Binds frag_cash_record: pulling the list down reloads the first page of the model (read when
 * the pull happens, so a model set later is used without a rebind).
 */
public class FragCashRecordBinding2 extends FragCashRecordBinding implements RefreshListener.RefreshCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the header image and the list are found by id. The refresh layout fills slot 1
        // through its binding tag, which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full rebind; invalidateAll sets only 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragCashRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public FragCashRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CustomRecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.refreshLayout.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll schedules the rebind that passes it to the
        // refresh layout.
        refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onRefreshItem(int position) {
        // The field is read once into a local, so the null check and the call use the same model.
        // With no model set, the pull does nothing.
        CashRecordModel model = this.viewModel;
        if (model != null) {
            model.setRefreshMode(false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CashRecordModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. A rebind caused by setViewModel alone, with
        // flags 0x1, leaves the refresh layout untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingManager.onRefreshListener(refreshLayout, refreshListener, null);
        }
    }
}
