/*
 * Wraps dialog_coin_double. inflate builds the tree, and bind resolves the close icon, coin texts,
 * confirm text and double tag, then passes the ad_layout subtree to CoinDialogAdBinding.bind so
 * the nested ad card gets its own binding. All lookups share CoinDialogAdBinding.find, so a
 * missing id anywhere throws the same NullPointerException naming it.
 */
package app.video.ks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravibex.ksvideo.R;

/**
 * View binding for dialog_coin_double, the coin-double dialog. bind fails fast, naming the first id
 * it cannot find.
 */
public final class CoinDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final TextView tvMyCoins;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView doubleTag;
    /**
     * Nested binding for the ad card. Its root is the view with id ad_layout, which must be an
     * ADContainer because CoinDialogAdBinding.bind casts it to one.
     */
    @NonNull
    public final CoinDialogAdBinding adLayout;

    private CoinDialogBinding(LinearLayout rootView, ImageView ivClose, TextView tvCoins, TextView tvMyCoins, TextView tvConfirm,
                              TextView doubleTag, CoinDialogAdBinding adLayout) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCoins = tvCoins;
        this.tvMyCoins = tvMyCoins;
        this.tvConfirm = tvConfirm;
        this.doubleTag = doubleTag;
        this.adLayout = adLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the method returns the dialog root and not the parent. Attaching is
        // done by hand below, and attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_coin_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinDialogBinding bind(@NonNull View rootView) {
        // Arguments are evaluated in order: the root cast first, then iv_close through double_tag,
        // and the ad card last. A missing iv_close is reported before anything inside ad_layout is
        // checked, and find searches from the dialog root, so ad_layout may sit at any depth.
        return new CoinDialogBinding((LinearLayout) rootView, CoinDialogAdBinding.find(rootView, R.id.iv_close),
                CoinDialogAdBinding.find(rootView, R.id.tv_coins), CoinDialogAdBinding.find(rootView, R.id.tv_my_coins),
                CoinDialogAdBinding.find(rootView, R.id.tv_confirm), CoinDialogAdBinding.find(rootView, R.id.double_tag),
                CoinDialogAdBinding.bind(CoinDialogAdBinding.find(rootView, R.id.ad_layout)));
    }
}
