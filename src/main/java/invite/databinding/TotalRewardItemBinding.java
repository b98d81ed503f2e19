/*
 * Declares the face image, the three text views and the entity variable of one reward row.
 * TotalRewardItemBindingImpl passes the views in from its slots 1 to 4 and fills them.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.discipledetail.totalreward.TotalRewardEntity;

/**
 * Binding of item_total_reward: one income from a disciple.
 */
public abstract class TotalRewardItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivFace;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvIncome;

    /**
     * Set for each row through setEntity; the implementation writes nothing to the views while it
     * is null.
     */
    @Bindable
    public TotalRewardEntity mEntity;

    /**
     * The four views follow slots 1 to 4 of the implementation, in the order face, name, time,
     * income.
     */
    public TotalRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFace
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , android.widget.TextView tvIncome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFace = ivFace;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvIncome = tvIncome;
    }

    public abstract void setEntity(@Nullable TotalRewardEntity entity);
}
