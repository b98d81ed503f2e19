/*
 * Drives the super withdraw page from six inputs: the view model, a banner URL and four countdown
 * strings. Each setter stores its value, ORs its own bit into mDirtyFlags under the lock (0x1 view
 * model, 0x2 URL, 0x4 to 0x20 hour, minute, second and millisecond), notifies its BR id and
 * requests a rebind; invalidateAll sets 0x40. executeBindings snapshots and clears the flags, then
 * tests each target against its own bit plus 0x40. A full invalidation therefore refreshes every
 * target, and a single setter refreshes only its own view.
 */
package app.module.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.withdraw.NewCalmeMexBinding;
import app.ui.ImageLoader;
import app.util.StringUtils;
import com.belnelin.common_dear.recyclerview.AutoScrollRecyclerView;
import com.belnelin.common_dear.widget.TitleView;
import com.cyrilia.module_new_super_withdraw.NewCalmeMexViewModel;
import com.cyrilia.module_new_super_withdraw.R;

/**
 * Binds the page: the refresh gesture to the view model, the lantern image and the countdown digits.
 * Root tag layout/fragment_new_super_withdraw_0; the other views are found by id.
 */
public class FragmentNewCalmeMexBindingImpl extends NewCalmeMexBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 12 are passed to the superclass in order and must match the types of its
        // constructor parameters; slots 13 to 16 are the four countdown TextViews kept here.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_top_bg, 4);
        sViewsWithIds.put(R.id.tv_rule, 5);
        sViewsWithIds.put(R.id.rv_banner, 6);
        sViewsWithIds.put(R.id.ll_countdown, 7);
        sViewsWithIds.put(R.id.ll_done, 8);
        sViewsWithIds.put(R.id.rv_days, 9);
        sViewsWithIds.put(R.id.tv_withdraw, 10);
        sViewsWithIds.put(R.id.iv_lantern, 11);
        sViewsWithIds.put(R.id.rv_tasks, 12);
        sViewsWithIds.put(R.id.tv_hour, 13);
        sViewsWithIds.put(R.id.tv_minute, 14);
        sViewsWithIds.put(R.id.tv_second, 15);
        sViewsWithIds.put(R.id.tv_millisecond, 16);
    }

    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvMillisecond;
    /**
     * Every bit is set at first and replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentNewCalmeMexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    public FragmentNewCalmeMexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleView) bindings[1], (SwipeRefreshLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (AutoScrollRecyclerView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[10], (ImageView) bindings[11], (RecyclerView) bindings[12]);
        tvHour = (TextView) bindings[13];
        tvMinute = (TextView) bindings[14];
        tvSecond = (TextView) bindings[15];
        tvMillisecond = (TextView) bindings[16];
        setRootTag(root);
        // Schedules the first pass, which sets the refresh listener and writes whatever the six
        // fields hold at that time.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable NewCalmeMexViewModel viewModel) {
        // Written before the locked bit update, so a pass that sees 0x1 reads this model; every
        // setter below uses the same order.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setBannerUrl(@Nullable String bannerUrl) {
        this.bannerUrl = bannerUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The notified id is BR.eightUrl, which setVariable maps back to this setter; setter names
        // and BR ids differ throughout, so match them by the pairs in setVariable.
        notifyPropertyChanged(com.landario.common_conmon.BR.eightUrl);
        super.requestRebind();
    }

    @Override
    public void setHour(@Nullable String hour) {
        this.hour = hour;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.stepHour);
        super.requestRebind();
    }

    @Override
    public void setMinute(@Nullable String minute) {
        this.minute = minute;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.stepMinute);
        super.requestRebind();
    }

    @Override
    public void setSecond(@Nullable String second) {
        this.second = second;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.stepSecond);
        super.requestRebind();
    }

    @Override
    public void setMillisecond(@Nullable String millisecond) {
        this.millisecond = millisecond;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.landario.common_conmon.BR.stepMillis);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        // The ids are checked in turn, and an id outside the six returns false; a value of the
        // wrong type for a matched id throws ClassCastException at the cast.
        if (com.landario.common_conmon.BR.viewModel == variableId) {
            setViewModel((NewCalmeMexViewModel) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.eightUrl == variableId) {
            setBannerUrl((String) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.stepHour == variableId) {
            setHour((String) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.stepMinute == variableId) {
            setMinute((String) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.stepSecond == variableId) {
            setSecond((String) variable);
            return true;
        }
        if (com.landario.common_conmon.BR.stepMillis == variableId) {
            setMillisecond((String) variable);
            return true;
        }
        return false;
    }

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
        // Fields are copied into locals after the flags are cleared, so the listener lambda
        // captures this model instead of reading the field later.
        NewCalmeMexViewModel viewModel = this.viewModel;
        String bannerUrl = this.bannerUrl;
        String hour = this.hour;
        String minute = this.minute;
        String second = this.second;
        String millisecond = this.millisecond;
        // Worked case: after setSecond alone the flags are 0x10; 0x10 & 0x41 is 0, so the listener
        // stays as it is, and only the 0x50 test passes, which updates tvSecond.
        if ((dirtyFlags & 0x41L) != 0) {
            // pull to refresh reloads the steps and tasks
            swipeRefresh.setOnRefreshListener(viewModel == null ? null : () -> viewModel.loadData(true));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // When isNotBlank rejects the URL, no load starts and ivLantern keeps its current
            // image.
            if (StringUtils.isNotBlank(bannerUrl)) {
                ImageLoader.loadUrl(ivLantern.getContext(), bannerUrl, ivLantern);
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The countdown strings are passed in as given, null included;
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
            TextViewBindingAdapter.setText(tvHour, hour);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(tvMinute, minute);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(tvSecond, second);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Bit 0x20 combined with 0x40: the millisecond text updates on its own setter or on a
            // full invalidation.
            TextViewBindingAdapter.setText(tvMillisecond, millisecond);
        }
    }
}
