/*
 * Fills a quiz task row from an NSWTaskEntity. setTask or setVariable stores the task and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings then turns the task's counts, status, cash
 * reward and type into the title, the progress text, three visibility choices and the status icon.
 * Pending bits live in mDirtyFlags and are read and cleared under the object's lock, so setters
 * only schedule work and the views change in executeBindings. A null task is drawn with every
 * number as 0.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.modules.calmemex.databinding.NswTaskDatiBinding;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;
import com.landario.common_conmon.DataBindingManager;

/**
 * Binds a quiz task row.
 * Root tag layout/item_task_dati_nsw_0; the other views are found by id.
 */
public class ItemTaskDatiNswBindingImpl extends NswTaskDatiBinding {
    /**
     * Slots 1 to 3 feed the base class's background, content and button views, and slots 4 to 7
     * feed the fields below; mapBindings is sized 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_bg, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_btn, 3);
        sViewsWithIds.put(R.id.iv_status_icon, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.iv_cash_badge, 7);
    }

    @NonNull
    public final ImageView ivStatusIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ImageView ivCashBadge;
    /**
     * 0x1 marks a new task and 0x2 a full refresh. The constructor's invalidateAll leaves it at
     * 0x2 so that the first bind always runs.
     */
    public long mDirtyFlags = -1L;

    public ItemTaskDatiNswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public ItemTaskDatiNswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (NoDoubleClickLinearLayout) bindings[2], (NoDoubleClickTextView) bindings[3]);
        ivStatusIcon = (ImageView) bindings[4];
        tvTitle = (TextView) bindings[5];
        tvProgress = (TextView) bindings[6];
        ivCashBadge = (ImageView) bindings[7];
        setRootTag(root);
        // Without this the row would stay blank until setTask. With a null task it shows "答对0道题"
        // and hides the progress, since a null task counts as status 0.
        invalidateAll();
    }

    @Override
    public void setTask(@Nullable NSWTaskEntity task) {
        this.task = task;
        synchronized (this) {
            // OR keeps a pending refresh bit. The lock matches the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.module.withdraw.BR.task);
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
        // Only the task id is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (app.module.withdraw.BR.task == variableId) {
            setTask((NSWTaskEntity) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are registered (0 is passed to the base constructor), so there is never
     * a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NSWTaskEntity task = this.task;
        // Either bit runs the whole block, since every view here depends only on the task.
        if ((dirtyFlags & 0x3L) != 0) {
            // e.g. "答对3道题", progress "1/3" (hidden once done or taken)
            int n = task == null ? 0 : task.num;
            int done = task == null ? 0 : task.doneNum;
            int status = task == null ? 0 : task.status;
            TextViewBindingAdapter.setText(tvTitle, "答对" + n + "道题");
            TextViewBindingAdapter.setText(tvProgress, done + "/" + n);
            // Progress shows only for status values other than 0 and 1. For example, status 2 with
            // doneNum 1 and num 3 shows "1/3".
            tvProgress.setVisibility(status == 0 || status == 1 ? View.GONE : View.VISIBLE);
            // The badge is visible when the task is null or cashReward is 0 or less, and hidden
            // for any positive reward.
            ivCashBadge.setVisibility(task != null && task.cashReward > 0 ? View.GONE : View.VISIBLE);
            // The content block and the icon both hinge on taskType 5. Type 5 shows the content
            // and img_new_05; any other type, or a null task, hides the content and uses
            // img_new_03.
            llContent.setVisibility(task != null && task.taskType == 5 ? View.VISIBLE : View.GONE);
            DataBindingManager.setSrc(ivStatusIcon, task != null && task.taskType == 5 ? R.mipmap.img_new_05 : R.mipmap.img_new_03);
        }
    }
}
