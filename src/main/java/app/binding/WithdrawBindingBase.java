/*
 * Holds the withdraw screen's views as final fields, plus a CashModel that subclasses bind. The
 * constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding. It then copies each view argument into the field of the same name. setModel is
 * left to the subclass, which decides how a new model reaches the views, while callers read the
 * view fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickImageView;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.landario.module_project.cash.CashModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.taobao.library.VerticalBannerView;

/**
 * Data binding base of the withdraw screen (layout activity_cash), bound by WithdrawBinding. The
 * views are taken in the order WithdrawBinding passes them; the fields carry the names the screen
 * (CashActivity) and the binding read.
 */
public abstract class WithdrawBindingBase extends ViewDataBinding {
    /**
     * Field order mirrors the constructor's parameter order, not the view hierarchy.
     */
    @NonNull
    public final VerticalBannerView verticalBanner;
    @NonNull
    public final NoDoubleClickImageView backButton;
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView ivSelectType2;
    @NonNull
    public final ImageView ivSelectType1;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final NoDoubleClickLinearLayout llNewUser;
    @NonNull
    public final NoDoubleClickLinearLayout exchangeButton;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final LinearLayout statusBarPlaceholder;
    /**
     * Like ivSelectType2 and ivSelectType1, the second tab is listed before the first; the names,
     * not the positions, say which is which.
     */
    @NonNull
    public final NoDoubleClickLinearLayout secondTabView;
    @NonNull
    public final NoDoubleClickLinearLayout firstTabView;
    @NonNull
    public final CustomRecyclerView cashRecycler;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvBottomCoin;
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final NoDoubleClickTextView withdrawButton;
    @NonNull
    public final TextView tvPayId;
    @NonNull
    public final DinTextView titleText;
    @NonNull
    public final TextView tvBottomRmb;
    @NonNull
    public final NoDoubleClickTextView recordText;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView nicknameView;
    /**
     * Typed as TextView, so text and drawables are set on it as on any TextView.
     */
    @NonNull
    public final TextView ivAlipayIcon;
    /**
     * A plain View, so only View properties such as visibility and alpha apply.
     */
    @NonNull
    public final View titleShadow;

    @Bindable
    public CashModel model;

    /**
     * Many parameters share a type, for example seven TextViews and four LinearLayouts. Swapping
     * two of them still compiles but stores each view under the other's name. Callers must pass
     * views in exactly this order, where ivSelectType2 comes before ivSelectType1.
     */
    public WithdrawBindingBase(Object bindingComponent, View root, int localFieldCount,
                               VerticalBannerView verticalBanner, NoDoubleClickImageView backButton,
                               RoundedImageView avatar, ImageView ivSelectType2, ImageView ivSelectType1,
                               LinearLayout bannerContainer, NoDoubleClickLinearLayout llNewUser,
                               NoDoubleClickLinearLayout exchangeButton, LinearLayout rightLayout,
                               LinearLayout titleBar, LinearLayout statusBarPlaceholder,
                               NoDoubleClickLinearLayout secondTabView, NoDoubleClickLinearLayout firstTabView,
                               CustomRecyclerView cashRecycler, NestedScrollView scrollView,
                               SwipeRefreshLayout swipeRefresh, TextView tvBottomCoin, TextView bottomText,
                               NoDoubleClickTextView withdrawButton, TextView tvPayId, DinTextView titleText,
                               TextView tvBottomRmb, NoDoubleClickTextView recordText, TextView subTitleText,
                               TextView nicknameView, TextView ivAlipayIcon, View titleShadow) {
        // The count is handed to ViewDataBinding unchanged; it sizes the tracking of the
        // subclass's observed fields.
        super(bindingComponent, root, localFieldCount);
        this.verticalBanner = verticalBanner;
        this.backButton = backButton;
        this.avatar = avatar;
        this.ivSelectType2 = ivSelectType2;
        this.ivSelectType1 = ivSelectType1;
        this.bannerContainer = bannerContainer;
        this.llNewUser = llNewUser;
        this.exchangeButton = exchangeButton;
        this.rightLayout = rightLayout;
        this.titleBar = titleBar;
        this.statusBarPlaceholder = statusBarPlaceholder;
        this.secondTabView = secondTabView;
        this.firstTabView = firstTabView;
        this.cashRecycler = cashRecycler;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.tvBottomCoin = tvBottomCoin;
        this.bottomText = bottomText;
        this.withdrawButton = withdrawButton;
        this.tvPayId = tvPayId;
        this.titleText = titleText;
        this.tvBottomRmb = tvBottomRmb;
        this.recordText = recordText;
        this.subTitleText = subTitleText;
        this.nicknameView = nicknameView;
        this.ivAlipayIcon = ivAlipayIcon;
        this.titleShadow = titleShadow;
    }

    /**
     * Abstract here; the subclass implementing it decides which dirty bits to set and when the
     * views update.
     */
    public abstract void setModel(@Nullable CashModel model);
}
