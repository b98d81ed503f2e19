/*
 * Declares the five views of one cash option and the bindable CashEntity they show. The subclass
 * maps the views, stores the entity in setCash and writes the views when it rebinds. The
 * constructor keeps the views in this order: image, content row, title, needed gold, top tip.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.widget.DinTextView;
import com.landario.module_project.cash.CashEntity;

/**
 * Data binding base of one cash option (layout item_cash), bound by ItemCashBinding2.
 */
public abstract class ItemCashBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cashImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final DinTextView titleText;
    @NonNull
    public final TextView needText;
    @NonNull
    public final TextView topTipText;

    /**
     * Null until setCash is called; the subclass skips every view update while it is null.
     */
    @Bindable
    public CashEntity cash;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observable
     * field is watched.
     */
    public ItemCashBinding(Object bindingComponent, View root, int localFieldCount, ImageView cashImage,
                           LinearLayout contentLayout, DinTextView titleText, TextView needText, TextView topTipText) {
        super(bindingComponent, root, localFieldCount);
        this.cashImage = cashImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.needText = needText;
        this.topTipText = topTipText;
    }

    public abstract void setCash(@Nullable CashEntity cash);
}
