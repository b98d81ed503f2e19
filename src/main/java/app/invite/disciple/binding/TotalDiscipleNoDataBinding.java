/*
 * Holds the empty-state row's single view and its bindable click listener. The Impl subclass
 * stores the listener through setClickListener and attaches it to tvGoInvite on the next binding
 * pass.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_total_disciple_no_data: the "go invite" button's click listener.
 */
public abstract class TotalDiscipleNoDataBinding extends ViewDataBinding {
    public final android.widget.TextView tvGoInvite;

    /**
     * Read by executeBindings; a null value removes the button's listener.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public TotalDiscipleNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvGoInvite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGoInvite = tvGoInvite;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
