/*
 * Declares the refresh layout, the list and the view model variable of the total-reward fragment
 * layout. FragmentTotalRewardBindingImpl passes in the views and does the binding.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.discipledetail.totalreward.TotalRewardViewModel;

/**
 * Binding of fragment_total_reward: the refresh layout (a pull reloads the view model) and the
 * list.
 */
public abstract class FragmentTotalRewardBinding extends ViewDataBinding {
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The implementation's onPosition reads this when the user pulls to refresh; while it is null,
     * a pull does nothing.
     */
    @Bindable
    public TotalRewardViewModel mViewModel;

    /**
     * The implementation passes the recycler from its slot 2 and the refresh layout from slot 1.
     */
    public FragmentTotalRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable TotalRewardViewModel viewModel);
}
