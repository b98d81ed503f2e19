/*
 * Binds one row of the hot list from its entity. setEntity sets bit 0x1 and requests a rebind,
 * while invalidateAll assigns 0x2. executeBindings takes and clears the mask under the lock and,
 * when either bit is set, copies title, comment, logo and reward from the entity into the row. The
 * rank views are resolved and exposed but never written here. setVariable accepts only BR.entity.
 */
package task.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_task.R;
import com.landario.common_conmon.DataBindingManager;
import com.landario.common_conmon.commomn_http.entity.TabHomeDoingListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.StringUtils;
import task.BR;

/**
 * Binding of item_task_hot: one row of the hot list (logo, title, comment and reward). The rank
 * badge is set by the adapter.
 */
public class CalviRixHotItemBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 of the bindings array hold the rank frame, rank text, logo, title, comment and
     * reward; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_rank, 1);
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
        sViewsWithIds.put(R.id.tv_reward, 6);
    }

    @NonNull
    public final FrameLayout rankBg;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final RoundedImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView rewardText;
    @Bindable
    public TabHomeDoingListEntity mEntity;
    /**
     * All bits set before the constructor runs; invalidateAll then sets it to 0x2 so the first
     * pass binds the row.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public CalviRixHotItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped views, one more than the highest slot index of 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public CalviRixHotItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rankBg = (FrameLayout) bindings[1];
        this.rankText = (TextView) bindings[2];
        this.logoImage = (RoundedImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.commentText = (TextView) bindings[5];
        this.rewardText = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setEntity(@Nullable TabHomeDoingListEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TabHomeDoingListEntity entity = mEntity;
        // The defaults are used when the entity is null: null texts, a null logo address and a
        // reward of 0.
        String title = null;
        String comment = null;
        String logo = null;
        float reward = 0f;
        // 0x3 covers a new entity (0x1) or a full invalidation (0x2); with no bits set, the row
        // keeps its current content.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null entity does not skip the update: the views are rewritten with the defaults,
            // which clears text left over from a recycled row.
            if (entity != null) {
                title = entity.getTitle();
                comment = entity.getComment();
                logo = entity.getLogo();
                reward = entity.getReward();
            }
            // The logo is reloaded on every pass, even when only the text fields would differ.
            DataBindingManager.loadImage(this.logoImage, logo, false, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.commentText, comment);
            // The reward text always gets a '+' prefix and a fixed unit suffix around the
            // formatted value, including the default 0 when the entity is null.
            TextViewBindingAdapter.setText(this.rewardText, "+" + StringUtils.formatFloat(reward, 2) + "元");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is dropped, but 0x2 alone still passes
            // the 0x3 test and rebinds every field.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other variable ids are not applied and return false.
        if (BR.entity == variableId) {
            setEntity((TabHomeDoingListEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
