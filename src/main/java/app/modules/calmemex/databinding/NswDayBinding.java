/*
 * Declares the day cell's binding: two background views fixed at construction, the bindable day
 * and position read by the layout, and abstract setters filled in by the concrete implementation.
 * inflate goes through the data binding framework with the default component, which creates the
 * concrete binding for item_day_nsw.
 */
package app.modules.calmemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWDayEntity;

/**
 * One day (step) of the 5-day grid.
 * Layout: item_day_nsw.xml.
 */
public abstract class NswDayBinding extends ViewDataBinding {
    @NonNull
    public final View bgTop;

    @NonNull
    public final View bgBottom;

    /**
     * Read by executeBindings. Assign it through setDay, because writing the field directly marks
     * nothing dirty and schedules no rebind.
     */
    @Bindable
    public NSWDayEntity day;

    @Bindable
    public int position;

    public NswDayBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgTop, View bgBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTop = bgTop;
        this.bgBottom = bgBottom;
    }

    public abstract void setDay(@Nullable NSWDayEntity day);

    public abstract void setPosition(@Nullable int position);

    @NonNull
    public static NswDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NswDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both inflate overloads end here; the one-argument form passes no parent and does not
        // attach.
        return ViewDataBinding.<NswDayBinding>inflateInternal(inflater, R.layout.item_day_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
