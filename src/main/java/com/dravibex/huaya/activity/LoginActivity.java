package com.dravibex.huaya.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dravibex.huaya.R;
import com.dravibex.huaya.YdApplication;
import com.dravibex.huaya.activity.callback.SexSelectCallback;
import com.dravibex.huaya.activity.callback.WxConfigCallback;
import com.dravibex.huaya.activity.dialog.LoginErrorDialog;
import com.dravibex.huaya.activity.main.TabsActivity;
import com.dravibex.huaya.entity.PermissionEntity;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.entity.my.UserEntity;
import com.dravibex.huaya.helper.ConfigFetcher;
import com.dravibex.huaya.http.ResultCallback;
import com.dravibex.huaya.http.request.RGetWxRequest;
import com.dravibex.huaya.http.result.BaseResult;
import com.dravibex.huaya.http.result.UserResult;
import com.dravibex.huaya.manager.AppConfigManager;
import com.dravibex.huaya.manager.Navigator;
import com.dravibex.huaya.manager.PermissionHelper;
import com.dravibex.huaya.util.RequestSender;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yame.comm_dealer.util.DisplayUtil;
import com.yame.comm_dealer.util.LogUtil;
import com.yame.comm_dealer.util.StringUtil;
import com.yame.comm_dealer.util.ToastUtil;
import com.yame.comm_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity {

    private LinearLayout loginLayout;
    private LinearLayout serviceLayout;
    private LoginErrorDialog errorDialog;
    private String fromView;
    /**
     * 从微信授权页面返回后，需要处理的微信登录数据
     */
    private String wxLoginData = "";
    private boolean pendingWxLogin = false;
    /**
     * 是否需要在微信登录接口调用结束后结束Activity.
     */
    private boolean finishOnFailure = false;
    private View selectView;
    private View majibaoView;
    private boolean agreedToPolicy;
    private TitleView titleView2;
    private boolean isNewUser;
    private boolean hasHyqkCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(receiver, new IntentFilter("com.dravibex.huaya.action_login_wx"));
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        fromView = getIntent().getStringExtra("com.dravibex.huaya.key_view");

        setContentView(R.layout.activity_login);

        initData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        registerSensor();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pendingWxLogin) {
            pendingWxLogin = false;
            loginWithCode(wxLoginData);
        }
    }

    @Override
    protected void initData() {

        selectView = findViewById(R.id.view_select);
        majibaoView = findViewById(R.id.view_majibao);

        findViewById(R.id.tv_mi).setOnClickListener(view -> {
            openPrivacyPolicy(view);
        });

        // titleView
        this.titleView2 = (TitleView) this.findViewById(R.id.v_title);
        this.titleView2.setListener(() -> LoginActivity.this.onBackPressed());
        this.titleView2.setTitle("登录");
        this.titleView2.setLeftIcon(true);
        this.findViewById(R.id.logo).setOnClickListener(this);


        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        int mWidth = DisplayUtil.getScreenWidth(activity) - DisplayUtil.dp2px(activity, 56);
        int mHeight = mWidth * 96 / 319;
        DisplayUtil.setViewSize(activity, loginLayout, mWidth, mHeight);

        loginLayout.setOnClickListener(this);
        findViewById(R.id.tv_rule).setOnClickListener(this);

        serviceLayout = (LinearLayout) findViewById(R.id.ll_kefu);

        if (app.getInt("is_cpl", 0) == 1) {
            serviceLayout.setVisibility(View.GONE);
        } else {
            serviceLayout.setVisibility(View.VISIBLE);
            serviceLayout.setOnClickListener(this);
        }

       majibaoView.setVisibility(View.VISIBLE);
        selectView.setVisibility(View.GONE);
        majibaoView.setOnClickListener(view -> toggleAgreement(view));

    }


    /**
     * 隐私
     */
    private void openPrivacyPolicy(View view) {
        Navigator.openWebPage(activity, "http://static.app.example/html/privacyPolicy.html");
    }


    /**
     * 同意/拒绝勾选状态更改
     */
    private void toggleAgreement(View view) {
        agreedToPolicy = !agreedToPolicy;
        majibaoView.setSelected(agreedToPolicy);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.ll_login:
                if (agreedToPolicy) {
                    showShanhuDialog();
                } else {
                    ToastUtil.show(activity, "请先同意用户隐私政策和用户协议");
                }

                break;

            case R.id.ll_kefu:
            case R.id.tv_kefu:
                Navigator.openCustomerService(activity);

                break;

            case R.id.tv_rule:
                String rulesUrl = AppConfigManager.getInstance().getUrl(1, "http://api.app.example/html/protocol");
                Navigator.openWebPage(activity, rulesUrl);

                break;

            case R.id.logo:
                // 2秒内连续点击logo超过10次时，记录 account_SIM_OUT 标记
                long curr = System.currentTimeMillis();
                if (curr - lastLogoClickTime < 2000) {
                    logoClickCount++;
                } else {
                    logoClickCount = 0;
                }

                if (logoClickCount > 10) {
                    app.putBoolean("account_SIM_OUT", true);
                    ToastUtil.show(context, "sim_out");
                    return;
                }

                lastLogoClickTime = curr;

                break;

        }

    }

    /**
     * logo连续点击的计数
     */
    private int logoClickCount = 0;
    private long lastLogoClickTime = 0;

    // 登录页不响应返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 申请读取手机状态权限，并检查SIM卡后再登录
     */
    private void showShanhuDialog() {
        List<PermissionEntity> entityList = new ArrayList<PermissionEntity>();
        PermissionEntity entity = new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE);
        entityList.add(entity);
        super.requestPermissionList(entityList, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtil.show(activity, "请先开启权限后再登录");
            }

            @Override
            public void onGranted() {
                if (YdApplication.getInstance().isSimReady() || YdApplication.getInstance().hasSimCard(activity) ||
                        YdApplication.getInstance().getBoolean("account_SIM_OUT", false)) {
                    startWeChatLogin();
                } else {
                    ToastUtil.show(activity, "请插入SIM卡后再登录");
                }

            }
        });

    }

    /**
     * 发起微信授权登录
     */
    private void startWeChatLogin() {
        if (AppConfigManager.getInstance().isWeChatInstalled(context)) {
            ConfigFetcher.fetchConfig(activity, "wxShareAppId", new
                    WxConfigCallback() {
                        @Override
                        public void onFailure() {
                            ToastUtil.show(activity, "没有获取到微信配置信息");
                        }

                        @Override
                        public void onSuccess(String msg) {
                            showLoadingDialog(context);

                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "hyqk";
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), msg);
                            wxApi.registerApp(msg);
                            wxApi.sendReq(req);
                        }
                    });
        } else {
            ToastUtil.show(context, "请先安装微信");

        }

    }

    /**
     * 微信登录代码
     */
    private void loginWithCode(String code) {
        LogUtil.log("微信登陆信息====", "" + (code != null));
        int champId = 10000;
        String champIdText = DisplayUtil.getCodeText(activity);
        LogUtil.log("打印是否？？？？", "" + DisplayUtil.getCodeText(activity));
        if (StringUtil.isNotEmpty(champIdText) && champIdText.startsWith("hyqk-")) {
            champIdText = champIdText.substring(5);
            try {
                champId = Integer.valueOf(champIdText);
                hasHyqkCode=true;
                LogUtil.log("打印是否？？？？ID", "" + champId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String channelId = app.getChannelId();
        RGetWxRequest request = new RGetWxRequest(code, champId, channelId);

        RequestSender.send(request, new
                ResultCallback(context, UserResult.class) {

                    @Override
                    public void onError() {
                        super.onError();
                        ToastUtil.show(context, "登录失败..");
                    }

                    @Override
                    public void onResult(BaseResult baseResult) {
                        UserResult result = (UserResult) baseResult;
                        if (result != null) {
                            if (result.isSuccess()) {
                                UserEntity userEntity = result.data;
                                isNewUser = result.data.isNew;
                                LogUtil.log("是不是新人loginActivity", "---" + isNewUser);
                                YdApplication.getInstance().setUser(userEntity);
                                sendBroadcast(new Intent("com.dravibex.huaya.action_login_changed"));
                                startShakeTaskWithCallback(activity, null);

                                if (!YdApplication.getInstance().getBoolean("sp_key_sex_activity", false)) {
                                    ConfigFetcher.fetchSexList(activity, new SexSelectCallback() {
                                        @Override
                                        public void onSelected(SexListEntity entity) {
                                            Navigator.openSexSelect(activity, entity, fromView, isNewUser,hasHyqkCode);
                                            finish();
                                        }

                                        @Override
                                        public void onFailure() {
                                            gotoMain();
                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onClosed() {
                                            YdApplication.getInstance().putBoolean("sp_key_sex_activity", true);
                                            gotoMain();
                                        }


                                    });
                                } else {
                                    if (StringUtil.isNotEmpty(fromView) && fromView.equals("SplashActivity")) {
                                        gotoMain();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("com.dravibex.huaya.key_view", fromView);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                }

                            } else {
                                int dialogType = 0;
                                if (result.code == 10021) {

                                } else if (result.code == 10025) {
                                    dialogType = 1;
                                }

                                if (errorDialog == null) {
                                    errorDialog = new LoginErrorDialog(activity, dialogType,
                                            result.msg);
                                }

                                if (!activity.isFinishing() && !errorDialog.isShowing()) {
                                    errorDialog.show();
                                }

                                errorDialog.setOnDismissListener(dialog -> clearErrorDialog(dialog));
                            }

                        } else {
                            ToastUtil.show(context, "登录失败.");
                        }
                    }

                    private void clearErrorDialog(DialogInterface dialog) {
                        errorDialog = null;
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                        if (finishOnFailure) {
                            Intent intent = new Intent();
                            intent.putExtra("com.dravibex.huaya.key_view", fromView);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                });
    }

    /**
     * 进入主界面
     */
    private void gotoMain() {
        if (app.getInt("is_cpl", 0) == 1) {
            Navigator.openCplHome(activity);
        } else {
            Intent intent = new Intent(context, TabsActivity.class);
            intent.putExtra("com.dravibex.huaya.key_hyqk_code", hasHyqkCode);
            intent.putExtra("com.dravibex.huaya.key_login_is_new", isNewUser);
            startActivity(intent);
        }
        finish();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.dravibex.huaya.action_login_wx")) {
                wxLoginData = intent.getStringExtra("com.dravibex.huaya.key_data");
                pendingWxLogin = true;
            } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                sensorState = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                sensorSensitivity = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
                switch (sensorSensitivity) {
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        taskKey = "放电中";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        taskKey = "电池满";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        taskKey = "充电状态";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        taskKey = "未充电";
                        break;
                    default:
                        taskKey = "";
                        break;
                }
            }
        }
    };
}
