/*
 * Fills the two-button game task row from an NSWTaskEntity. setTask or setVariable stores the task
 * and sets dirty bit 0x1, and executeBindings writes a title built from num and a done/num
 * progress text. Only those two text views are bound. The background, the content block and both
 * buttons are exposed through the base class and are not changed here. Dirty bits are set and
 * cleared under the object's lock, so a task set between binds is drawn at the next one.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.modules.calmemex.databinding.NswTaskOnceBinding;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;

/**
 * Binds the two-step game task row.
 * Root tag layout/item_task_once_youxi_nsw_0; the other views are found by id.
 */
public class ItemTaskOnceYouxiNswBindingImpl extends NswTaskOnceBinding {
    /**
     * Slots 1 to 4 feed the base class's frame, content and two buttons, and slots 5 and 6 feed
     * the text fields; mapBindings is asked for 7 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_bg, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_btn_first, 3);
        sViewsWithIds.put(R.id.tv_btn, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvProgress;
    /**
     * 0x1 marks a new task and 0x2 a full refresh. It starts as all ones until the constructor's
     * invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTaskOnceYouxiNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ItemTaskOnceYouxiNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (NoDoubleClickLinearLayout) bindings[2], (NoDoubleClickTextView) bindings[3], (NoDoubleClickTextView) bindings[4]);
        tvTitle = (TextView) bindings[5];
        tvProgress = (TextView) bindings[6];
        setRootTag(root);
        // Makes the first bind write "完成0个任务" and "0/0" even if no task is ever set.
        invalidateAll();
    }

    @Override
    public void setTask(@Nullable NSWTaskEntity task) {
        this.task = task;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the task property, then asks for executeBindings to be scheduled.
        notifyPropertyChanged(app.module.withdraw.BR.task);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than task, so the caller can tell the variable does not
        // belong to this layout.
        if (app.module.withdraw.BR.task == variableId) {
            setTask((NSWTaskEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears in one lock, so a setTask arriving during the bind sets its bit again
        // and is drawn next time.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NSWTaskEntity task = this.task;
        // Unlike the quiz and download rows, no visibility or icon is set here, so the progress
        // text shows for every status, including a null task's "0/0".
        if ((dirtyFlags & 0x3L) != 0) {
            // step one opens the task list, step two is the task itself, e.g. "完成3个任务" with "1/3"
            int n = task == null ? 0 : task.num;
            int done = task == null ? 0 : task.doneNum;
            TextViewBindingAdapter.setText(tvTitle, "完成" + n + "个任务");
            TextViewBindingAdapter.setText(tvProgress, done + "/" + n);
        }
    }
}
