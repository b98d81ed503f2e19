/*
 * Wraps an ad card whose root is a Coral ADContainer. bind casts the root and resolves five
 * children through find into final fields. There is no inflate and the constructor is private, so
 * instances come only from bind on a tree that is already inflated, as CoinDialogBinding does for
 * its ad_layout.
 */
package app.video.ks.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravibex.ksvideo.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;

/**
 * View binding for coin_dialog_ad, the Coral ad card included in the coin-double dialog. bind fails
 * fast, naming the first id it cannot find.
 */
public final class CoinDialogAdBinding implements ViewBinding {
    @NonNull
    public final ADContainer adView;
    @NonNull
    public final RelativeLayout adRoot;
    @NonNull
    public final RoundedImageView ivAdIcon;
    @NonNull
    public final TextView tvAdTitle;
    @NonNull
    public final TextView tvAdDesc;
    @NonNull
    public final ImageView ivAdClose;

    private CoinDialogAdBinding(ADContainer adView, RelativeLayout adRoot, RoundedImageView ivAdIcon, TextView tvAdTitle, TextView tvAdDesc, ImageView ivAdClose) {
        this.adView = adView;
        this.adRoot = adRoot;
        this.ivAdIcon = ivAdIcon;
        this.tvAdTitle = tvAdTitle;
        this.tvAdDesc = tvAdDesc;
        this.ivAdClose = ivAdClose;
    }

    @Override
    @NonNull
    public ADContainer getRoot() {
        // The root is the ADContainer itself, not the inner RelativeLayout held in adRoot.
        return adView;
    }

    @NonNull
    public static CoinDialogAdBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right: the root cast runs first, then the lookups in
        // field order, and the first failure stops the rest.
        return new CoinDialogAdBinding((ADContainer) rootView, find(rootView, R.id.ad_root), find(rootView, R.id.iv_ad_icon),
                find(rootView, R.id.tv_ad_title), find(rootView, R.id.tv_ad_desc), find(rootView, R.id.iv_ad_close));
    }

    /**
     * Package-private so CoinDialogBinding can share it. The view type comes from the call site,
     * so a view of the wrong class throws ClassCastException in the caller, not here.
     */
    static <V extends View> V find(View rootView, int id) {
        // findViewById searches the whole subtree under rootView.
        V view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:id/name of the missing id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
