/*
 * Formats one withdraw record into its four texts. setEntity sets dirty bit 0x1, setType sets 0x2
 * and invalidateAll sets 0x4. executeBindings rewrites all four texts when any of these bits is
 * set and a record exists. Both fields are read at rebind time, so setType and setEntity may be
 * called in either order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.module_project.cashrecord.CashRecordEntity;

/**
 * Binds item_cash_record: "微信提现"/"支付宝提现" with the option's title, the time, the amount and
 * the state (0 审核中, 1 已到账, -1 失败).
 */
public class ItemCashRecordBinding2 extends ItemCashRecordBinding {
    public long mDirtyFlags = -1L;

    public ItemCashRecordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four tagged texts. No id table is needed because every kept
        // view carries a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public ItemCashRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.moneyText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public void setEntity(@Nullable CashRecordEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setType(int type) {
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        CashRecordEntity record = entity;
        // A type set before any record changes nothing on screen; the texts update once setEntity
        // supplies a record.
        if ((dirtyFlags & 0x7L) != 0 && record != null) {
            String title = record.getTitle() == null ? "" : record.getTitle();
            // For example, type 1 with title "10元" gives "支付宝提现10元", and type 2 or 0 gives
            // "微信提现10元". A null title adds nothing.
            TextViewBindingAdapter.setText(titleText, (type == 1 ? "支付宝提现" : "微信提现") + title);
            TextViewBindingAdapter.setText(timeText, record.getCreateTime());
            // The suffix is appended to whatever getMoney returns, as Java string concatenation
            // renders it.
            TextViewBindingAdapter.setText(moneyText, record.getMoney() + "元");
            String status;
            // Status 1 and -1 have their own text; every other value, such as 0 or 2, falls to
            // 审核中.
            if (record.getStatus() == 1) {
                status = "已到账";
            } else if (record.getStatus() == -1) {
                status = "失败";
            } else {
                status = "审核中";
            }
            TextViewBindingAdapter.setText(statusText, status);
        }
    }
}
