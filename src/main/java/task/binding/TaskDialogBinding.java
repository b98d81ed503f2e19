/*
 * Holds the six views of the record dialog's layout, collected in one tree walk by mapBindings,
 * for the dialog code to wire up itself. Nothing is bound from data: executeBindings only clears
 * the flag that invalidateAll sets, so hasPendingBindings turns false after the first pass.
 * inflate creates the layout from a LayoutInflater; the constructors take a view that is already
 * inflated.
 */
package task.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.module_task.R;

/**
 * Binding of dialog_task_record, the task-record dialog: a list between a close button and two
 * buttons; a tap outside the content (on the root) dismisses too. It binds no variable.
 */
public class TaskDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids are
     * numbered from 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rv_task, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    public final View dismissButton;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    public long dirtyFlags = 0xffffffffffffffffL;

    public TaskDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public TaskDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dismissButton = (View) bindings[0];
        // The root is exposed as dismissButton, and its layout tag is cleared once it has been
        // mapped.
        this.dismissButton.setTag(null);
        this.contentView = (LinearLayout) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.recycler = (RecyclerView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        setRootTag(root);
        // Sets the single 0x1 flag and schedules a rebind, which executeBindings answers by
        // clearing it.
        invalidateAll();
    }

    @NonNull
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place the returned root
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_task_record, null, false);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to draw; clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
