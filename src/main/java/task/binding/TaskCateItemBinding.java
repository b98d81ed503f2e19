/*
 * Keeps one category row's views in step with a TaskCateEntity through the data-binding cycle.
 * setEntity stores the entity and flags it dirty, and requestRebind schedules executeBindings.
 * executeBindings then copies the name onto the text view and uses the entity's selection flag to
 * pick the text colour and the row background. dirtyFlags is the only shared state, and every
 * change to it after construction is made under the binding's lock, so a setter and a rebind each
 * see whole updates.
 */
package task.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_task.R;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;

import task.BR;

/**
 * Binding of item_task_cate: a category's name; the selected category is drawn on white in the
 * accent colour, the others on the column's grey.
 */
public class TaskCateItemBinding extends ViewDataBinding {
    /**
     * Maps each bound view id to its slot in the array that mapBindings fills; slot 0 is taken by
     * the root, so tv_name lands in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    @NonNull
    public final View rootLayout;
    @NonNull
    public final TextView nameText;
    @Bindable
    public TaskCateEntity mEntity;
    /**
     * Bit 0x1 marks a new entity and bit 0x2 a full refresh; the all-ones start value is replaced
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public TaskCateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and tv_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public TaskCateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (View) bindings[0];
        // Clears the tag data binding used to find the root, and setRootTag then ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        setRootTag(root);
        // Makes the first executeBindings draw even if setEntity is never called.
        invalidateAll();
    }

    public void setEntity(@Nullable TaskCateEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // ORs rather than assigns, so a pending full refresh (0x2) is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setEntity arriving during the draw
        // flags the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskCateEntity entity = mEntity;
        // Either bit leads to the same full redraw of the row.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            boolean selected = false;
            // A null entity gives null text and the unselected colours.
            if (entity != null) {
                name = entity.typeName;
                selected = entity.isSelect;
            }
            TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setSelected(selected);
            this.nameText.setTextColor(getRoot().getResources().getColor(selected ? R.color.commen_EF4034 : R.color.black));
            this.rootLayout.setBackgroundResource(selected ? R.color.game_cate_selected : R.color.game_page_bg);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.entity == variableId) {
            // A value of another type for BR.entity fails this cast with ClassCastException; any
            // other id is left alone and reported with false.
            setEntity((TaskCateEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registered zero observable fields in super(..., 0), so no field change can
        // arrive here.
        return false;
    }
}
