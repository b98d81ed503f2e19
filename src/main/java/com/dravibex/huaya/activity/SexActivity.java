/*
 * Collects the user's sex, age range and job, then submits them, sometimes with a one-key-login
 * token, before leaving for the main tabs or the compliance page. Age and job options come either
 * from a list passed in the intent or from ConfigFetcher. They are shown in two fixed three-column
 * grids whose adapters report picks into selectedAge and selectedJob. Pressing go checks all three
 * choices and asks BusinessUtil whether a phone must be bound, passing the battery data kept by
 * batteryReceiver. If binding is needed it runs the one-key login, then calls submitProfile;
 * pendingRequests and finishRefresh tie the spinner and loading dialog to the end of loading.
 */
package com.dravibex.huaya.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.base.BaseActivity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.BindPhoneEntity;
import com.belnelin.common_dear.bean.JumpEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dravibex.huaya.R;
import com.dravibex.huaya.adapter.OptionAdapter;
import com.dravibex.huaya.activity.callback.SexSelectCallback;
import com.dravibex.huaya.config.ConfigFetcher;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.http.StartRepository;
import com.dravibex.huaya.manager.Navigator;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.landario.module_project.main.TabsActivity;

import app.common.base.callback.BindPhoneCallback;
import app.login.ui.ShanyanLoginViewFactory;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 性别选择页。
 */
public class SexActivity extends BaseActivity<ViewDataBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    protected android.content.Context context = this;
    /**
     * Shared prefs wrapper; jumpToMain reads "is_cpl" from it, a value SplashActivity writes from
     * the tabs-hide config.
     */
    protected ConfigPrefs app = ConfigPrefs.getInstance();
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Set to 1 by onRefresh and counted down by finishRefresh; the spinner and loading dialog stop
     * once it reaches zero or below.
     */
    protected int pendingRequests = 0;
    /**
     * Battery level from the latest ACTION_BATTERY_CHANGED broadcast, defaulting to 0; sent to
     * hasBindPhone together with taskKey.
     */
    public int sensorState;
    /**
     * Raw battery status code; batteryReceiver maps it to the text label kept in taskKey.
     */
    public int sensorSensitivity;
    public String taskKey;

    private android.widget.ImageView imgLeft;
    private android.widget.ImageView imgRight;
    public String sourceView;
    /**
     * -1 means nothing is picked. onClick stores 1 for the left option and 0 for the right one,
     * and go is refused while the value is still -1.
     */
    private int selectedSex = -1;
    /**
     * Written by the age adapter's callback; onRefresh resets it to -1 along with selectedJob.
     */
    private int selectedAge = -1;
    private int selectedJob = -1;
    /**
     * Optional preloaded list from the intent; onRefresh uses it once and then clears it, so a
     * later pull-to-refresh fetches from the network.
     */
    public SexListEntity sexList;
    private OptionAdapter ageAdapter;
    private OptionAdapter jobAdapter;
    public boolean isNewUser;
    public boolean hyqkFlag;
    @Override
    protected void onStart() {
        super.onStart();
        registerSensor();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level and
        // status right after registering; onDestroy unregisters it.
        registerReceiver(
                batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // This flag and hyqkFlag are only forwarded to TabsActivity in jumpToMain and don't change
        // this page's behaviour.
        isNewUser = getIntent().getBooleanExtra("com.dravibex.huaya.key_login_is_new", false);
        Logger.debug("是不是新人sexActivity","---" + isNewUser);
        hyqkFlag = getIntent().getBooleanExtra("com.dravibex.huaya.key_hyqk_code", false);


        sexList = (SexListEntity) getIntent().getSerializableExtra("com.dravibex.huaya.key_data");
        sourceView = getIntent().getStringExtra("com.dravibex.huaya.key_view");
        // Asks the one-key login SDK for phone info ahead of time; the result is only logged, and
        // openLoginAuth later runs regardless of it.
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result)-> {
            Logger.debug("闪验短信预取号", "预取号： code==" +code+"   result==" +result);
        });
        // Fills the grids on start; it needs refreshLayout and both adapters, which initData
        // creates, to already exist.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_sex;
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initRequest() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initCustom() {
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {
        android.widget.ImageView bg = findViewById(R.id.img_bg);
        int screenW = ScreenUtils.getScreenWidth(activity);
        // Keeps the background at a 375:825 ratio of the screen width. For example, a 1080 px wide
        // screen gives 1080 * 825 / 375 = 2376 px of height; integer division drops any fraction.
        ScreenUtils.setViewSize(activity, bg, screenW, screenW * 825 / 375);
        findViewById(R.id.re_left).setOnClickListener(this);
        findViewById(R.id.re_right).setOnClickListener(this);

        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        RecyclerView rcvAge = findViewById(R.id.rv_age);
        RecyclerView rcvJob = findViewById(R.id.rv_work);
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.img_go).setOnClickListener(this);

        // The adapter reports the chosen value through setAge; jobAdapter below is wired the same
        // way to setJob.
        ageAdapter = new OptionAdapter(activity,
                this::setAge);
        // Scrolling is turned off in both directions so the three-column grid stays fixed.
        // setHasFixedSize then tells the RecyclerView that item changes won't resize it.
        rcvAge.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvAge.setHasFixedSize(true);
        rcvAge.setAdapter(ageAdapter);
        jobAdapter = new OptionAdapter(activity,
                this::setJob);
        rcvJob.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvJob.setHasFixedSize(true);
        rcvJob.setAdapter(jobAdapter);
        findViewById(R.id.ll_kefu).setOnClickListener(this::openCustomerService);
    }

    private void setAge(int age) {
        selectedAge = age;
    }

    private void setJob(int job) {
        selectedJob = job;
    }

    private void openCustomerService(View view) {
        GotoManager.getInstance().toHelpActivity();
    }

    @Override
    public void onClick(View v) {
        // Go requires all three choices, checked in the order sex, age, job; the first missing one
        // shows a toast and stops.
        if (v.getId() == R.id.img_go) {
            if (v.getId() == R.id.img_go) {
                if (selectedSex == -1) {
                    ToastUtils.showShortToast("请选择性别");
                    return;
                }
                if (selectedAge == -1) {
                    ToastUtils.showShortToast("请选择年龄");
                    return;
                }
                if (selectedJob == -1) {
                    ToastUtils.showShortToast("请选择职业");
                    return;
                }
                showShanhuDialog();
            }
        } else if (v.getId() == R.id.re_left) {
            // The left option stores 1 and shows its check image while hiding the right one; the
            // right option does the reverse with 0, so only one indicator shows at a time.
            selectedSex = 1;
            imgLeft.setVisibility(View.VISIBLE);
            imgRight.setVisibility(View.GONE);
        } else if (v.getId() == R.id.re_right) {
            selectedSex = 0;
            imgLeft.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
        }
    }
    private void showShanhuDialog(){
        // The loading dialog stays up during the bind-phone check; each callback dismisses it
        // before going on.
        showLoadingDialog();
        // taskKey and sensorState come from batteryReceiver. If the check itself fails, the
        // profile is still submitted with an empty token.
        BusinessUtil.getInstance().hasBindPhone(activity, taskKey, sensorState, accelX, accelY, accelZ, disposables, new BindPhoneCallback() {
            @Override
            public void onFailed() {
                dismissDialog();
                submitProfile("");
            }

            @Override
            public void onResult(BindPhoneEntity bindPhoneEntity) {
                dismissDialog();
                // When binding is needed and mobile data is on, the one-key login page is themed
                // and opened, and its token becomes the submit argument. Without mobile data only
                // a toast appears and nothing is submitted, so the user can press go again.
                if (bindPhoneEntity.needBindPhone) {
                    if (NetworkUtils.isMobileDataEnabled(activity)) {
                        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanLoginViewFactory.buildLoginView(getApplicationContext(),activity), null);
                        OneKeyLoginManager.getInstance().openLoginAuth(false, this::onAuthFailed, this::onAuthResult);
                    } else {
                        ToastUtils.showShortToast("请先打开手机移动网络");
                    }
                } else {
                    submitProfile("");
                }
            }

            // Any code other than 1000 goes to handleLoginError; a 1000 arriving here does
            // nothing.
            private void onAuthFailed(int code, String result) {
                if(code != 1000){
                    handleLoginError(code);
                }
            }

            // On code 1000 the result's "token" field is sent with the profile. A blank token or
            // an unparsable result submits an empty token instead, so the profile is sent either
            // way.
            private void onAuthResult(int code, String result) {
                if(code != 1000){
                    handleLoginError(code);
                }else {
                    try {
                        JSONObject jsonObject =JSONObject.parseObject(result);
                        String token = jsonObject.getString("token");
                        Logger.debug("闪验短信验证token==", "***");
                        if (StringUtils.isNotBlank(token)) {
                            submitProfile(token);
                        }else {
                            submitProfile("");
                        }
                    } catch (Exception e) {
                        submitProfile("");
                    }
                }
            }
        });
    }
    /**
     * Code 1011 returns early and leaves the login page open. 1031 and 1032 show fixed toasts, and
     * any other code shows a SIM-card message, prefixed with the user ID when user info exists.
     * Every case except 1011 then closes the login page.
     */
    private void handleLoginError(int code) {
        if (code == 1011) {
            return;
        } else if (code == 1031) {
            ToastUtils.showShortToast("请求过于频繁");
        } else if (code == 1032) {
            ToastUtils.showShortToast("用户禁用");
        } else {
            UserEntity userEntity = BaseApplication.getInstance().getUserInfo();
            if (userEntity != null) {
                ToastUtils.showShortToast("ID" + userEntity.userId + ",手机卡无效或欠费");
            }else {
                ToastUtils.showShortToast("手机卡无效或欠费");
            }
        }
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    @Override
    public void onRefresh() {
        // Only age and job are reset, since their option lists are reloaded; the sex choice
        // survives a pull-to-refresh.
        selectedAge = -1;
        selectedJob = -1;

        // Exactly one load is outstanding, so the single finishRefresh call from either branch
        // brings this to 0 and stops the spinner.
        pendingRequests = 1;

        if (sexList != null) {
            showSexList(sexList);
            finishRefresh();
            sexList = null;
            return;
        }

        loadSexList();
    }

    private void loadSexList() {
        // onError and onSuccess both end with finishRefresh, so the spinner stops whether or not
        // the fetch works; onStart and onFinish do nothing here.
        ConfigFetcher.fetchSexList(activity, new SexSelectCallback() {

            @Override
            public void onStart() {

            }
            @Override
            public void onError() {
                finishRefresh();
            }

            @Override
            public void onSuccess(SexListEntity entity) {
                showSexList(entity);
                finishRefresh();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void showSexList(SexListEntity entity) {
        // A null or empty list leaves the adapter's current options in place rather than clearing
        // them.
        if (entity.age != null && entity.age.size() > 0) {
            ageAdapter.setData(entity.age);
        }
        if (entity.job != null && entity.job.size() > 0) {
            jobAdapter.setData(entity.job);
        }
    }

    private void submitProfile(String token) {
        StartRepository.getInstance().submitSex(selectedSex, selectedAge, selectedJob, token, new BaseObserver<BaseEntity>(activity) {
            @Override
            public void onSuccess(BaseEntity result, String msg) {
                // Marks the form as done; SplashActivity checks this key to decide whether to
                // offer the form.
                ConfigPrefs.getInstance().putBoolean2("sp_key_sex_activity",true);
                // Here pendingRequests is usually already 0 from the initial load, so it drops to
                // -1. That still passes the <= 0 check, so the dialog closes.
                finishRefresh();
                jumpToMain(null);
            }

            @Override
            public void onFailed(String msg, int code) {
                // A non-network error shows the server message, closes the login page and keeps
                // the user here to retry. A network error moves on to the main page like a
                // success, but without writing the done flag.
                if (code != BaseObserver.ERROR_NETWORK) {
                    ToastUtils.showShortToast(msg);
                    try {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    } catch (java.lang.Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                finishRefresh();
                jumpToMain(null);
            }
        });
    }

    private void jumpToMain(JumpEntity entity) {
        // An "is_cpl" value of 1 opens the compliance page instead of TabsActivity; the value
        // defaults to 0 when it was never stored.
        if (app.getInt("is_cpl",0) == 1) {
            Navigator.openCompliancePage(activity);
        }else {
            Logger.debug("是不是新人sexActivity1111","---" + isNewUser);
            Intent intent = new Intent(context, TabsActivity.class);
            intent.putExtra("com.dravibex.huaya.key_data", entity);
            intent.putExtra("com.dravibex.huaya.key_hyqk_code", hyqkFlag);
            intent.putExtra("com.dravibex.huaya.key_login_is_new", isNewUser);
            startActivity(intent);
        }
        // The call is wrapped so any exception from closing the login page is only printed and
        // finish still runs.
        try {
            OneKeyLoginManager.getInstance().finishAuthActivity();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * pendingRequests counts outstanding loads; the last one to end stops the spinner and closes
     * the loading dialog.
     */
    public void finishRefresh() {
        --this.pendingRequests;
        if (this.pendingRequests <= 0) {
            this.refreshLayout.setRefreshing(false);
            dismissDialog();
        }
    }

    @Override
    public void onBackPressed() {
    }
    @Override public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
    private final android.content.BroadcastReceiver batteryReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            // Level defaults to 0 and status to BATTERY_STATUS_UNKNOWN when the extras are absent;
            // any status not listed below leaves taskKey empty.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                sensorState = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0);
                sensorSensitivity = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                        BatteryManager.BATTERY_STATUS_UNKNOWN);
                switch (sensorSensitivity) {
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        taskKey = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        taskKey = "放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        taskKey = "未充电";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        taskKey = "电池满";
                        break;
                    default:
                        taskKey = "";
                        break;

                }
            }
        }
    };
}
