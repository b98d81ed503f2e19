/*
 * Declares the views and the bindable CashRecordModel shared by the withdraw-records tab binding.
 * The subclass casts the views out of the mapped array and implements setViewModel. The three view
 * fields are final and are set once by this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.landario.module_project.cashrecord.CashRecordModel;

/**
 * Data binding base of one withdraw-records tab (layout frag_cash_record), bound by
 * FragCashRecordBinding2.
 */
public abstract class FragCashRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final CustomRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Written by the subclass's setViewModel; it may be null until then.
     */
    @Bindable
    public CashRecordModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the subclass passes 0, so no
     * observable field is watched.
     */
    public FragCashRecordBinding(Object bindingComponent, View root, int localFieldCount, ImageView headerImage,
                                 CustomRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable CashRecordModel viewModel);
}
