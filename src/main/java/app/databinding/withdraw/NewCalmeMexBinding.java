/*
 * Abstract data binding for a page layout: it holds twelve views of the page and six bindable
 * variables. The views include a title bar, a swipe-to-refresh container and three lists; the
 * variables are a view model, a banner url and four time strings. A caller inflates it through the
 * static inflate methods, then sets the view model, the banner url and the four time parts. Each
 * setter is abstract and is implemented by a concrete subclass that writes into the views.
 */
package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belnelin.common_dear.recyclerview.AutoScrollRecyclerView;
import com.belnelin.common_dear.widget.TitleView;
import com.cyrilia.module_new_super_withdraw.NewCalmeMexViewModel;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * 新人5天超级提现 page: the 5-day grid, the countdown, the banner and the task list.
 * Layout: fragment_new_super_withdraw.xml.
 */
public abstract class NewCalmeMexBinding extends ViewDataBinding {
    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final AutoScrollRecyclerView rvBanner;

    @NonNull
    public final LinearLayout llCountdown;

    @NonNull
    public final LinearLayout llDone;

    @NonNull
    public final RecyclerView rvDays;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final ImageView ivLantern;

    @NonNull
    public final RecyclerView rvTasks;

    /**
     * The view model is a bindable variable, so the layout's expressions can read from it once
     * setViewModel has been called.
     */
    @Bindable
    public NewCalmeMexViewModel viewModel;

    @Bindable
    public String bannerUrl;

    /**
     * The time is held as four separate strings rather than one number, so each part is set and
     * bound on its own.
     */
    @Bindable
    public String hour;

    @Bindable
    public String minute;

    @Bindable
    public String second;

    @Bindable
    public String millisecond;

    /**
     * Keeps each view handed in in a final field; the first three arguments go to ViewDataBinding
     * unchanged.
     */
    public NewCalmeMexBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleView titleBar, SwipeRefreshLayout swipeRefresh, ImageView ivBg, ImageView ivTopBg, TextView tvRule, AutoScrollRecyclerView rvBanner, LinearLayout llCountdown, LinearLayout llDone, RecyclerView rvDays, TextView tvWithdraw, ImageView ivLantern, RecyclerView rvTasks) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.swipeRefresh = swipeRefresh;
        this.ivBg = ivBg;
        this.ivTopBg = ivTopBg;
        this.tvRule = tvRule;
        this.rvBanner = rvBanner;
        this.llCountdown = llCountdown;
        this.llDone = llDone;
        this.rvDays = rvDays;
        this.tvWithdraw = tvWithdraw;
        this.ivLantern = ivLantern;
        this.rvTasks = rvTasks;
    }

    public abstract void setViewModel(@Nullable NewCalmeMexViewModel viewModel);

    public abstract void setBannerUrl(@Nullable String bannerUrl);

    public abstract void setHour(@Nullable String hour);

    public abstract void setMinute(@Nullable String minute);

    public abstract void setSecond(@Nullable String second);

    public abstract void setMillisecond(@Nullable String millisecond);

    @NonNull
    public static NewCalmeMexBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCalmeMexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the page layout through ViewDataBinding.inflateInternal with the default
        // binding component; with attachToRoot false, the root must be added by the caller.
        return ViewDataBinding.<NewCalmeMexBinding>inflateInternal(inflater, R.layout.fragment_new_super_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
