/*
 * Opens through the router path "/new_super_withdraw/activity" and inflates
 * activity_new_super_withdraw with its binding; of its init hooks, only initData does any work,
 * restyling the status bar.
 */
package com.cyrilia.module_new_super_withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnelin.common_dear.base.BaseActivity;

import app.module.withdraw.databinding.ActivityNewCalmeMexBinding;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/new_super_withdraw/activity")
public class NewCalmeMexActivity extends BaseActivity<ActivityNewCalmeMexBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_super_withdraw;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initCustom() {

    }

    @Override
    public void initData() {
        // reset drops earlier ImmersionBar settings before light status-bar text is chosen (white
        // on Flyme), and nothing takes effect until init.
        ImmersionBar bar = ImmersionBar.with(activity);
        bar.reset();
        bar.statusBarDarkFont(false);
        bar.flymeOSStatusBarFontColor(R.color.white);
        bar.init();
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initListener() {

    }
}
