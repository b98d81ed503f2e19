/*
 * Implements the summary binding with a three-bit dirty mask: 0x1 marks a new entity, 0x2 a new
 * back listener and 0x4 a full invalidation. Each setter ORs in its bit, notifies property
 * observers and requests a rebind. executeBindings takes and clears the mask under the lock and
 * then refreshes only the views whose bits are set. setVariable routes the runtime's generic
 * variable ids to the same setters and returns false for any other id.
 */
package invite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.module_invite.BR;
import com.landario.module_invite.InviteRecomEntity;

import app.util.StringUtils;

/**
 * Binds item_total_reward_no_data: the summary from the entity and the back button's listener.
 */
public class TotalRewardNoDataBindingImpl extends TotalRewardNoDataBinding {

    /**
     * Both are null, so no included layouts or id-only views are used, and mapBindings fills all
     * five slots from the layout's binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set so that hasPendingBindings is true even before the constructor
     * runs; the constructor's invalidateAll then narrows the mask to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TotalRewardNoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root LinearLayout and slots 1 to 4 are the
        // texts, read in that order by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TotalRewardNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings relied on, so the views'
        // tags start out null for other code.
        this.rootLayout.setTag(null);
        this.tvRecomNum.setTag(null);
        this.tvTotalIncome.setTag(null);
        this.tvTodayIncome.setTag(null);
        this.tvBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 falls inside both masks tested in
            // executeBindings (0x5 and 0x6), so this one value refreshes every view.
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
            setEntity((InviteRecomEntity) variable);
        } else if (BR.onBackClick == variableId) {
            setOnBackClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEntity(@Nullable InviteRecomEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setOnBackClick(@Nullable View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and a field change never
        // schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteRecomEntity entity = mEntity;
        // 0x5 means a new entity or a full invalidation. For example, after setOnBackClick alone
        // the mask is 0x2, and 0x2 & 0x5 is 0, so the texts are skipped. With a null entity the
        // texts are not cleared.
        if ((dirtyFlags & 0x5L) != 0 && entity != null) {
            TextViewBindingAdapter.setText(this.tvRecomNum, String.valueOf(entity.getRecomNum()));
            TextViewBindingAdapter.setText(this.tvTotalIncome, StringUtils.formatFloat(entity.getTotalIncome(), 2));
            TextViewBindingAdapter.setText(this.tvTodayIncome, StringUtils.formatFloat(entity.getTodayIncome(), 2));
        }
        // 0x6 means a new listener or a full invalidation; a null listener is set as well, which
        // removes any earlier click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvBack.setOnClickListener(mOnBackClick);
        }
    }
}
