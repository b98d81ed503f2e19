/*
 * Binds the CalviRix screen layout to a CalviRixModel. It shows the model's userMoney today and
 * all-time sums as text formatted to two decimals, and hooks a pull-to-refresh listener onto the
 * SwipeRefreshLayout. Changes arrive through setModel (bit 0x2), the observed userMoney LiveData
 * via onFieldChange (bit 0x1) and invalidateAll (bit 0x4); each sets dirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears the flags in one locked step
 * and applies only the work those bits select. A refresh gesture comes back through
 * onPositionRefresh, which passes false to the model's setRefreshMode.
 */
package task.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.StringUtils;
import com.cyrilia.module_task.R;
import com.cyrilia.module_task.entity.CalviRixUserMoneyEntity;
import com.cyrilia.module_task.calvirix.CalviRixModel;
import com.landario.common_conmon.DataBindingManager;
import com.taobao.library.VerticalBannerView;
import com.youth.banner.Banner;
import com.belnelin.common_dear.recyclerview.CustomRecyclerView;
import com.belnelin.common_dear.widget.DinTextView;
import com.belnelin.common_dear.widget.NoDoubleClickFrameLayout;
import com.belnelin.common_dear.widget.NoDoubleClickLinearLayout;
import com.belnelin.common_dear.widget.NoDoubleClickTextView;
import com.belnelin.common_dear.widget.ScrollNestScrollView;
import task.BR;
import task.refresh.PositionRefreshListener;

public class CalviRixBinding extends CalviRixBaseBinding implements PositionRefreshListener.RefreshCallback {

    /**
     * No layouts are included into this one, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array;
     * slots 0 to 3 are the tagged views the constructor reads directly.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 21 here must match the indexes cast in the three-argument constructor, or a
        // view lands in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.v_scroll, 4);
        sViewsWithIds.put(R.id.ll_bg, 5);
        sViewsWithIds.put(R.id.ll_top_pos, 6);
        sViewsWithIds.put(R.id.img_anim, 7);
        sViewsWithIds.put(R.id.ll_dakuan, 8);
        sViewsWithIds.put(R.id.rv_sdk, 9);
        sViewsWithIds.put(R.id.banner_gun, 10);
        sViewsWithIds.put(R.id.ll_huan, 11);
        sViewsWithIds.put(R.id.rv_huobao, 12);
        sViewsWithIds.put(R.id.rv_config, 13);
        sViewsWithIds.put(R.id.ff_tui, 14);
        sViewsWithIds.put(R.id.tv_search, 15);
        sViewsWithIds.put(R.id.tv_answer, 16);
        sViewsWithIds.put(R.id.ll_more, 17);
        sViewsWithIds.put(R.id.rv_tuijian, 18);
        sViewsWithIds.put(R.id.tv_bottom_more, 19);
        sViewsWithIds.put(R.id.img_doing, 20);
        sViewsWithIds.put(R.id.bn_floating_game, 21);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    /**
     * Created once in the constructor and attached to refreshLayout only when executeBindings sees
     * bit 0x4.
     */
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;

    public CalviRixBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 22-slot array, indexes 0 to 21; the count must
        // exceed the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The position argument is ignored; every refresh passes a constant false to the model.
     */
    @Override
    public final void onPositionRefresh(int position) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        boolean modelRefreshMode = false;
        // model
        CalviRixModel model = mModel;

        // With no model set, a refresh does nothing, so it is safe to fire before setModel.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.setRefreshMode(modelRefreshMode);
        }
    }

    @Override
    public void setModel(@Nullable CalviRixModel Model) {
        // The field is written before the lock; the lock only guards the dirty bit that
        // executeBindings reads and clears.
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Raising BR.model lets outer observers see the new model; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Marks the user money data dirty when it reports a change.
     **/
    public final boolean onUserMoneyChanged(MutableLiveData<CalviRixUserMoneyEntity> User, int UserMoneyField) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id is reported as
        // unhandled by returning false.
        if (UserMoneyField == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<CalviRixUserMoneyEntity> modelUserMoney = null;
        CalviRixModel model = mModel;
        CalviRixUserMoneyEntity modelUserMoneyValue = null;
        boolean userMoneyStringNotNull = false;
        java.lang.String formattedAllSum = null;
        java.lang.String formattedTodaySum = null;
        java.lang.String allSumValue = null;
        java.lang.String todaySumValue = null;

        // Mask 0x7 covers user money, model and full invalidation, so any of the three re-reads
        // userMoney.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.userMoney
                    modelUserMoney = model.userMoney;
                }
            // Keeps local field 0 observing whichever userMoney LiveData the current model holds,
            // so its later changes return through onFieldChange case 0.
            updateLiveDataRegistration(0, modelUserMoney);

            if (modelUserMoney != null) {
                // read model.userMoney.getValue()
                modelUserMoneyValue = modelUserMoney.getValue();
            }

            // read ""+(model.userMoney.getValue())
            userMoneyStringNotNull = ("" + modelUserMoneyValue) != (null);
            // Bits 0x10 and 0x40 select formatting of the today and all sums below; 0x8 and 0x20
            // mark the other branch.
            if((dirtyFlags & 0x7L) != 0) {
                if(userMoneyStringNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read StringUtils.formatFloat(model.userMoney.getValue().getAllSum(), 2)
            formattedAllSum = StringUtils.formatFloat(modelUserMoneyValue != null ? modelUserMoneyValue.getAllSum() : 0.0f, 2);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read StringUtils.formatFloat(model.userMoney.getValue().getTodaySum(), 2)
            formattedTodaySum = StringUtils.formatFloat(modelUserMoneyValue != null ? modelUserMoneyValue.getTodaySum() : 0.0f, 2);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // When the string test fails, both text views receive null instead of a formatted sum.
            todaySumValue = userMoneyStringNotNull ? formattedTodaySum : null;
            allSumValue = userMoneyStringNotNull ? formattedAllSum : null;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4, set by invalidateAll, attaches the listener; a new model or money
            // value alone leaves it as is.
            DataBindingManager.onRefreshListener(this.refreshLayout, mCallback2, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both texts are rewritten together on any of the three source bits, even if only one
            // sum changed.
            TextViewBindingAdapter.setText(this.todaySumText, todaySumValue);
            TextViewBindingAdapter.setText(this.allSumText, allSumValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping other pending bits; 0x4 falls inside mask 0x7,
                // so the next pass still redoes every step.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the userMoney LiveData registered in executeBindings; the cast assumes
                // only that observable is ever registered there.
                return onUserMoneyChanged((MutableLiveData<CalviRixUserMoneyEntity>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for ids other than BR.model; a value of another type for BR.model
            // fails the cast.
            if (BR.model == variableId) {
                setModel((CalviRixModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public CalviRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for userMoney.
        super(bindingComponent, root, 1
            , (VerticalBannerView) bindings[10]
            , (Banner) bindings[21]
            , (NoDoubleClickFrameLayout) bindings[14]
            , (ImageView) bindings[7]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (NoDoubleClickLinearLayout) bindings[11]
            , (NoDoubleClickLinearLayout) bindings[17]
            , (LinearLayout) bindings[6]
            , (CustomRecyclerView) bindings[13]
            , (CustomRecyclerView) bindings[12]
            , (CustomRecyclerView) bindings[9]
            , (CustomRecyclerView) bindings[18]
            , (SwipeRefreshLayout) bindings[1]
            , (NoDoubleClickTextView) bindings[16]
            , (NoDoubleClickTextView) bindings[19]
            , (NoDoubleClickTextView) bindings[15]
            , (DinTextView) bindings[3]
            , (DinTextView) bindings[2]
            , (ScrollNestScrollView) bindings[4]
            );
        this.containerLayout = (RelativeLayout) bindings[0];
        // Clearing the tags used by mapBindings to find these views leaves their tag free for
        // other use.
        this.containerLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.todaySumText.setTag(null);
        this.allSumText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener is non-null when the first pass attaches it.
        mCallback2 = new PositionRefreshListener(this, 1);
        invalidateAll();
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
