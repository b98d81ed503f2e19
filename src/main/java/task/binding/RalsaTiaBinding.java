/*
 * Abstract binding base for the RalsaTia screen. It keeps the back and history buttons, three
 * LinearLayout sections, three RecyclerViews and the SwipeRefreshLayout that a subclass hands to
 * its constructor, plus the bindable mViewModel. Subclasses implement setViewModel and decide what
 * the view model drives; the base only stores references.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyrilia.module_task.ralsatia.RalsaTiaViewModel;

public abstract class RalsaTiaBinding extends ViewDataBinding {
    @NonNull
    public final com.belnelin.common_dear.widget.NoDoubleClickImageView backButton;
    @NonNull
    public final com.belnelin.common_dear.widget.NoDoubleClickImageView historyButton;
    @NonNull
    public final android.widget.LinearLayout answerLayout;
    @NonNull
    public final android.widget.LinearLayout mogulLayout;
    @NonNull
    public final android.widget.LinearLayout playedLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playedRecycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    /**
     * Read by the subclass's refresh callback; it may be null until setViewModel runs.
     */
    @Bindable
    public RalsaTiaViewModel mViewModel;

    /**
     * Views of the same type, such as the three RecyclerViews, are told apart only by position, so
     * swapping two arguments binds the wrong view without any error.
     */
    public RalsaTiaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.belnelin.common_dear.widget.NoDoubleClickImageView backButton
        , com.belnelin.common_dear.widget.NoDoubleClickImageView historyButton
        , android.widget.LinearLayout answerLayout
        , android.widget.LinearLayout mogulLayout
        , android.widget.LinearLayout playedLayout
        , android.widget.RelativeLayout layout
        , androidx.recyclerview.widget.RecyclerView categoryList
        , androidx.recyclerview.widget.RecyclerView listRecycler
        , androidx.recyclerview.widget.RecyclerView playedRecycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        // _localFieldCount is the number of observables the subclass tracks;
        // RalsaTiaFragmentBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.historyButton = historyButton;
        this.answerLayout = answerLayout;
        this.mogulLayout = mogulLayout;
        this.playedLayout = playedLayout;
        this.categoryList = categoryList;
        this.listRecycler = listRecycler;
        this.playedRecycler = playedRecycler;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the view model and flag it for rebinding.
     */
    public abstract void setViewModel(@Nullable RalsaTiaViewModel ViewModel);
}
