/*
 * Fragment that hosts the Kuaishou SDK's feed page. initView pushes the container down and builds
 * the feed page for a fixed scene id. initData2 then puts that page's fragment into fl_container
 * as a child fragment. initData2 must run after initView, because feedFragment is null until
 * initView has run.
 */
package app.ks.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;
import com.dravibex.ksvideo.R;

import app.common.dialog.BaseFragment;
import app.util.ScreenUtils;
import app.video.ks.databinding.FragKsFindBinding;

/**
 * @desc 快手短视频
 */
public class KsFeedFragment extends BaseFragment<FragKsFindBinding> {
    public Fragment feedFragment;
    public KsFeedPage feedPage;

    @Override
    public int getLayoutId() {
        return R.layout.frag_ks_find;
    }

    @Override
    public void bindView(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initView() {
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin is the screenHeight field from BaseFragment plus 54dp converted to
        // pixels.
        fl.topMargin = screenHeight + ScreenUtils.dpToPxInt(activity, 54);
        fl.gravity = Gravity.CENTER_HORIZONTAL;
        binding.container.setLayoutParams(fl);

        // 构造Feed广告位的请求信息
        KsScene scene = new KsScene.Builder(6603000020L).build();
        feedPage = KsAdSDK.getLoadManager().loadFeedPage(scene);
        // 获取Feed广告视频页面
        feedFragment = feedPage.getFragment();
    }

    @Override
    public void initData2() {
        // commitAllowingStateLoss lets the replace run even after state has been saved, accepting
        // that it may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, feedFragment).commitAllowingStateLoss();
    }

    @Override
    public void refreshData() {
    }
}
