/*
 * Abstract data binding for a list row layout: a background frame, a clickable action row and a
 * button, plus one bindable NSWTaskEntity named entity. Callers inflate it through the static
 * inflate methods and call setEntity with the task to show. The abstract setter belongs to a
 * concrete subclass that writes the entity into the views.
 */
package app.databinding.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;

/**
 * Game task row (taskType 5) of the super withdraw task list.
 * Layout: item_task_default_youxi_nsw.xml.
 */
public abstract class TaskItemBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final NoDoubleClickLinearLayout llAction;

    @NonNull
    public final NoDoubleClickTextView tvBtn;

    /**
     * This row's variable is named entity, matching the entity id in BR, while the search task row
     * binding calls its variable task.
     */
    @Bindable
    public NSWTaskEntity entity;

    public TaskItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBg, NoDoubleClickLinearLayout llAction, NoDoubleClickTextView tvBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.llAction = llAction;
        this.tvBtn = tvBtn;
    }

    public abstract void setEntity(@Nullable NSWTaskEntity entity);

    @NonNull
    public static TaskItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TaskItemBindingBase>inflateInternal(inflater, R.layout.item_task_default_youxi_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
