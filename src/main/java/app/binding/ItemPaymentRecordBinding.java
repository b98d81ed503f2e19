/*
 * Data binding for one row of the payment record list. setPageInfo stores the entity and sets bit
 * 0x1, invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings then takes and
 * clears the flags under the lock. When either bit is set and an entity is present, it loads the
 * logo and writes the title, the creation time and the amount.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belnelin.common_dear.widget.DinTextView;
import com.landario.common_conmon.DataBindingManager;
import com.landario.module_project.payment_record.PaymentPageInfoTaskEntity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds item_payment_record to one payment: picture, what it was for, when, and the amount.
 */
public class ItemPaymentRecordBinding extends PaymentTaskBinding {
    public long mDirtyFlags = -1L;

    public ItemPaymentRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    public ItemPaymentRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from mapBindings (1 avatar, 2 container, 3 title, 4 subtitle, 5
        // amount) and differ from the argument order, so each cast must keep its index paired with
        // the right view.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (DinTextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.amountText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
    public void setPageInfo(@Nullable PaymentPageInfoTaskEntity pageInfo) {
        this.pageInfo = pageInfo;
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
        PaymentPageInfoTaskEntity info = pageInfo;
        // Example: after construction the flags are 0x2, and setPageInfo makes them 0x3. The mask
        // matches, so with a non-null entity all four views are written. With a null entity the
        // views keep what they showed before.
        if ((dirtyFlags & 0x3L) != 0 && info != null) {
            DataBindingManager.loadRoundedImage(avatar, info.getLogo());
            TextViewBindingAdapter.setText(titleText, info.getTitle());
            TextViewBindingAdapter.setText(subtitleText, info.getCreateTime());
            // A money value of 12 shows as "+12元".
            TextViewBindingAdapter.setText(amountText, "+" + info.getMoney() + "元");
        }
    }
}
