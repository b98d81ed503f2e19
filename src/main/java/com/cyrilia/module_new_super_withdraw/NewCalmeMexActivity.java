package com.cyrilia.module_new_super_withdraw;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnelin.common_dear.base.BaseActivity;

import app.module.withdraw.databinding.ActivityNewCalmeMexBinding;
import g.n.a.g_2;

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
        g_2 bar = g_2.p0(activity);
        bar.U();
        bar.k0(false);
        bar.q(R.color.white);
        bar.H();
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initListener() {

    }
}
