/*
 * Fragment that shows the Kuaishou SDK hotspot entry view inside a pull-to-refresh layout.
 * initView offsets the layout and starts an asynchronous load of the hotspot page. On success the
 * page is stored, and initData replaces the container's contents with the page's entry view. Both
 * load callbacks return early if the host activity is null or finishing. A pull asks the stored
 * page to refresh and stops the spinner at once.
 */
package app.ks.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHotspotPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.dravibex.ksvideo.R;

import app.common.dialog.BaseFragment;
import app.util.Logger;
import app.util.ScreenUtils;
import app.video.ks.databinding.FragKsHotBinding;

public class KsHotspotFragment extends BaseFragment<FragKsHotBinding> {

    public KsHotspotPage hotspotPage;

    /**
     * Forwards to initData; the anonymous load listener uses it with the outer instance.
     */
    public static void dispatchInitData(KsHotspotFragment fragment) {
        fragment.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ks_hot;
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setColorSchemeResources(com.belnelin.common_dear.R.color.grad_soft0, com.belnelin.common_dear.R.color.grad_soft1);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initView() {
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fl.topMargin = screenHeight + ScreenUtils.dpToPxInt(activity, 54);
        fl.gravity = Gravity.CENTER_HORIZONTAL;
        binding.refreshLayout.setLayoutParams(fl);
        // Because loading starts here, the entry view appears only after the SDK callback, not
        // during initView itself.
        loadHotspotPage2();
    }

    @Override
    public void initData2() {
    }

    @Override
    public void refreshData() {
    }

    public final void loadHotspotPage2() {
        KsScene scene = new KsScene.Builder(6603000027L).build();
        KsAdSDK.getLoadManager().loadHotspotPage(scene, new KsLoadManager.KsHotSpotPageListener() {
            @Override
            public void onError(int i, String s) {
                // Errors are only logged, and only while the activity is still alive.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                Logger.debug("加载热榜组件失败==code==", i + "==msg==" + s);
            }

            @Override
            public void onKsHotspotPageLoad(@Nullable KsHotspotPage ksHotspotPage) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hotspotPage = ksHotspotPage;
                dispatchInitData(KsHotspotFragment.this);
            }
        });
    }

    public final void initData() {
        // Clearing the container before adding keeps repeated loads from stacking two entry views.
        if (hotspotPage != null) {
            binding.hotspotContainer.removeAllViews();
            View hotspotView = hotspotPage.getHotspotEntryView(this.activity);
            binding.hotspotContainer.addView(hotspotView);
        }
    }

    private void onRefresh() {
        if (hotspotPage != null) {
            hotspotPage.refresh();
        }
        // The spinner stops immediately rather than when the page finishes refreshing; before the
        // page has loaded, a pull does nothing else.
        binding.refreshLayout.setRefreshing(false);
    }
}
