/*
 * Declares the view fields and the two bindable variables of the empty-list reward summary layout.
 * TotalRewardNoDataBindingImpl supplies the setters and turns mEntity and mOnBackClick into the
 * summary texts and the back button's listener on its next binding pass.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.InviteRecomEntity;

/**
 * Binding of item_total_reward_no_data: the invite summary above an empty list and the back
 * button.
 */
public abstract class TotalRewardNoDataBinding extends ViewDataBinding {
    public final android.widget.TextView tvRecomNum;
    public final android.widget.TextView tvTotalIncome;
    public final android.widget.TextView tvTodayIncome;
    public final android.widget.TextView tvBack;

    /**
     * Read only during the subclass's binding pass; while it is null, the three summary texts keep
     * whatever they last showed.
     */
    @Bindable
    public InviteRecomEntity mEntity;
    @Bindable
    public View.OnClickListener mOnBackClick;

    /**
     * The four text views arrive already found in the inflated layout, in the order the subclass
     * takes them from slots 1 to 4 of its bindings array.
     */
    public TotalRewardNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRecomNum
        , android.widget.TextView tvTotalIncome
        , android.widget.TextView tvTodayIncome
        , android.widget.TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecomNum = tvRecomNum;
        this.tvTotalIncome = tvTotalIncome;
        this.tvTodayIncome = tvTodayIncome;
        this.tvBack = tvBack;
    }

    public abstract void setEntity(@Nullable InviteRecomEntity entity);

    public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);
}
