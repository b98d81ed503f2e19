/*
 * Shows a nickname and an integer reward in a dialog whose other four views belong to
 * CountdownAvatarBinding. Each setter stores its value, sets its own dirty bit (0x1 for the name,
 * 0x2 for the reward) under the lock, notifies listeners and requests a rebind; invalidateAll sets
 * 0x4 instead. executeBindings takes and clears the bits in one locked step. It then updates only
 * the TextViews whose own bit, or the 0x4 bit, is set.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.withdraw.CountdownAvatarBinding;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the nickname and the amount.
 * Root tag layout/dialog_reward_nsw_0; the other views are found by id.
 */
public class DialogRewardNswBindingImpl extends CountdownAvatarBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.riv_head, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_close, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_reward, 6);
    }

    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReward;
    public long mDirtyFlags = -1L;

    public DialogRewardNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 plus the six ids; slots 1 to 4 go to the superclass, and slots 5 and
        // 6 become tvName and tvReward.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public DialogRewardNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RoundedImageView) bindings[2], (TextView) bindings[3], (NoDoubleClickTextView) bindings[4]);
        tvName = (TextView) bindings[5];
        tvReward = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNickName(@Nullable String nickName) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new name; setCoinCount follows the same order.
        this.nickName = nickName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.nickname);
        super.requestRebind();
    }

    @Override
    public void setCoinCount(@Nullable int coinCount) {
        this.coinCount = coinCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.reward);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Each variable id is routed to its setter; the value for BR.reward is unboxed to int, so
        // it must be a non-null Integer.
        if (com.landario.common_conmon.BR.nickname == variableId) {
            setNickName((String) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.reward == variableId) {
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
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nickName = this.nickName;
        int coinCount = this.coinCount;
        // 0x5 is the name bit plus the full-invalidation bit: after setCoinCount alone the flags
        // are 0x2, 0x2 & 0x5 is 0, and the name is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null name skips the update, so the view keeps the text it already shows.
            if (nickName != null) {
                TextViewBindingAdapter.setText(tvName, nickName);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // e.g. "3元"
            TextViewBindingAdapter.setText(tvReward, coinCount + "元");
        }
    }
}
