/*
 * Shows an hour count in the title of a dialog whose avatar and confirm views belong to
 * AvatarTitleBinding. setCoinCount stores the count, sets bit 0x1 and notifies under
 * BR.expireAddHour, while invalidateAll sets bit 0x2. executeBindings clears the flags and
 * rewrites tvTitle when either bit was set.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.withdraw.AvatarTitleBinding;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the hours offered.
 * Root tag layout/dialog_time_nsw_0; the other views are found by id.
 */
public class DialogTimeNswBindingImpl extends AvatarTitleBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.riv_head, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    @NonNull
    public final TextView tvTitle;
    public long mDirtyFlags = -1L;

    public DialogTimeNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0, the avatar and confirm views passed to the superclass, and tvTitle
        // at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public DialogTimeNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (NoDoubleClickTextView) bindings[2]);
        tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCoinCount(@Nullable int coinCount) {
        // Stored before the locked flag update, so the next pass reads this count.
        this.coinCount = coinCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.expireAddHour);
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
        if (com.landario.common_conmon.BR.expireAddHour == variableId) {
            // The value is unboxed to int, so it must be a non-null Integer.
            setCoinCount((Integer) variable);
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
        // The snapshot and the clear happen in one locked step, so a setter that races this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int coinCount = this.coinCount;
        // 0x3 covers both bits, so either a new count or a full invalidation rebuilds the title; a
        // count of 48 puts 48 between the two fixed parts of the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // e.g. "免费延长24小时"
            TextViewBindingAdapter.setText(tvTitle, "免费延长" + coinCount + "小时");
        }
    }
}
