/*
 * Declares the quiz row's binding: the frame, the content block and the button, all taken from the
 * mapped views at construction, plus the bindable task and the abstract setTask that the
 * implementation overrides to schedule a rebind. inflate asks the data binding framework, with its
 * default component, to build the concrete binding for item_task_dati_nsw.
 */
package app.modules.calmemex.databinding;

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
 * Quiz task row (taskType 4) of the super withdraw task list.
 * Layout: item_task_dati_nsw.xml.
 */
public abstract class NswTaskDatiBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped bindings array by the implementation's constructor, like
     * the two fields below from slots 2 and 3.
     */
    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final NoDoubleClickLinearLayout llContent;

    @NonNull
    public final NoDoubleClickTextView tvBtn;

    /**
     * Read by executeBindings. Set it with setTask or setVariable, since a direct write sets no
     * dirty bit and the row is not redrawn.
     */
    @Bindable
    public NSWTaskEntity task;

    public NswTaskDatiBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBg, NoDoubleClickLinearLayout llContent, NoDoubleClickTextView tvBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.llContent = llContent;
        this.tvBtn = tvBtn;
    }

    public abstract void setTask(@Nullable NSWTaskEntity task);

    @NonNull
    public static NswTaskDatiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NswTaskDatiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The one-argument inflate delegates here with a null root and no attaching.
        return ViewDataBinding.<NswTaskDatiBinding>inflateInternal(inflater, R.layout.item_task_dati_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
