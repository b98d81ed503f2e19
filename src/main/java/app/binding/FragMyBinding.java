/*
 * Exposes the twenty views of the my page as final fields, so the fragment can fill texts, toggle
 * layouts and attach adapters to the three lists itself. The id table gives each view a slot from
 * 1 to 20, and the constructor casts each slot into its field. Nothing is bound from data:
 * invalidateAll sets one dirty bit, requestRebind schedules executeBindings, and that only clears
 * the bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.landario.module_project.R;

/**
 * Binding of frag_my (the "my" page): user and balance, entries, notice, new-user welfare, daily
 * attendance, banners, today's gold and videos, and the welfare task, SDK and earn lists.
 */
public class FragMyBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must stay in step with the casts in the constructor. For example,
        // R.id.tv_my_daka maps to 12, which is cast to TextView as dakaText.
        sViewsWithIds.put(R.id.tv_my_name, 1);
        sViewsWithIds.put(R.id.tv_my_id, 2);
        sViewsWithIds.put(R.id.tv_my_coin, 3);
        sViewsWithIds.put(R.id.tv_my_withdraw, 4);
        sViewsWithIds.put(R.id.tv_my_record, 5);
        sViewsWithIds.put(R.id.tv_my_payment, 6);
        sViewsWithIds.put(R.id.tv_my_help, 7);
        sViewsWithIds.put(R.id.tv_my_notice, 8);
        sViewsWithIds.put(R.id.ll_my_welfare, 9);
        sViewsWithIds.put(R.id.tv_my_welfare, 10);
        sViewsWithIds.put(R.id.tv_my_welfare_btn, 11);
        sViewsWithIds.put(R.id.tv_my_daka, 12);
        sViewsWithIds.put(R.id.tv_my_daka_btn, 13);
        sViewsWithIds.put(R.id.ll_my_banner, 14);
        sViewsWithIds.put(R.id.tv_my_gold, 15);
        sViewsWithIds.put(R.id.tv_my_video, 16);
        sViewsWithIds.put(R.id.tv_my_video_reward, 17);
        // Slots 18 to 20 are the three lists, each cast to CustomRecyclerView.
        sViewsWithIds.put(R.id.rv_my_task, 18);
        sViewsWithIds.put(R.id.rv_my_sdk, 19);
        sViewsWithIds.put(R.id.rv_my_earn, 20);
    }

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView withdrawButton;
    @NonNull
    public final TextView recordButton;
    @NonNull
    public final TextView paymentButton;
    @NonNull
    public final TextView helpButton;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final LinearLayout welfareLayout;
    @NonNull
    public final TextView welfareText;
    @NonNull
    public final TextView welfareButton;
    @NonNull
    public final TextView dakaText;
    @NonNull
    public final TextView dakaButton;
    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TextView videoText;
    @NonNull
    public final TextView videoRewardButton;
    @NonNull
    public final CustomRecyclerView taskList;
    @NonNull
    public final CustomRecyclerView sdkList;
    @NonNull
    public final CustomRecyclerView earnList;

    /**
     * -1 sets every bit, so a rebind counts as pending even before the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FragMyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: slot 0 is the root and 1 to 20 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    public FragMyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 0 local fields means the binding observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        nameText = (TextView) bindings[1];
        idText = (TextView) bindings[2];
        coinText = (TextView) bindings[3];
        withdrawButton = (TextView) bindings[4];
        recordButton = (TextView) bindings[5];
        paymentButton = (TextView) bindings[6];
        helpButton = (TextView) bindings[7];
        noticeText = (TextView) bindings[8];
        welfareLayout = (LinearLayout) bindings[9];
        welfareText = (TextView) bindings[10];
        welfareButton = (TextView) bindings[11];
        dakaText = (TextView) bindings[12];
        dakaButton = (TextView) bindings[13];
        bannerLayout = (LinearLayout) bindings[14];
        goldText = (TextView) bindings[15];
        videoText = (TextView) bindings[16];
        videoRewardButton = (TextView) bindings[17];
        taskList = (CustomRecyclerView) bindings[18];
        sdkList = (CustomRecyclerView) bindings[19];
        earnList = (CustomRecyclerView) bindings[20];
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared on the line above; setRootTag stores this binding on the root
        // so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the single bit 1 before asking for a rebind.
            dirtyFlags = 1L;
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
        // No variable is handled here, so every id returns false and the caller learns it was not
        // set.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a rebind only marks the binding clean and makes
        // hasPendingBindings false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
