/*
 * Data binding class for activity_payment_record with one variable, the PaymentRecordModel, and a
 * refresh listener created once in the constructor. The first executeBindings gives the layout's
 * SwipeRefreshLayout that listener. The listener calls back into onRefreshItem, which reads
 * whatever model is current at that moment. Two dirty bits are kept under the object's lock: 0x2
 * for wiring the listener and 0x1 for a model change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.belnelin.common_dear.widget.TitleView;
import com.landario.common_conmon.DataBindingManager;
import com.landario.module_project.R;
import com.landario.module_project.payment_record.PaymentRecordModel;

import app.BR;
import app.refresh.RefreshListener;

/**
 * Binds activity_payment_record: pulling the list down reloads the model's first page.
 */
public class ActivityPaymentRecordBinding extends PaymentRecordActivityBinding implements RefreshListener.RefreshCallback {
    /**
     * Slots 2 to 4 come from these ids. Slot 1 holds the refresh layout and is not listed here,
     * and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    public long mDirtyFlags = -1L;

    public ActivityPaymentRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActivityPaymentRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NoDoubleClickImageView) bindings[2]
                , (CustomRecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[1]
                , (TitleView) bindings[3]
        );
        this.refreshLayout.setTag(null);
        root.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the listener already exists when the first
        // executeBindings wires it.
        refreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onRefreshItem(int position) {
        // Reads the field into a local once, so the null check and the call see the same model.
        // With no model set yet, a refresh does nothing.
        PaymentRecordModel model = this.mModel;
        if (model != null) {
            model.setRefreshMode(false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, the one executeBindings needs in order to wire refreshLayout. A
            // later setModel adds 0x1, so after both calls the word is 0x3.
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
        if (BR.model == variableId) {
            setModel((PaymentRecordModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable PaymentRecordModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        // Only 0x2 leads to any work. A model change (0x1) on its own just clears the flags,
        // because the listener reads the new model from mModel at refresh time.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingManager.onRefreshListener(refreshLayout, refreshListener, null);
        }
    }
}
