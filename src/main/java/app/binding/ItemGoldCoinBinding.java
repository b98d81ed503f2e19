/*
 * Declares the title, time and gold texts of a gold coin record and the bindable
 * AccountRecordEntity they show. The subclass stores the entity and writes the texts, while this
 * constructor only keeps the three views it is handed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.landario.module_project.goldcoindetail.AccountRecordEntity;

/**
 * Data binding base of one gold coin record (layout item_gold_coin), bound by ItemGoldCoinBinding2.
 */
public abstract class ItemGoldCoinBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView goldText;

    /**
     * Null until setEntity runs; the subclass leaves the texts unchanged while it is null.
     */
    @Bindable
    public AccountRecordEntity entity;

    public ItemGoldCoinBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                               TextView timeText, TextView goldText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.goldText = goldText;
    }

    public abstract void setEntity(@Nullable AccountRecordEntity entity);
}
