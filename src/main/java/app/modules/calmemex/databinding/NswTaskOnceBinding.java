/*
 * Declares the two-step game row's binding, holding the frame, the content block and two separate
 * buttons taken from the mapped views. The bindable task reaches the views only through the
 * implementation's setTask, which sets a dirty bit and requests a rebind. inflate builds the
 * concrete binding for item_task_once_youxi_nsw through the data binding framework with the
 * default component.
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
 * Two-step game task row (step 1, taskType 5): open the task list, then finish a task.
 * Layout: item_task_once_youxi_nsw.xml.
 */
public abstract class NswTaskOnceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final NoDoubleClickLinearLayout llContent;

    /**
     * The two buttons come from slots 3 and 4 of the bindings array. The implementation binds no
     * text or visibility to them.
     */
    @NonNull
    public final NoDoubleClickTextView tvBtnFirst;

    @NonNull
    public final NoDoubleClickTextView tvBtnSecond;

    /**
     * Read during executeBindings; writing it directly instead of through setTask would leave the
     * row showing the old values.
     */
    @Bindable
    public NSWTaskEntity task;

    public NswTaskOnceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBg, NoDoubleClickLinearLayout llContent, NoDoubleClickTextView tvBtnFirst, NoDoubleClickTextView tvBtnSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.llContent = llContent;
        this.tvBtnFirst = tvBtnFirst;
        this.tvBtnSecond = tvBtnSecond;
    }

    public abstract void setTask(@Nullable NSWTaskEntity task);

    @NonNull
    public static NswTaskOnceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NswTaskOnceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The single-argument inflate routes here with no parent and attachToRoot false.
        return ViewDataBinding.<NswTaskOnceBinding>inflateInternal(inflater, R.layout.item_task_once_youxi_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
