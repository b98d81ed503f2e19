/*
 * Shows a screen with two cash-record lists under a tab strip and a title bar, opening on the tab
 * given by the routed index extra. initData styles the status bar, and initRequest builds both
 * pages, binds them to the tabs and wires the back button. initListener adds a title-bar shortcut
 * to the payment record screen.
 */
package com.landario.module_project.cashrecord;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.module_project.R;
import com.belnelin.common_dear.base.BaseActivity;

import app.common.adapter.FragmentListAdapter;
import app.binding.TabbedTitleBinding;
import app.cash.record.CashRecordFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cashrecord/activity")
public class CashRecordActivity extends BaseActivity<TabbedTitleBinding> {

    /**
     * Start tab, filled from the "index" extra by CashRecordActivity$$ARouter$$Autowired; 0
     * selects the first tab, and the default is kept when the extra is absent.
     */
    @Autowired
    public int index;
    @Override
    public void initCustom() {}

    @Override
    public void initData() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.reset();
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.5F);
        immersionBar.fitsSystemWindows(true);
        immersionBar.flymeOSStatusBarFontColor(R.color.black);
        immersionBar.init();
    }

    @Override
    public void initVariables() {
        binding.setLifecycleOwner(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_record;
    }

    @Override
    public void initView() {}

    @Override
    public void initRequest() {
        // The first page gets key_type 2 and the second key_type 1. This order must match the
        // title array below, because tabs and pages are paired by position.
        Fragment fragment1 = new CashRecordFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("com.belnelin.ttqw.key_type", 2);
        fragment1.setArguments(bundle1);
        Fragment fragment2 = new CashRecordFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("com.belnelin.ttqw.key_type", 1);
        fragment2.setArguments(bundle2);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{"微信订单", "支付宝订单"});
        binding.viewPager.setCurrentItem(index);
        // A limit of 3 covers both pages, so neither is destroyed when the user swipes between
        // them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.titleView.setBackOnClick(view -> onBack(view));
    }

    @Override
    public void initListener() {
        // Opens the payment record screen, passing an empty string.
        binding.titleView.setRightTitle("打款记录", view -> GotoManager.getInstance().toPaymentRecordActivity(""));
    }

    private void onBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
