/*
 * Fills one reward row from a TotalRewardEntity. The face picture goes through
 * DataBindingManager.setImageViewPicture and the nickname and time go in as given. The income goes
 * through StringUtils.formatFloat with 2 and gets a leading plus sign. setEntity and invalidateAll
 * only set flags and request a rebind. executeBindings later takes and clears the flags under the
 * lock and writes all four views together when a flag is set and an entity exists.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.common_conmon.DataBindingManager;
import com.landario.module_invite.BR;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardEntity;

import app.util.StringUtils;

/**
 * Binds item_total_reward: face, nickname, time and "+income" of the entity.
 */
public class TotalRewardItemBindingImpl extends TotalRewardItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x2; bit 0x1 marks a new
     * entity.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TotalRewardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, then face, name, time and income in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TotalRewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivFace.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvIncome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits; 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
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
            setEntity((TotalRewardEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntity(@Nullable TotalRewardEntity entity) {
        // The field is written before the flag, so the pass requested below reads the new entity.
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the entity does not rebind by
        // itself; showing new values needs setEntity again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TotalRewardEntity entity = mEntity;
        // With a null entity the whole row is skipped and keeps whatever it showed before.
        if ((dirtyFlags & 0x3L) != 0 && entity != null) {
            DataBindingManager.setImageViewPicture(this.ivFace, entity.getFaceUrl());
            TextViewBindingAdapter.setText(this.tvName, entity.getNickName());
            TextViewBindingAdapter.setText(this.tvTime, entity.getCreateTime());
            // The plus sign is joined in front of formatFloat's result for every income.
            TextViewBindingAdapter.setText(this.tvIncome, "+" + StringUtils.formatFloat(entity.getIncome(), 2));
        }
    }
}
