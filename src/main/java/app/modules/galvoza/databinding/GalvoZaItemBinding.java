/*
 * Binds one task wall entry. setEntity or setVariable stores a GalvoZaEntity and sets dirty bit
 * 0x1, and executeBindings loads its logo into the rounded image and copies the title and comment
 * into the two text views. Unlike the other bindings here, it extends ViewDataBinding directly,
 * with no abstract base, and owns the entity field itself. The dirty word is read and cleared
 * under the object's lock, and a null entity binds a null logo, title and comment.
 */
package app.modules.galvoza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.common_conmon.DataBindingManager;
import com.landario.module_sdk_task_wall.GalvoZaEntity;
import com.landario.module_sdk_task_wall.R;
import com.makeramen.roundedimageview.RoundedImageView;

import task.BR;

/**
 * Binding of item_task_wall: a task wall entry's logo, title and comment.
 */
public class GalvoZaItemBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 of the 4-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_comment, 3);
    }

    @NonNull
    public final RoundedImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView commentText;
    @Bindable
    public GalvoZaEntity mEntity;
    /**
     * 0x1 marks a new entity and 0x2 a full refresh. The constructor's invalidateAll replaces the
     * all-ones start with 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public GalvoZaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public GalvoZaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.logoImage = (RoundedImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.commentText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setEntity(@Nullable GalvoZaEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Under the lock so the bit cannot be lost to the read-and-clear in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // This local shadows the field: in the lock, this.dirtyFlags is the shared word and
        // dirtyFlags is the snapshot taken from it.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalvoZaEntity entity = mEntity;
        // 0x3 matches either a new entity or a full refresh, and all three views are rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            String comment = null;
            String logo = null;
            if (entity != null) {
                title = entity.title;
                comment = entity.comment;
                logo = entity.logo;
            }
            // The logo URL is passed on as is, including null when there is no entity, with false
            // and two nulls as the loader's remaining arguments.
            DataBindingManager.loadImage(this.logoImage, logo, false, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.commentText, comment);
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
        // BR here is the task module's class, so only its entity id is accepted; any other id
        // returns false.
        if (BR.entity == variableId) {
            setEntity((GalvoZaEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
