/*
 * Fills one day cell of the grid from an NSWDayEntity. setDay or setVariable stores the entity,
 * sets a dirty bit and asks for a rebind, and executeBindings later writes the step number and
 * total reward into the two text views. The dirty-bit word is shared by the setters, invalidateAll
 * and executeBindings under the object's lock, so a setter only records the change and the views
 * are written in executeBindings. The position variable is stored the same way, but
 * executeBindings writes it to no view.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.modules.calmemex.databinding.NswDayBinding;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWDayEntity;

/**
 * Binds a day: its number and the amount it pays.
 * Root tag layout/item_day_nsw_0; the other views are found by id.
 */
public class ItemDayNswBindingImpl extends NswDayBinding {
    /**
     * Maps each layout id to a slot from 1 to 4 of the array that mapBindings fills; mapBindings
     * is asked for 5 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg_top, 1);
        sViewsWithIds.put(R.id.bg_bottom, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_reward, 4);
    }

    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvReward;
    /**
     * Bits of pending work: 0x1 for a new day, 0x2 for a new position and 0x4 for a full refresh.
     * It starts as all ones, and the constructor's invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemDayNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ItemDayNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the base class's background views. The 0 means no observable fields
        // are tracked, which is why onFieldChange has nothing to do.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2]);
        tvDay = (TextView) bindings[3];
        tvReward = (TextView) bindings[4];
        setRootTag(root);
        // Forces a first bind even if setDay is never called, so a null day shows "第0天" and "0元".
        invalidateAll();
    }

    @Override
    public void setDay(@Nullable NSWDayEntity day) {
        this.day = day;
        synchronized (this) {
            // OR keeps any other pending bit. The lock pairs with the read-and-clear in
            // executeBindings, so a change made during a bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.entity);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.position);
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
        // Returns true only for the two ids this layout knows. A null position would fail when the
        // Integer is unboxed to int.
        if (com.landario.common_conmon.BR.entity == variableId) {
            setDay((NSWDayEntity) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.position == variableId) {
            setPosition((Integer) variable);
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
        // Takes and clears the pending bits in one locked step, so a setter that runs afterwards
        // schedules a fresh bind rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NSWDayEntity day = this.day;
        int position = this.position;
        // 0x5 matches a new day (0x1) or a full refresh (0x4). For example, flags of 0x2 alone
        // skip the block.
        if ((dirtyFlags & 0x5L) != 0) {
            // "第1天" over the step's amount, e.g. "3元"
            TextViewBindingAdapter.setText(tvDay, "第" + (day == null ? 0 : day.stepNo) + "天");
            TextViewBindingAdapter.setText(tvReward, (day == null ? 0 : day.totalReward) + "元");
        }
    }
}
