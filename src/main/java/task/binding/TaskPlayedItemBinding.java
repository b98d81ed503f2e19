/*
 * Draws one played-task tile from a TaskNotDoneEntity. setEntity stores the entity in the base
 * class's field and flags it, and executeBindings loads the logo through
 * DataBindingManager.loadImage and sets the title. The dirty flags use two bits, 0x1 for a new
 * entity and 0x2 for a full refresh, and both are read and cleared under the binding's lock.
 */
package task.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_task.R;
import com.landario.common_conmon.DataBindingManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belnelin.common_dear.bean.TaskNotDoneEntity;

import task.BR;

/**
 * Binding of item_task_played: a played task's logo and title.
 */
public class TaskPlayedItemBinding extends TaskNotDoneBaseBinding {
    /**
     * iv_logo and tv_title take slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public final RoundedImageView logoImage;
    @NonNull
    public final TextView titleText;
    public long dirtyFlags = 0xffffffffffffffffL;

    public TaskPlayedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, logo and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public TaskPlayedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.logoImage = (RoundedImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        // Sets 0x2 so the first pass draws even with no entity.
        invalidateAll();
    }

    @Override
    public void setEntity(@Nullable TaskNotDoneEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // OR keeps a pending full refresh from being overwritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under the lock, so a setEntity during the draw flags the next pass
            // rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskNotDoneEntity entity = mEntity;
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            String logo = null;
            // With no entity, title and logo stay null but both are still passed on, so the title
            // is emptied.
            if (entity != null) {
                title = entity.title;
                logo = entity.logo;
            }
            DataBindingManager.loadImage(this.logoImage, logo, false, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // A value of another type for BR.entity throws ClassCastException here.
            setEntity((TaskNotDoneEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so there is never a change to handle.
        return false;
    }
}
