/*
 * Writes an AccountRecordEntity into the three texts of a gold coin row. setEntity sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, then
 * fills the texts when either bit was set and an entity exists.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.module_project.goldcoindetail.AccountRecordEntity;

/**
 * Binds item_gold_coin: the record's title, its time and the gold it changed ("+" for an income).
 */
public class ItemGoldCoinBinding2 extends ItemGoldCoinBinding {
    public long mDirtyFlags = -1L;

    public ItemGoldCoinBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three tagged texts; no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public ItemGoldCoinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.goldText.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public void setEntity(@Nullable AccountRecordEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock. A setEntity that arrives
        // during the view writes therefore sets a fresh bit and schedules another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountRecordEntity record = entity;
        if ((dirtyFlags & 0x3L) != 0 && record != null) {
            TextViewBindingAdapter.setText(titleText, record.getTitle());
            TextViewBindingAdapter.setText(timeText, record.getCreateTime());
            // Only positive gold gets a "+". For example, 50 shows "+50", -20 keeps its own minus
            // as "-20", and 0 shows "0".
            TextViewBindingAdapter.setText(goldText, (record.getGold() > 0 ? "+" : "") + record.getGold());
        }
    }
}
