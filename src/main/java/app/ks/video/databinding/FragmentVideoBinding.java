/*
 * Holds typed references to the eleven views of the video tab layout and an optional
 * VideoViewModel. mapBindings walks the root once and places each view at the slot given in
 * sViewsWithIds, and the private constructor casts those slots into final fields. No expression
 * reads the view model: invalidateAll and executeBindings do nothing and hasPendingBindings is
 * always false. Setting the model therefore never triggers a rebind, and callers work with the
 * fields directly.
 */
package app.ks.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyrilia.module_video.custom.CustomVideoView;
import com.cyrilia.module_video.custom.MoveLinearLayout;
import com.cyrilia.module_video.video.VideoViewModel;
import com.dravibex.ksvideo.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding of frag_ks_video, the home video tab: the Kuaishou pages, their tab row and the draggable
 * reward ring. The layout binds no expressions; the view model is only held.
 */
public class FragmentVideoBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots run from 1 to 11, and slot 0 is
     * not in the map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.reward_button, 3);
        sViewsWithIds.put(R.id.reward_layout, 4);
        sViewsWithIds.put(R.id.circle_progress, 5);
        sViewsWithIds.put(R.id.reward_image, 6);
        sViewsWithIds.put(R.id.coin_anim_view, 7);
        sViewsWithIds.put(R.id.coin_text, 8);
        sViewsWithIds.put(R.id.progress_text, 9);
        sViewsWithIds.put(R.id.message_text, 10);
        sViewsWithIds.put(R.id.banner_container, 11);
    }

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final MoveLinearLayout rewardButton;
    @NonNull
    public final FrameLayout rewardLayout;
    @NonNull
    public final CustomVideoView circleProgress;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final TextView coinAnimView;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout bannerContainer;

    @Nullable
    public VideoViewModel mViewModel;

    public FragmentVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover slot 0 plus the eleven id slots; the null argument means the layout has
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.tabLayout = (SlidingTabLayout) bindings[2];
        this.rewardButton = (MoveLinearLayout) bindings[3];
        this.rewardLayout = (FrameLayout) bindings[4];
        this.circleProgress = (CustomVideoView) bindings[5];
        this.rewardImage = (ImageView) bindings[6];
        this.coinAnimView = (TextView) bindings[7];
        this.coinText = (TextView) bindings[8];
        this.progressText = (TextView) bindings[9];
        this.messageText = (TextView) bindings[10];
        this.bannerContainer = (FrameLayout) bindings[11];
        // setRootTag links the root view back to this binding, so the binding can be looked up
        // from the view.
        setRootTag(root);
    }

    /**
     * Only stores the model; there is no dirty flag, notifyPropertyChanged call or rebind, so
     * nothing on screen changes.
     */
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The variable id is not checked: null or any VideoViewModel is stored and reported as
        // handled whatever the id, and any other value returns false.
        if (value == null || value instanceof VideoViewModel) {
            setViewModel((VideoViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
