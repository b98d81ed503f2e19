/*
 * Declares the five typed views of a total-disciple list row and two bindable variables: the
 * entity shown in the row and the click listener for the confirm view.
 * TotalDiscipleItemBindingImpl implements the setters and writes both into the views.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

/**
 * Binding of item_total_disciple: a disciple's face, nickname, id, contribution and the confirm
 * button, which carries the click listener.
 */
public abstract class TotalDiscipleItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivFace;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvId;
    public final android.widget.TextView tvContribution;
    public final android.widget.TextView tvConfirm;

    /**
     * Row data. When it is null, the Impl skips every entity-driven view update, so the views keep
     * their earlier values.
     */
    @Bindable
    public TotalDiscipleEntity mEntity;
    /**
     * Set on tvConfirm only; the other views get no listener from this binding.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The view parameters come in the same order as bindings[1] through bindings[5] in the Impl.
     */
    public TotalDiscipleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFace
        , android.widget.TextView tvName
        , android.widget.TextView tvId
        , android.widget.TextView tvContribution
        , android.widget.TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFace = ivFace;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvContribution = tvContribution;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setEntity(@Nullable TotalDiscipleEntity entity);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
