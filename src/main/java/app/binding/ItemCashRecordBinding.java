/*
 * Declares the four text views of a withdraw record and its two bindable values, the record and
 * the withdraw type. The subclass implements both setters and formats the record into the views.
 * The constructor keeps the views in this order: title, time, money, status.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.cashrecord.CashRecordEntity;

/**
 * Data binding base of one withdraw record (layout item_cash_record), bound by
 * ItemCashRecordBinding2. type is the record list's withdraw type: 2 WeChat, 1 Alipay.
 */
public abstract class ItemCashRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView statusText;

    @Bindable
    public CashRecordEntity entity;
    /**
     * Defaults to 0 until setType runs; the subclass shows any value other than 1 with the WeChat
     * prefix.
     */
    @Bindable
    public int type;

    public ItemCashRecordBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                 TextView timeText, TextView moneyText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.moneyText = moneyText;
        this.statusText = statusText;
    }

    public abstract void setEntity(@Nullable CashRecordEntity entity);

    public abstract void setType(int type);
}
