/*
 * Shared supertype holding the bound TaskNotDoneEntity, so code can set the entity on a tile
 * binding without knowing its concrete class; each subclass decides in setEntity how the change is
 * flagged and drawn.
 */
package task.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.bean.TaskNotDoneEntity;

/**
 * Base of the played-strip tiles bound to a TaskNotDoneEntity.
 */
public abstract class TaskNotDoneBaseBinding extends ViewDataBinding {
    @Bindable
    public TaskNotDoneEntity mEntity;

    public TaskNotDoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable TaskNotDoneEntity entity);
}
