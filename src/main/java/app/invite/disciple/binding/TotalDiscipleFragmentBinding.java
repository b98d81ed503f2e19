/*
 * Declares the typed views and two bindable variables of the total-disciple fragment layout. The
 * Impl subclass implements the setters and, during executeBindings, puts the refresh listener on
 * swipeRefreshLayout.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleViewModel;

/**
 * Binding of fragment_total_disciple: the refresh layout (with the fragment's refresh listener)
 * and the list.
 */
public abstract class TotalDiscipleFragmentBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Stored for the layout, but no binding expression in the Impl reads it.
     */
    @Bindable
    public TotalDiscipleViewModel mViewModel;
    /**
     * Applied to swipeRefreshLayout through DataBindingManager.onRefreshListener whenever this
     * variable or the whole binding is invalidated.
     */
    @Bindable
    public SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    /**
     * Parameter order: recyclerView comes before swipeRefreshLayout, and the Impl passes
     * bindings[2] and then bindings[1] to match.
     */
    public TotalDiscipleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable TotalDiscipleViewModel viewModel);

    public abstract void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener refreshListener);
}
