/*
 * Fills the header row of the total-disciple list from two variables: the entity supplies the
 * valid-count text and the click listener goes on the tip view. Setters record each change as a
 * dirty bit (0x1 entity, 0x2 listener, 0x4 full) and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose inputs changed.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.module_invite.BR;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

/**
 * Binds item_total_disciple_invite_num_head: the valid count (entity.validNumAll) and the
 * explanation tip's click listener.
 */
public class TotalDiscipleInviteNumHeadBindingImpl extends TotalDiscipleInviteNumHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvValidNum;
    @NonNull
    public final android.widget.TextView tvValidTip;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public TotalDiscipleInviteNumHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from the layout's tags: the root LinearLayout at 0, the count view at 1 and
        // the tip view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TotalDiscipleInviteNumHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This class declares its own view fields, so the superclass receives no views.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvValidNum = (android.widget.TextView) bindings[1];
        this.tvValidNum.setTag(null);
        this.tvValidTip = (android.widget.TextView) bindings[2];
        this.tvValidTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x4 alone satisfies both masks in the next pass, so both the count and the
            // listener are applied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.entity == variableId) {
            setEntity((TotalDiscipleEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEntity(@Nullable TotalDiscipleEntity entity) {
        this.entity = entity;
        synchronized(this) {
            // OR keeps bits already pending, so setting the entity before the first pass still
            // leaves 0x4 in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 accepts the entity bit or the full bit. After setClickListener alone the flags
        // are 0x2, 0x2 & 0x5 is 0, and the count text is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null entity shows 0 rather than leaving old text. With validNumAll 12, the view
            // shows 12.
            TextViewBindingAdapter.setText(this.tvValidNum, String.valueOf(entity != null ? entity.validNumAll : 0));
        }
        // Mask 0x6 accepts the listener bit or the full bit. The listener set here replaces any
        // earlier one, including with null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvValidTip.setOnClickListener(clickListener);
        }
    }
}
