/*
 * Declares the typed view fields and the bindable item variable for the red-packet list row.
 * HongbaoItemBindingImpl supplies setItem and the pass that copies item values into these views.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.bean.HongbaoEntity;

/**
 * Binding of item_hongbao: the sender's face and nickname and the packet's amount.
 */
public abstract class HongbaoItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivFace;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvMoney;

    /**
     * Last item handed to setItem. executeBindings reads it, and it may be null.
     */
    @Bindable
    public HongbaoEntity mItem;

    public HongbaoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFace
        , android.widget.TextView tvName
        , android.widget.TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFace = ivFace;
        this.tvName = tvName;
        this.tvMoney = tvMoney;
    }

    /**
     * The Impl stores the item, marks it dirty and requests a rebind rather than updating views at
     * once.
     */
    public abstract void setItem(@Nullable HongbaoEntity item);
}
