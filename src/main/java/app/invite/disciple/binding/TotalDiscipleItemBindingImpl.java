/*
 * Keeps one list row in step with a TotalDiscipleEntity and a click listener. Setters store their
 * value, set a dirty bit (0x1 entity, 0x2 listener; invalidateAll sets 0x4) and request a rebind.
 * executeBindings swaps the bits out under the lock. It rewrites the face, nickname, id,
 * contribution and confirm state when the entity bit or full bit is set, and reattaches the
 * listener when the listener bit or full bit is set.
 */
package app.invite.disciple.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landario.common_conmon.DataBindingManager;
import com.landario.module_invite.BR;
import com.landario.module_invite.R;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleEntity;

import app.util.StringUtils;

/**
 * Binds item_total_disciple. The confirm button reads 已确认 on a white ground when confirmFlag is
 * 1, else 待确认 on red.
 */
public class TotalDiscipleItemBindingImpl extends TotalDiscipleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public TotalDiscipleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots filled from the layout's tags: the root at 0 and the face, name, id,
        // contribution and confirm views at 1 to 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TotalDiscipleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivFace.setTag(null);
        this.tvName.setTag(null);
        this.tvId.setTag(null);
        this.tvContribution.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending, so the first pass applies both the entity block and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setEntity((TotalDiscipleEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEntity(@Nullable TotalDiscipleEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // OR keeps a pending full rebind (0x4) or listener change (0x2) queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TotalDiscipleEntity entity = mEntity;
        // For example, flags 0x1 from setEntity give 0x1 & 0x5 = 1, so the views update, while 0x2
        // alone gives 0. A null entity skips the whole block, so a reused row keeps its previous
        // contents.
        if ((dirtyFlags & 0x5L) != 0 && entity != null) {
            // Only a confirmFlag of exactly 1 counts as confirmed; 0, 2 or any other value gets
            // the unconfirmed text and colors.
            boolean confirmed = entity.confirmFlag == 1;
            DataBindingManager.setImageViewPicture(this.ivFace, entity.faceUrl);
            TextViewBindingAdapter.setText(this.tvName, entity.nickName);
            // Shows the id with an ID: prefix, so sonUserId 1024 becomes ID:1024.
            TextViewBindingAdapter.setText(this.tvId, "ID:" + entity.sonUserId);
            TextViewBindingAdapter.setText(this.tvContribution, StringUtils.formatFloat(entity.contribution, 2));
            this.tvConfirm.setText(confirmed ? R.string.invite_confirmed : R.string.invite_unconfirmed);
            // Text color comes from resources with a null theme: gray when confirmed, white when
            // not.
            this.tvConfirm.setTextColor(getRoot().getResources().getColor(confirmed ? R.color.invite_gray : R.color.white, null));
            // The background pairs with the text color: white behind gray when confirmed, red
            // behind white otherwise.
            this.tvConfirm.setBackgroundResource(confirmed ? R.color.white : R.color.invite_red);
        }
        // Runs on the listener bit or the full bit, independently of the entity, so the listener
        // is set even while the entity is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvConfirm.setOnClickListener(mClickListener);
        }
    }
}
