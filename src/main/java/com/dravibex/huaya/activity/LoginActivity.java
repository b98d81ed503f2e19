/*
 * Drives a WeChat sign-in: onClick, once the policy box is ticked, asks for the phone-state
 * permission, checks for a SIM card and asks WeChat for authorization. The login code comes back
 * through the receiver and is kept until onResume, which calls loginWithCode with it and any
 * "hyqk-" invite id read from the clipboard. After the server replies, the user is saved and the
 * screen routes to gender selection, the main tabs or back to its caller. The same receiver also
 * tracks battery level and status, which are reported with the device after login.
 */
package com.dravibex.huaya.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.belnelin.common_dear.base.BaseActivity;
import com.belnelin.common_dear.bean.UserEntity;
import com.belnelin.common_dear.widget.TitleView;
import com.dravibex.huaya.R;
import com.dravibex.huaya.activity.callback.SexSelectCallback;
import com.dravibex.huaya.activity.callback.WxConfigCallback;
import com.dravibex.huaya.config.ConfigFetcher;
import com.dravibex.huaya.entity.PermissionEntity;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.manager.Navigator;
import com.dravibex.huaya.manager.PermissionHelper;
import com.google.gson.Gson;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.landario.module_project.main.TabsActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import app.goldcoin.api.GoldCoinRepository;
import app.ui.dialog.MessageDialog;
import app.util.AppUtils;
import app.util.ConfigPrefs;
import app.util.DeviceInfo;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 登录界面
 *
 */
public class LoginActivity extends BaseActivity<ViewDataBinding> implements View.OnClickListener {
    /**
     * Kept as a field so the anonymous callbacks below can pass this activity where a Context is
     * needed.
     */
    protected Context context = this;
    protected ConfigPrefs app = ConfigPrefs.getInstance();
    /**
     * Battery level from the last ACTION_BATTERY_CHANGED broadcast; it is sent to setDevice after
     * a successful login.
     */
    public int sensorState;
    /**
     * Raw BatteryManager status, which the receiver turns into the taskKey label.
     */
    public int sensorSensitivity;
    /**
     * Readable battery-status label, or an empty string for an unmatched status.
     */
    public String taskKey;

    private LinearLayout loginLayout;
    private LinearLayout serviceLayout;
    private MessageDialog errorDialog;
    /**
     * Which screen opened the login; "SplashActivity" sends the user to the main tabs, and any
     * other value is returned to the caller as a result extra.
     */
    private String fromView;
    /**
     * 从微信授权页面返回后，需要处理的微信登录数据
     */
    private String wxLoginData = "";
    /**
     * Set by the receiver and cleared in onResume, so the login request starts only once the
     * activity is back in the foreground.
     */
    private boolean pendingWxLogin = false;
    /**
     * 是否需要在微信登录接口调用结束后结束Activity.
     */
    private boolean finishOnFailure = false;
    private View selectView;
    private View majibaoView;
    /**
     * Starts false and flips on each tap of the agreement box; onClick blocks the login button
     * while it is false.
     */
    private boolean agreedToPolicy;
    private TitleView titleView2;
    /**
     * Copied from the server reply and passed on to gender selection or the main tabs.
     */
    private boolean isNewUser;
    /**
     * True only when the clipboard held "hyqk-" followed by a number that parsed.
     */
    private boolean hasHyqkCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the flag keeps the login action from being delivered by other apps.
            registerReceiver(receiver, new IntentFilter("com.dravibex.huaya.action_login_wx"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("com.dravibex.huaya.action_login_wx"));
        }
        // The same receiver is registered a second time for battery changes; since this broadcast
        // is sticky, the current battery state arrives right after registering.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Stored here and later echoed back in the result intent or used to choose the next
        // screen.
        fromView = getIntent().getStringExtra("com.dravibex.huaya.key_view");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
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
    public void initData() {

        selectView = findViewById(R.id.view_select);
        majibaoView = findViewById(R.id.view_majibao);

        findViewById(R.id.tv_mi).setOnClickListener(view -> {
            openPrivacyPolicy(view);
        });

        // titleView
        this.titleView2 = (TitleView) this.findViewById(R.id.v_title);
        this.titleView2.setBackOnClick(v -> LoginActivity.this.onBackPressed());
        this.titleView2.setTitle("登录");
        this.findViewById(R.id.logo).setOnClickListener(this);


        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        // Button width is the screen width minus 56dp, and height keeps a 319:96 ratio; for a
        // 1080px screen at density 3, width is 1080 - 168 = 912 and height is 912 * 96 / 319 = 274
        // after integer division.
        int mWidth = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 56);
        int mHeight = mWidth * 96 / 319;
        ScreenUtils.setViewSize(activity, loginLayout, mWidth, mHeight);

        loginLayout.setOnClickListener(this);
        findViewById(R.id.tv_rule).setOnClickListener(this);

        serviceLayout = (LinearLayout) findViewById(R.id.ll_kefu);

        // When is_cpl is 1 the customer-service entry is hidden and gets no click listener.
        if (app.getInt("is_cpl", 0) == 1) {
            serviceLayout.setVisibility(View.GONE);
        } else {
            serviceLayout.setVisibility(View.VISIBLE);
            serviceLayout.setOnClickListener(this);
        }

       majibaoView.setVisibility(View.VISIBLE);
        selectView.setVisibility(View.GONE);
        // The checkbox view never becomes visible here, so the agreement state lives only in
        // agreedToPolicy and the selected state of majibaoView.
        majibaoView.setOnClickListener(view -> toggleAgreement(view));

    }


    /**
     * 隐私
     */
    private void openPrivacyPolicy(View view) {
        GotoManager.getInstance().toCommonWebViewActivity("http://static.app.example/html/privacyPolicy.html", "隐私协议", true, false, false);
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

        switch (view.getId()) {
            case R.id.ll_login:
                if (agreedToPolicy) {
                    showShanhuDialog();
                } else {
                    ToastUtils.showShortToast("请先同意用户隐私政策和用户协议");
                }

                break;

            case R.id.ll_kefu:
            case R.id.tv_kefu:
                GotoManager.getInstance().toHelpActivity();

                break;

            case R.id.tv_rule:
                // buildUrl decorates the protocol address before it opens in the shared web view.
                String rulesUrl = AppUtils.getInstance().buildUrl(1, "http://api.app.example/html/protocol");
                GotoManager.getInstance().toCommonWebViewActivity(rulesUrl, "用户协议", true, false, false);

                break;

            case R.id.logo:
                // 2秒内连续点击logo超过10次时，记录 account_SIM_OUT 标记
                long curr = System.currentTimeMillis();
                // A click within 2 seconds of the last counted one raises the count, and a slower
                // click resets it to 0.
                if (curr - lastLogoClickTime < 2000) {
                    logoClickCount++;
                } else {
                    logoClickCount = 0;
                }

                // The first click sets the count to 0, so the twelfth click in a quick run makes
                // it 11 and stores account_SIM_OUT, which onGranted treats as passing the SIM
                // check.
                if (logoClickCount > 10) {
                    app.putBoolean2("account_SIM_OUT", true);
                    ToastUtils.showShortToast("sim_out");
                    // Returning here skips the timestamp update, so further quick clicks keep
                    // triggering the flag and the toast.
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
    public void onDestroy() {
        // unregisterReceiver removes the receiver from both filters registered in onCreate.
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
        PermissionHelper.requestPermissionList(this, entityList, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShortToast("请先开启权限后再登录");
            }

            @Override
            public void onGranted() {
                // Login goes ahead if either SIM check passes or the account_SIM_OUT flag was
                // stored by clicking the logo; otherwise the user is only told to insert a SIM.
                if (DeviceInfo.isSimReady(activity) || DeviceInfo.hasSimCard() ||
                        ConfigPrefs.getInstance().getBoolean("account_SIM_OUT", false)) {
                    startWeChatLogin();
                } else {
                    ToastUtils.showShortToast("请插入SIM卡后再登录");
                }

            }
        });

    }

    /**
     * 发起微信授权登录
     */
    private void startWeChatLogin() {
        if (AppUtils.getInstance().hasWeChat(context)) {
            // The WeChat app id is fetched from remote config each time instead of being built in;
            // without it no request is sent.
            ConfigFetcher.fetchConfig(activity, "wxShareAppId", new
                    WxConfigCallback() {
                        @Override
                        public void onFailure() {
                            ToastUtils.showShortToast("没有获取到微信配置信息");
                        }

                        @Override
                        public void onSuccess(String msg) {
                            // The loading dialog stays up until onFinish of the login request
                            // calls dismissDialog.
                            showLoadingDialog();

                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            // The fixed state value goes along with the authorization request; the
                            // resulting login code is consumed through the receiver's
                            // action_login_wx branch.
                            req.state = "hyqk";
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), msg);
                            // The API must be registered with the app id before sendReq can hand
                            // the request to WeChat.
                            wxApi.registerApp(msg);
                            wxApi.sendReq(req);
                        }
                    });
        } else {
            ToastUtils.showShortToast("请先安装微信");

        }

    }

    /**
     * 微信登录代码
     */
    private void loginWithCode(String code) {
        Logger.debug("微信登陆信息====", "" + (code != null));
        // Default inviter id used when the clipboard holds no valid invite code.
        int champId = 10000;
        String champIdText = getCodeText();
        Logger.debug("打印是否？？？？", "" + getCodeText());
        // For clipboard text "hyqk-123", substring(5) leaves "123", so champId becomes 123 and
        // hasHyqkCode is set; "hyqk-abc" fails to parse, leaving 10000 and the flag false.
        if (StringUtils.isNotBlank(champIdText) && champIdText.startsWith("hyqk-")) {
            champIdText = champIdText.substring(5);
            try {
                champId = Integer.valueOf(champIdText);
                hasHyqkCode=true;
                Logger.debug("打印是否？？？？ID", "" + champId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        GoldCoinRepository.getInstance().loginByWx(code, champId, new
                BaseObserver<UserEntity>(context) {

                    @Override
                    public void onFailed(String msg, int code) {
                        // Network errors only show a toast; every other server code shows the
                        // message in a dialog.
                        if (code == BaseObserver.ERROR_NETWORK) {
                            ToastUtils.showShortToast("登录失败..");
                        } else {
                            int dialogType = 0;
                            if (code == 10021) {

                            } else if (code == 10025) {
                                dialogType = 1;
                            }

                            // The dialog is created once and reused while it exists; its dismiss
                            // listener clears the field so the next failure builds a new one with
                            // its own message.
                            if (errorDialog == null) {
                                errorDialog = new MessageDialog(activity, msg, null);
                            }

                            // Showing a dialog on a finishing activity would fail, and the
                            // isShowing check avoids stacking repeated shows.
                            if (!activity.isFinishing() && !errorDialog.isShowing()) {
                                errorDialog.show();
                            }

                            errorDialog.setOnDismissListener(dialog -> clearErrorDialog(dialog));
                        }
                    }

                    @Override
                    public void onSuccess(UserEntity data, String msg) {
                        if (data != null) {
                                UserEntity userEntity = data;
                                isNewUser = data.isNew;
                                Logger.debug("是不是新人loginActivity", "---" + isNewUser);
                                // The user is saved as JSON, set on the HTTP layer and announced
                                // by broadcast before any navigation, so later screens and
                                // requests see the logged-in user.
                                ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(userEntity));
                                RetrofitUtil.setUser(userEntity);
                                sendBroadcast(new Intent("com.dravibex.huaya.action_login_changed"));
                                // Reports the battery state gathered by the receiver together with
                                // the device details.
                                BusinessUtil.getInstance().setDevice(activity, taskKey, sensorState, accelX, accelY, accelZ, disposables, null);

                                // Gender selection is offered until the user closes it once,
                                // because onClosed stores sp_key_sex_activity and later logins
                                // take the else branch.
                                if (!ConfigPrefs.getInstance().getBoolean("sp_key_sex_activity", false)) {
                                    ConfigFetcher.fetchSexList(activity, new SexSelectCallback() {
                                        @Override
                                        public void onSuccess(SexListEntity entity) {
                                            // Gender selection receives the source screen and both
                                            // flags so it can continue the flow, and this screen
                                            // is closed.
                                            Navigator.openSexSelect(activity, entity, fromView, isNewUser,hasHyqkCode);
                                            finish();
                                        }

                                        @Override
                                        public void onError() {
                                            // If the gender list cannot be loaded, the flow goes
                                            // straight to the main screen without storing the
                                            // flag, so it is tried again on the next login.
                                            gotoMain();
                                        }

                                        @Override
                                        public void onFinish() {

                                        }

                                        @Override
                                        public void onClosed() {
                                            ConfigPrefs.getInstance().putBoolean2("sp_key_sex_activity", true);
                                            gotoMain();
                                        }


                                    });
                                } else {
                                    // Launched from the splash screen, the app moves on to the
                                    // main tabs; from any other caller the screen returns
                                    // RESULT_OK with the source name.
                                    if (StringUtils.isNotBlank(fromView) && fromView.equals("SplashActivity")) {
                                        gotoMain();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("com.dravibex.huaya.key_view", fromView);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                }

                        } else {
                            ToastUtils.showShortToast("登录失败.");
                        }
                    }

                    private void clearErrorDialog(DialogInterface dialog) {
                        errorDialog = null;
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                        // finishOnFailure starts false and nothing here sets it, so this block
                        // runs only if it is set to true.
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
        // With is_cpl set to 1 the compliance page opens in place of the tabs; either way this
        // screen finishes.
        if (app.getInt("is_cpl", 0) == 1) {
            Navigator.openCompliancePage(activity);
        } else {
            Intent intent = new Intent(context, TabsActivity.class);
            // Both flags are passed to the main tabs so they can react to an invite code or a
            // first login.
            intent.putExtra("com.dravibex.huaya.key_hyqk_code", hasHyqkCode);
            intent.putExtra("com.dravibex.huaya.key_login_is_new", isNewUser);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The text on the clipboard, where an invite code is copied as "hyqk-" and the inviter's id.
     */
    private String getCodeText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when there is no clip, it has no items or its first item has no
        // text, so callers never get null.
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The login broadcast carries the WeChat login code under key_data; it is only stored
            // here, and onResume sends it.
            if (action.equals("com.dravibex.huaya.action_login_wx")) {
                wxLoginData = intent.getStringExtra("com.dravibex.huaya.key_data");
                pendingWxLogin = true;
            } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                sensorState = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // A missing status defaults to 1, BATTERY_STATUS_UNKNOWN, which falls through to
                // the empty label.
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
