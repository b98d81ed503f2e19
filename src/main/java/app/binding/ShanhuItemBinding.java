/*
 * Holds the three views of the Coral ad row, handed over by ItemMyShanhuBinding from binding slots
 * 0, 1 and 2. It declares no variables, so the row's content is set on these views from outside.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tz.sdk.core.ui.ADContainer;

/**
 * Base of the Coral ad row (item_my_shanhu): the ad container with the ad's icon and title.
 */
public abstract class ShanhuItemBinding extends ViewDataBinding {
    /**
     * Slot 0, the layout root.
     */
    @NonNull
    public final ADContainer adView;
    @NonNull
    public final RoundedImageView iconView;
    @NonNull
    public final TextView titleView;

    public ShanhuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ADContainer adView
        , RoundedImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
