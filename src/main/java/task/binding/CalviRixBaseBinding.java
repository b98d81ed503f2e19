/*
 * Declares the views of the game task page that the page code reaches directly, along with one
 * bindable model. A generated subclass passes every view in through the constructor after
 * resolving the layout, and implements setModel to store mModel and schedule its own rebind. The
 * fields are final and assigned only here, so each one points to the same view for the life of the
 * binding.
 */
package task.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.module_task.calvirix.CalviRixModel;
import com.taobao.library.VerticalBannerView;
import com.youth.banner.Banner;
import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickFrameLayout;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.belnelin.common_dear.widget.ScrollNestScrollView;

/**
 * Base of the game task page (frag_task_game): the views the fragment reads, in the order of
 * their layout ids, and the bindable model.
 */
public abstract class CalviRixBaseBinding extends ViewDataBinding {
    /**
     * Vertical banner in the game section; its content comes from the page code, not from this
     * binding.
     */
    @NonNull
    public final VerticalBannerView gameBanner;
    /**
     * Banner used as a floating element; filled by the page code.
     */
    @NonNull
    public final Banner floatBanner;
    @NonNull
    public final NoDoubleClickFrameLayout taskButton;
    @NonNull
    public final ImageView animImage;
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final LinearLayout paymentRecordButton;
    @NonNull
    public final NoDoubleClickLinearLayout sortButton;
    @NonNull
    public final NoDoubleClickLinearLayout moreButton;
    @NonNull
    public final LinearLayout titleBar;
    /**
     * The page has four separate list views: config, hot, SDK and recommend. Each gets its own
     * adapter outside this class, and CalviRixConfigItemBinding and CalviRixHotItemBinding are the
     * row bindings for the config and hot lists.
     */
    @NonNull
    public final CustomRecyclerView configList;
    @NonNull
    public final CustomRecyclerView hotList;
    @NonNull
    public final CustomRecyclerView sdkList;
    @NonNull
    public final CustomRecyclerView recommendList;
    /**
     * Wraps the page's scrolling content; refresh callbacks are attached by the page code.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NoDoubleClickTextView answerButton;
    @NonNull
    public final NoDoubleClickTextView moreEntry;
    @NonNull
    public final NoDoubleClickTextView searchButton;
    @NonNull
    public final DinTextView allSumText;
    @NonNull
    public final DinTextView todaySumText;
    @NonNull
    public final ScrollNestScrollView scrollView;
    /**
     * Set only through setModel in the subclass; until then it stays null.
     */
    @Bindable
    public CalviRixModel mModel;

    /**
     * The views are passed in the same order as the fields, so the subclass's argument order must
     * match this parameter list exactly.
     */
    public CalviRixBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerticalBannerView gameBanner
        , Banner floatBanner
        , NoDoubleClickFrameLayout taskButton
        , ImageView animImage
        , ImageView recordButton
        , LinearLayout bannerLayout
        , LinearLayout paymentRecordButton
        , NoDoubleClickLinearLayout sortButton
        , NoDoubleClickLinearLayout moreButton
        , LinearLayout titleBar
        , CustomRecyclerView configList
        , CustomRecyclerView hotList
        , CustomRecyclerView sdkList
        , CustomRecyclerView recommendList
        , SwipeRefreshLayout refreshLayout
        , NoDoubleClickTextView answerButton
        , NoDoubleClickTextView moreEntry
        , NoDoubleClickTextView searchButton
        , DinTextView allSumText
        , DinTextView todaySumText
        , ScrollNestScrollView scrollView
    ) {
        // Registers the binding component, root and observable-field count with the data binding
        // runtime before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameBanner = gameBanner;
        this.floatBanner = floatBanner;
        this.taskButton = taskButton;
        this.animImage = animImage;
        this.recordButton = recordButton;
        this.bannerLayout = bannerLayout;
        this.paymentRecordButton = paymentRecordButton;
        this.sortButton = sortButton;
        this.moreButton = moreButton;
        this.titleBar = titleBar;
        this.configList = configList;
        this.hotList = hotList;
        this.sdkList = sdkList;
        this.recommendList = recommendList;
        this.refreshLayout = refreshLayout;
        this.answerButton = answerButton;
        this.moreEntry = moreEntry;
        this.searchButton = searchButton;
        this.allSumText = allSumText;
        this.todaySumText = todaySumText;
        this.scrollView = scrollView;
    }

    /**
     * The subclass must store mModel, mark it dirty and request a rebind, as the other bindings in
     * this package do in their setEntity.
     */
    public abstract void setModel(@Nullable CalviRixModel model);
}
