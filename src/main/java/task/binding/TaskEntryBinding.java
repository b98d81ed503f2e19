/*
 * Abstract binding base for a task row that keeps the container LinearLayout and a title TextView
 * handed in by a subclass, plus the bindable TaskEntity mEntity.
 */
package task.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.bean.TaskEntity;

public abstract class TaskEntryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    public TaskEntity mEntity;

    public TaskEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }
    /**
     * Implementations store the entity and schedule a rebind of the row.
     */
    public abstract void setEntity(@Nullable TaskEntity Entity);
}
