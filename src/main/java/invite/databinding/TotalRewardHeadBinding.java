/*
 * Declares the three summary text views and the entity variable of the invite summary layout.
 * TotalRewardHeadBindingImpl passes them in from its slots 1 to 3 and writes their texts.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_invite.InviteRecomEntity;

/**
 * Binding of item_total_reward_head: the invite summary (disciples, total and today's income).
 */
public abstract class TotalRewardHeadBinding extends ViewDataBinding {
    public final android.widget.TextView tvRecomNum;
    public final android.widget.TextView tvTotalIncome;
    public final android.widget.TextView tvTodayIncome;

    /**
     * The last entity set; the implementation's executeBindings reads it and writes nothing while
     * it is null.
     */
    @Bindable
    public InviteRecomEntity mEntity;

    /**
     * The argument order matches slots 1, 2 and 3 of the implementation: the count, the total
     * income and today's income.
     */
    public TotalRewardHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRecomNum
        , android.widget.TextView tvTotalIncome
        , android.widget.TextView tvTodayIncome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecomNum = tvRecomNum;
        this.tvTotalIncome = tvTotalIncome;
        this.tvTodayIncome = tvTodayIncome;
    }

    public abstract void setEntity(@Nullable InviteRecomEntity entity);
}
