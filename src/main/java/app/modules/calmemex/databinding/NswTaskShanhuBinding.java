/*
 * Declares the download row's binding: frame, content block and button fixed at construction from
 * the mapped views, a bindable task, and the abstract setTask whose implementation marks the task
 * dirty and requests a rebind. inflate has the data binding framework build the concrete binding
 * for item_task_shanhu_nsw using the default component.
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
 * Coral download task row (taskType 2) of the super withdraw task list.
 * Layout: item_task_shanhu_nsw.xml.
 */
public abstract class NswTaskShanhuBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flBg;

    /**
     * The implementation toggles this block's visibility on every bind, showing it only for
     * taskType 5.
     */
    @NonNull
    public final NoDoubleClickLinearLayout llContent;

    @NonNull
    public final NoDoubleClickTextView tvBtn;

    /**
     * Assign it through setTask; a direct field write leaves the dirty bits untouched, so no bind
     * follows.
     */
    @Bindable
    public NSWTaskEntity task;

    public NswTaskShanhuBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flBg, NoDoubleClickLinearLayout llContent, NoDoubleClickTextView tvBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBg = flBg;
        this.llContent = llContent;
        this.tvBtn = tvBtn;
    }

    public abstract void setTask(@Nullable NSWTaskEntity task);

    @NonNull
    public static NswTaskShanhuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NswTaskShanhuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Reached from the one-argument inflate with a null root and no attaching.
        return ViewDataBinding.<NswTaskShanhuBinding>inflateInternal(inflater, R.layout.item_task_shanhu_nsw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
