/*
 * Writes a CashEntity into the item_cash views on each rebind. setCash stores the entity and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears both bits under the
 * lock, then applies the entity when either was set. The image is only shown or hidden here, never
 * given a picture.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belnelin.common_dear.widget.DinTextView;
import com.landario.module_project.R;
import com.landario.module_project.cash.CashEntity;

import app.util.StringUtils;

/**
 * Binds item_cash to a CashEntity: an entry item (viewType 1) shows only its image, set by the
 * adapter; an option shows its title, the gold it needs and its top tip, and is drawn selected
 * while isSelect is set.
 */
public class ItemCashBinding2 extends ItemCashBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image is found by id, at slot 5. Slots 1 to 4 are the tagged views bound from
        // data, so six slots are mapped.
        sViewsWithIds.put(R.id.iv_cash, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemCashBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ItemCashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (DinTextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The binding tags on the four bound views and the root are removed once they are mapped.
        // The image has only an id, so it has no tag to clear.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.needText.setTag(null);
        this.topTipText.setTag(null);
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
        // The item's variable is set through setCash only.
        return false;
    }

    @Override
    public void setCash(@Nullable CashEntity cash) {
        this.cash = cash;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashEntity entity = cash;
        // Both setCash (0x1) and invalidateAll (0x2) lead here. With a null entity the views keep
        // what they showed before.
        if ((dirtyFlags & 0x3L) != 0 && entity != null) {
            boolean entry = entity.viewType == 1;
            // 0 = VISIBLE, 8 = GONE
            cashImage.setVisibility(entry ? 0 : 8);
            contentLayout.setVisibility(entry ? 8 : 0);
            contentLayout.setSelected(entity.isSelect);
            TextViewBindingAdapter.setText(titleText, entity.getTitle());
            // For example, needGold 30 shows "30金币", while 0 or less shows an empty text.
            TextViewBindingAdapter.setText(needText, entity.getNeedGold() > 0 ? entity.getNeedGold() + "金币" : "");
            TextViewBindingAdapter.setText(topTipText, entity.getTopTip());
            // The tip shows only for an option with a non-blank tip; an entry item hides it even
            // when a tip is set.
            topTipText.setVisibility(!entry && StringUtils.isNotBlank(entity.getTopTip()) ? 0 : 8);
        }
    }
}
