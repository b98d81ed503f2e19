/*
 * Binds one task entry to a row layout. setEntity stores the entity, marks a dirty bit and
 * schedules a rebind, and executeBindings later turns the entity's counts, status, reward and type
 * into texts, an icon and visibilities. The dirty bits are shared under this object's lock: 0x2
 * means the entity changed and 0x4 means a full refresh, and both fall inside the 0x6 mask that
 * gates all work. Higher bits are set only in a local copy during one pass, to record which branch
 * each condition took.
 */
package app.databinding.withdraw;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrilia.module_new_super_withdraw.R;
import com.cyrilia.module_new_super_withdraw.entity.NSWTaskEntity;
import com.landario.common_conmon.DataBindingManager;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;

public class TaskItemBinding extends TaskItemBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bg, 6);
        sViewsWithIds.put(R.id.tv_btn, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ImageView cashIcon;
    public long dirtyFlags = -1L;

    public TaskItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 8 is the size of that array: slots 0 to 5 hold the tagged views and 6 and 7 the
        // id-mapped ones.
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Maps the array slots onto fields. The 0 passed up means no observable fields are tracked,
     * which is why onFieldChange just returns false.
     */
    public TaskItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (FrameLayout) objects[6],
                (NoDoubleClickLinearLayout) objects[5],
                (NoDoubleClickTextView) objects[7]);

        // Clearing the tags drops the binding markers so they do not stay on the live views.
        llAction.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        statusIcon = (ImageView) objects[1];
        statusIcon.setTag(null);
        titleText = (TextView) objects[2];
        titleText.setTag(null);
        progressText = (TextView) objects[3];
        progressText.setTag(null);
        cashIcon = (ImageView) objects[4];
        cashIcon.setTag(null);

        setRootTag(view);
        // Marks everything dirty so the first pass binds even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone lies inside the 0x6 mask, so the next pass
            // recomputes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.position == variableId) {
            setPosition(((Integer) variable));
        } else if (BR.entity == variableId) {
            setEntity(((NSWTaskEntity) variable));
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPosition(int position) {
    }

    @Override
    public void setEntity(@Nullable NSWTaskEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copies and clears in one step, so a setEntity arriving mid-pass raises fresh flags
            // and schedules another pass instead of being wiped.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        NSWTaskEntity entityLocal = entity;

        int status = 0;
        boolean isCancelled = false;
        boolean isLookTask = false;
        String progressStr = null;
        String titleStr = null;
        int cashIconVisible = 0;
        int actionVisible = 0;

        // Example: doneNum 2, num 5, status 1, cashReward 0 and taskType 5 give "2/5", not
        // cancelled, the look-task branch and a visible cash icon. A null entity leaves every
        // input at 0, so status 0 counts as cancelled and the progress reads "0/0".
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
            int completed = 0;
            int target = 0;
            float cashReward = 0f;
            int taskType = 0;
            if (entityLocal != null) {
                completed = entityLocal.doneNum;
                status = entityLocal.status;
                target = entityLocal.num;
                cashReward = entityLocal.cashReward;
                taskType = entityLocal.taskType;
            }

            progressStr = completed + "/";
            isCancelled = status == 0;
            titleStr = "完成" + target;
            boolean hasCashReward = cashReward > 0f;
            isLookTask = taskType == 5;

            if ((dirtyFlagsLocal & 0x6L) != 0) {
                dirtyFlagsLocal |= isCancelled ? 0x400L : 0x200L;
            }
            if ((dirtyFlagsLocal & 0x6L) != 0) {
                dirtyFlagsLocal |= hasCashReward ? 0x10L : 0x8L;
            }
            if ((dirtyFlagsLocal & 0x6L) != 0) {
                if (isLookTask) {
                    dirtyFlagsLocal |= 0x40L;
                    dirtyFlagsLocal |= 0x1000L;
                } else {
                    dirtyFlagsLocal |= 0x20L;
                    dirtyFlagsLocal |= 0x800L;
                }
            }
            progressStr = progressStr + target;
            titleStr = titleStr + "次游戏任务";
            // A positive reward hides the cash icon; zero or less shows it.
            cashIconVisible = hasCashReward ? View.GONE : View.VISIBLE;
            actionVisible = isLookTask ? View.VISIBLE : View.GONE;
        }

        // the progress text is hidden for status 0 and status 1
        boolean hideProgress = (dirtyFlagsLocal & 0x200L) != 0L && status == 1;
        // Bits 0x800 and 0x1000 were set above only for non-look and look tasks, so exactly one of
        // these picks its image; when the block above did not run, both stay 0.
        int iconResource = (dirtyFlagsLocal & 0x800L) != 0L ? R.mipmap.img_new_03 : 0;
        int lookIconResource = (dirtyFlagsLocal & 0x1000L) != 0L ? R.mipmap.img_new_05 : 0;
        int progressVisible;
        // In the example, status 1 reaches hideProgress through bit 0x200, the look type swaps in
        // img_new_05, and the progress text ends GONE.
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
            if (isCancelled) {
                hideProgress = true;
            }
            if (isLookTask) {
                iconResource = lookIconResource;
            }
            if ((dirtyFlagsLocal & 0x6L) != 0L) {
                dirtyFlagsLocal |= hideProgress ? 0x100L : 0x80L;
            }
            progressVisible = hideProgress ? View.GONE : View.VISIBLE;
        } else {
            progressVisible = 0;
            iconResource = 0;
        }

        // Views are touched only when the entity changed or everything was invalidated, so other
        // rebinds leave them as they are.
        if ((dirtyFlagsLocal & 0x6L) != 0L) {
            llAction.setVisibility(actionVisible);
            DataBindingManager.setSrc(statusIcon, iconResource);
            TextViewBindingAdapter.setText(titleText, titleStr);
            TextViewBindingAdapter.setText(progressText, progressStr);
            progressText.setVisibility(progressVisible);
            cashIcon.setVisibility(cashIconVisible);
        }
    }
}
