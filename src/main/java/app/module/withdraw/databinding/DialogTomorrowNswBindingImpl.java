/*
 * Shows tomorrow's withdrawable amount in a dialog whose avatar, three DinTextViews and close
 * button belong to VerifyCodeBinding. setAmount stores a float, sets bit 0x1 and notifies under
 * BR.reward, while invalidateAll sets bit 0x2. executeBindings clears the flags and rewrites
 * tvAmount when either bit is present.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.withdraw.VerifyCodeBinding;
import app.util.StringUtils;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the amount text.
 * Root tag layout/dialog_tomorrow_nsw_0; the other views are found by id.
 */
public class DialogTomorrowNswBindingImpl extends VerifyCodeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 go to the superclass in this order and must match the types of its
        // constructor parameters; slot 6 becomes tvAmount.
        sViewsWithIds.put(R.id.riv_head, 1);
        sViewsWithIds.put(R.id.tv_one, 2);
        sViewsWithIds.put(R.id.tv_two, 3);
        sViewsWithIds.put(R.id.tv_three, 4);
        sViewsWithIds.put(R.id.tv_close, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
    }

    @NonNull
    public final TextView tvAmount;
    public long mDirtyFlags = -1L;

    public DialogTomorrowNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public DialogTomorrowNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (DinTextView) bindings[2], (DinTextView) bindings[3], (DinTextView) bindings[4], (NoDoubleClickTextView) bindings[5]);
        tvAmount = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAmount(@Nullable float amount) {
        // The float is stored before the locked flag update, so the next pass formats the new
        // amount.
        this.amount = amount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.reward);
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
        if (com.landario.common_conmon.BR.reward == variableId) {
            // The value is unboxed to float, so it must be a non-null Float; an Integer fails the
            // cast.
            setAmount((Float) variable);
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
        // Flags are taken and cleared together under the lock, so a setAmount call that arrives
        // mid-pass keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float amount = this.amount;
        // 0x3 covers both bits; the amount goes through StringUtils.formatFloat with 2 as its
        // second argument before the fixed text is added around it.
        if ((dirtyFlags & 0x3L) != 0) {
            // e.g. "明天可提现5.00元"
            TextViewBindingAdapter.setText(tvAmount, "明天可提现" + StringUtils.formatFloat(amount, 2) + "元");
        }
    }
}
