/*
 * Drives the withdrawal screen: it binds a CashModel view model whose LiveData streams (the cash
 * tier list, the selected tier, banner entries, hide-module config and loading flags) are observed
 * here and pushed into the bound layout. On start it checks permissions, prefetches phone info and
 * runs a bind-phone check, and each outcome of that check ends in a view-model refresh. Taps on
 * tiers, tabs and the withdraw or exchange buttons either update view-model state or route to
 * other screens. Boolean "pending" flags set before leaving the screen are read in onResume to
 * trigger a refresh on return. EventBus handlers react to login, binding and one-key login results
 * posted from elsewhere.
 */
package com.landario.module_project.cash;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.landario.common_conmon.BindAlipayDialog;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.common_router.GotoManager;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.conmon_request.utils.BusinessUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;
import com.landario.module_project.R;
import com.belnelin.common_dear.base.BaseActivity;
import com.belnelin.common_dear.bean.BindPhoneEntity;
import com.landario.module_project.my.entity.ConfigHideModuleEntity;

import app.common.base.callback.BindPhoneCallback;
import app.common.callback.DialogCallback;
import app.common.callback.DialogCallback2;
import app.common.base.callback.ResultCallback;
import app.ui.dialog.MessageDialog;
import app.events.EventPoster;
import app.events.LabelEvent;
import app.events.NameTextEvent;
import app.events.TitleEvent;
import app.ui.AnalyticsReporter;
import app.ui.DialogPresenter;
import app.util.AppUtils;
import app.util.ConfigPrefs;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.login.ShanYanLoginHelper;
import app.task.promo.PrivilegeDialog;
import app.cash.adapter.CashAdapter;
import app.cash.adapter.CashBannerAdapter;
import app.binding.WithdrawBindingBase;
import app.dialog.withdraw.RichTextConfirmDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cash/activity")
public class CashActivity extends BaseActivity<WithdrawBindingBase> {
    /**
     * Created in initCustom; initView, initRequest, initListener and onResume all dereference it,
     * so initCustom has to run before them.
     */
    private CashModel viewModel;

    //权益提示弹窗
    private PrivilegeDialog equityDialog;

    //选着绑定支付宝提示弹窗
    private BindAlipayDialog bindAlipayDialog;

    //提示弹窗
    private MessageDialog promptDialog;

    //配置提示提示弹窗
    private RichTextConfirmDialog configTipDialog;
    /**
     * Cached text of the "can't withdraw" tip; it stays null until a config fetch returns at least
     * one entry, so later exchange taps reuse it without another request.
     */
    private String configTip;

    @Autowired()
    public int payWay = 2;

    private CashAdapter cashAdapter;

    /**
     * True once the page has scrolled a full screen height and the dark-font status bar is
     * applied; it stops that style from being reapplied on every scroll event.
     */
    private boolean statusBarLight;

    private CashBannerAdapter tabAdapter;
    /**
     * Guards verticalBanner.start() so the banner is started once, even when rollDataLiveData
     * emits again.
     */
    private boolean listLoaded;

    //闪验
    private ShanYanLoginHelper shanyanHelper;

    private DialogPresenter permissionHelper;
    /**
     * Set when the user accepts the permission explanation dialog; onResume checks it to re-test
     * the permissions after returning from settings.
     */
    private boolean pendingPermissionGrant;

    /**
     * Set before leaving for the MoKu screen; onResume clears it and refreshes the view model.
     */
    private boolean pendingMoKuReturn;

    /**
     * Set before opening the Shanhu screen from a -4 status tier; onResume takes this branch
     * before the MoKu one.
     */
    private boolean pendingShanhuReturn = false;

    @Override
    public void initData() {
        // Starts with a white status bar and light font, the same style onScrollChanged applies
        // while the page is near the top.
        ImmersionBar.with(activity)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initView() {
        // Needs both permissions; with them, the phone-info prefetch stores the returned inner
        // code and description in preferences, the loading flag is set and the bind-phone check
        // starts.
        if (XXPermissions.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
            OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_shanyan_other_error_code", AppUtils.getInstance().getInnerCode(result));
                ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_shanyan_other_error_msg", AppUtils.getInstance().getInnerDesc(result));
                Logger.debug("闪验短信预取号", "预取号： code==" + code + "   result==" + result);
            });
            viewModel.loadingLiveData.setValue(true);
            checkBindPhone();
        } else {
            // Without the permissions, a denial shows an explanation dialog, while a grant repeats
            // the prefetch and bind-phone steps, but only when every requested permission was
            // granted.
            XXPermissions.with(activity).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (permissionHelper != null) {
                        permissionHelper.showDialogWithCallback(permissions, new DialogCallback2() {
                            @Override
                            public void callYes(Object param) {
                                // Only records the choice; the recheck happens in onResume after
                                // the user comes back.
                                pendingPermissionGrant = true;
                            }

                            @Override
                            public void callNo(Object param) {
                            }
                        });
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
                            ConfigPrefs.getInstance().putInt2("com.belnelin.ttqwsp_shanyan_other_error_code", AppUtils.getInstance().getInnerCode(result));
                            ConfigPrefs.getInstance().putString2("com.belnelin.ttqwsp_shanyan_other_error_msg", AppUtils.getInstance().getInnerDesc(result));
                            Logger.debug("闪验短信预取号", "预取号： code==" + code + "   result==" + result);
                        });
                        viewModel.loadingLiveData.setValue(true);
                        ToastUtils.showShortToast("获取权限成功");
                        checkBindPhone();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    public void initRequest() {
        // The loadingLive stream only stops the swipe-refresh spinner, and the refreshing stream
        // shows or hides the loading dialog.
        viewModel.loadingLive.observe(this, this::onRefreshStateChanged);
        viewModel.refreshing.observe(this, this::onProgressChanged);
        viewModel.cashListLiveData.observe(this, this::onListLoaded);
        // The selected tier is observed twice: here for the button state, and in initListener for
        // the title text.
        viewModel.selectedCashLiveData.observe(this, this::updateWithdrawButton);
        viewModel.rollDataLiveData.observe(this, this::updateTabs);
        viewModel.hideModuleLiveData.observe(this, this::handleHideModuleConfig);
    }

    @Override
    public void initVariables() {
        registerSensor();
        // Reserves status-bar height above the title bar and content, then starts with the
        // transparent, white-icon title style (alpha 0).
        ScreenUtils.setStatusBarView(activity, binding.titleBar);
        binding.statusBarPlaceholder.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        setTitleBarStyle(true, 0);
        cashAdapter = new CashAdapter();
        binding.cashRecycler.setAdapter(cashAdapter);
        permissionHelper = new DialogPresenter(activity);
        // Banner height keeps a 375:140 ratio to the screen width; for example, a 1080 px width
        // gives 1080 * 140 / 375 = 403 px, with integer division.
        ScreenUtils.setViewSize(activity, binding.bannerContainer, screenWidth, screenWidth * 140 / 375);
    }

    @Override
    public void initCustom() {
        // The ViewModelProvider returns the same CashModel across configuration changes; adding it
        // as a lifecycle observer lets it react to this activity's lifecycle until onDestroy
        // removes it.
        viewModel = new ViewModelProvider(this).get(CashModel.class);
        viewModel.initUser();
        this.binding.setModel(viewModel);
        getLifecycle().addObserver(viewModel);
        this.binding.setLifecycleOwner(this);
        // Pushes the payWay value, from the intent or the default of 2, so the matching tab is
        // active on first display.
        viewModel.withdrawTypeLiveData.setValue(payWay);
    }

    @Override
    public void initListener() {
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.secondTabView.setOnClickListener(this::onSecondTabClick);
        binding.firstTabView.setOnClickListener(this::onFirstTabClick);
        binding.recordText.setOnClickListener(v -> GotoManager.getInstance().toCashRecordActivity("提现-记录"));
        binding.withdrawButton.setOnClickListener(this::onWithdrawClick);
        // Uses cashAdapter, so initVariables must already have created it.
        cashAdapter.setOnItemClickListener(this::onCashItemClick);
        viewModel.selectedCashLiveData.observe(this, this::showCashTitle);
        //新用户超级提现
        binding.llNewUser.setOnClickListener(v -> GotoManager.getInstance().toNewCalmeMexActivity("提现-新人5天超级提现"));
        binding.exchangeButton.setOnClickListener(this::onExchangeClick);
    }

    /**
     * Fades the title bar in over one screen height of scrolling; for example, with screenHeight
     * 2000 and scrollY 1000, alpha = 1000 * 255 / 2000 = 127.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Below one screen height the white style is reapplied on every scroll event; past it,
        // statusBarLight makes the switch to the black style happen once, until the page scrolls
        // back up.
        if (scrollY < screenHeight) {
            int alpha = (int) (scrollY * 255 / screenHeight);
            statusBarLight = false;
            binding.titleShadow.setVisibility(View.VISIBLE);
            setTitleBarStyle(true, alpha);
            ImmersionBar.with(activity)
                    .reset()
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.white)
                    .init();
        } else {
            if (!statusBarLight) {
                binding.titleShadow.setVisibility(View.GONE);
                statusBarLight = true;
                setTitleBarStyle(false, 255);
                ImmersionBar.with(activity)
                        .reset()
                        .statusBarDarkFont(true, 0.5f)
                        .statusBarColor(R.color.black)
                        .init();
            }

        }
    }

    private void onFirstTabClick(View v) {
        // Switching to type 1 needs a bound account in alipayLiveData; otherwise the bind dialog
        // is shown and the type is left unchanged.
        if (viewModel.alipayLiveData.getValue() != null) {
            viewModel.withdrawTypeLiveData.setValue(1);
        } else {
            showBindAlipayDialog();
        }
    }

    private void onSecondTabClick(View v) {
        viewModel.withdrawTypeLiveData.setValue(2);
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    /**
     * 主动触发提现流程
     *
     * @param v 事件
     */
    private void onWithdrawClick(View v) {
        // Acts only on the currently selected tier; a null selection or an unknown status does
        // nothing.
        CashEntity cash = viewModel.selectedCashLiveData.getValue();
        if (cash != null) {
            switch (cash.getStatus()) {
                case 1:
                    // Device info must be submitted before the withdraw request; a failure at this
                    // step is shown as a toast and no withdraw is sent.
                    BusinessUtil.getInstance().setDevice(activity, batteryText, batteryLevel, accelX, accelY, accelZ, disposables, new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Runs only after the device info has been accepted.
                            viewModel.withdraw(new ResultCallback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailed(String mag, int code) {
                                    // Withdraw failures reach the user through the prompt
                                    // dialog.
                                    showPromptDialog(mag);
                                }
                            });
                        }

                        @Override
                        public void onFailed(String msg, int code) {
                            ToastUtils.showShortToast(msg);

                        }
                    });
                    break;
                case -2:
                    ToastUtils.showShortToast("余额不足");
                    break;
                case -3:
                    ToastUtils.showShortToast("打卡天数不足");
                    break;
                case -1:
                    ToastUtils.showShortToast("今日已提现");
                    break;
                case -4:
                    // Marks the trip so onResume refreshes the tier statuses when the user comes
                    // back.
                    pendingShanhuReturn = true;
                    GotoManager.getInstance().toShanhuActivity("提现-珊瑚");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更新列表上面的总标题
     */
    private void showCashTitle(CashEntity cash) {
        if (cash != null) {
            binding.titleText.setText(cash.getTitle());
        }
    }

    /**
     * 切换提现档位
     *
     * @param adapter adapter
     * @param view    view
     * @param pos     pos
     */
    private void onCashItemClick(BaseQuickAdapter adapter, View view, int pos) {
        if (viewModel.cashListLiveData.getValue() != null) {
            // Guards against a tap position outside the adapter's current data.
            if (cashAdapter.getData() != null && cashAdapter.getData().size() > pos) {
                CashEntity cash = cashAdapter.getData().get(pos);
                if (cash != null) {
                    if (cash.getId() == -1) {
                        pendingMoKuReturn = true;
                        GotoManager.getInstance().toMoKuSDK(activity, "提现-蘑菇");
                        return;
                    }
                    if (cash.getId() == -2) {
                        AnalyticsReporter.recordDailyEvent(activity, "um_lantern_cash_click");
                        GotoManager.getInstance().toLanternActivity("提现-88灯笼");
                        return;
                    }
                    if (cash.getId() == -3) {
                        GotoManager.getInstance().toNewCalmeMexActivity("提现-新人5天超级提现");
                        return;
                    }
                    // The adapter position is applied to the view model's list; this lines up
                    // because onListLoaded feeds that same list to the adapter.
                    List<CashEntity> cashList = viewModel.cashListLiveData.getValue();
                    for (int index = 0; index < cashList.size(); index++) {
                        if (index == pos) {
                            cashList.get(index).isSelect = true;
                            ((MutableLiveData<CashEntity>) viewModel.selectedCashLiveData).setValue(cashList.get(index));
                        } else {
                            cashList.get(index).isSelect = false;
                        }
                    }
                    // Re-setting the same list makes onListLoaded rebind the adapter so the
                    // selection marks are redrawn.
                    viewModel.cashListLiveData.setValue(cashList);
                }
            }
        }
    }

    /**
     * 兑换按钮点击
     */
    private void onExchangeClick(View v) {
        // The tip appears only when the "can't withdraw" data exists and its gold is positive;
        // otherwise the tap does nothing.
        if (viewModel.canNotWithdrawLiveData.getValue() != null) {
            if (viewModel.canNotWithdrawLiveData.getValue().gold > 0) {
                if (StringUtils.isNotBlank(configTip)) {
                    showConfigTipDialog(configTip);
                } else {
                    // Shows the loading dialog while the config key is fetched;
                    // onCashTipKeysLoaded hides it again.
                    viewModel.refreshing.setValue(true);
                    CommonConfigUtil.getInstance().getConfigByKeyData(new String[]{"newActivityCantCashTip"}, disposables, this::onCashTipKeysLoaded);
                }
            }
        }
    }

    /**
     * 加载配置  提现不可提原因
     */
    private void onCashTipKeysLoaded(List<String> tips) {
        // The loading dialog is cleared even when no tip is returned; in that case configTip stays
        // null, so the next tap fetches again.
        viewModel.refreshing.setValue(false);
        if (tips != null && tips.size() > 0) {
            configTip = tips.get(0);
            showConfigTipDialog(configTip);
        }
    }

    private void onListLoaded(List<CashEntity> list) {
        Logger.debug("ddddd", "========");
        cashAdapter.setList(list);
    }

    private void onProgressChanged(Boolean loading) {
        // The unboxing will throw if a null Boolean is ever posted.
        if (loading) {
            showLoadingDialog();
        } else {
            dismissDialog();
        }
    }

    private void onRefreshStateChanged(Boolean refreshing) {
        // Only the false transition matters here; the true state is left to the swipe-refresh
        // widget itself.
        if (!refreshing) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Null or empty data is ignored; the first data builds the banner adapter, and later data
     * replaces its items without recreating it.
     */
    private void updateTabs(List entries) {
        if (entries != null && entries.size() > 0) {
            if (tabAdapter == null) {
                tabAdapter = new CashBannerAdapter(entries);
                binding.verticalBanner.setAdapter(tabAdapter);
            } else {
                tabAdapter.setItems(entries);
            }
            if (!listLoaded) {
                listLoaded = true;
                binding.verticalBanner.start();
            }
        }
    }


    /**
     * 状态变化时更新提现按钮
     *
     * @param cash 选中的提现
     */
    private void updateWithdrawButton(CashEntity cash) {
        if (cash != null) {
            switch (cash.getStatus()) {
                case 1:
                case -4:
                    binding.withdrawButton.setSelected(false);
                    binding.withdrawButton.setText("去提现");
                    break;
                case -2:
                    binding.withdrawButton.setSelected(true);
                    binding.withdrawButton.setText("余额不足");
                    break;
                case -3:
                    binding.withdrawButton.setSelected(true);
                    binding.withdrawButton.setText("打卡天数不足");
                    break;
                case -1:
                    binding.withdrawButton.setSelected(true);
                    binding.withdrawButton.setText("今日已提现");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When reverse is true, it uses white icons and text with the vertical banner visible; when
     * false, it uses black ones and makes the banner invisible, so it keeps its layout space. The
     * white background is then faded by alpha from 0 to 255.
     */
    public void setTitleBarStyle(boolean reverse, int alpha) {
        binding.titleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        if (reverse) {
            binding.backButton.setImageResource(R.mipmap.back_white);
            binding.recordText.setTextColor(getResources().getColor(R.color.white));
            binding.subTitleText.setTextColor(getResources().getColor(R.color.white));
            binding.verticalBanner.setVisibility(View.VISIBLE);
        } else {
            binding.backButton.setImageResource(R.mipmap.back_black);
            binding.recordText.setTextColor(getResources().getColor(R.color.black));
            binding.subTitleText.setTextColor(getResources().getColor(R.color.black));
            binding.verticalBanner.setVisibility(View.INVISIBLE);
        }
        setBackgroundAlpha(binding.titleBar, alpha);
    }

    public void setBackgroundAlpha(View view, int progress) {
        if (view != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // affect other views that share the same background resource.
                drawable.mutate().setAlpha(progress);
            }
        }
    }

    /**
     * 显示绑定支付宝对话框
     */
    public final void showBindAlipayDialog() {
        // Built lazily; the dismiss listener clears the field, so the next call builds a new
        // dialog.
        if (bindAlipayDialog == null) {
            bindAlipayDialog = new BindAlipayDialog(activity, null);
        }
        // Skips showing while the activity is finishing, which would otherwise fail to attach the
        // window.
        if (!activity.isFinishing() && !bindAlipayDialog.isShowing()) {
            bindAlipayDialog.show();
        }
        bindAlipayDialog.setOnDismissListener(this::onBindAlipayDismissed);
    }

    private void onBindAlipayDismissed(DialogInterface d) {
        bindAlipayDialog = null;
    }

    /**
     * 显示提现失败弹窗
     */
    public void showPromptDialog(String tipStr) {
        if (promptDialog == null) {
            // The message is given only when the dialog is built; while one is still held, a new
            // tipStr is not applied.
            promptDialog = new MessageDialog(activity, tipStr, null);
        }
        if (!activity.isFinishing() && !promptDialog.isShowing()) {
            promptDialog.show();
        }
        promptDialog.setOnDismissListener(this::onPromptDismissed);
    }

    private void onPromptDismissed(DialogInterface d) {
        promptDialog = null;
        // Only tiers with id 20 or 21, when neither the game-tab flag nor the privilege-dialog
        // flag is set yet, lead to the hide-module request and possibly the privilege dialog.
        if (viewModel.selectedCashLiveData.getValue() != null && (viewModel.selectedCashLiveData.getValue().getId() == 20 || viewModel.selectedCashLiveData.getValue().getId() == 21)) {
            if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false) && !ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_cash_tequan_dialog_show", false)) {
                loadHideModuleConfig();
            }
        }
    }


    /**
     * 显示配置提示弹窗
     */
    public final void showConfigTipDialog(String temp) {
        if (configTipDialog == null) {
            configTipDialog = new RichTextConfirmDialog(activity, temp, new DialogCallback() {
                @Override
                public void callNo(Object param) {

                }

                @Override
                public void callYes(Object param) {

                }
            });
        }
        // Also checks isDestroyed, because this can run from an async config callback after the
        // activity has gone.
        if (!activity.isFinishing() && !activity.isDestroyed() && !configTipDialog.isShowing()) {
            configTipDialog.show();
        }
        configTipDialog.setOnDismissListener(this::onConfigTipDismissed);
    }

    private void onConfigTipDismissed(DialogInterface d) {
        configTipDialog = null;
    }


    /**
     * 显示权益弹窗
     */
    public final void showEquityDialog() {
        // The "shown" flag and the banners are applied only when the dialog is actually displayed;
        // banners come from rollDataLiveData when it has entries.
        if (equityDialog == null) {
            equityDialog = new PrivilegeDialog(activity, null);
        }
        if (!activity.isFinishing() && !equityDialog.isShowing()) {
            equityDialog.show();
            ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_cash_tequan_dialog_show", true);
            if (viewModel != null && viewModel.rollDataLiveData.getValue() != null && viewModel.rollDataLiveData.getValue().size() > 0) {
                equityDialog.setBanners(viewModel.rollDataLiveData.getValue());
            }
        }
    }

    /**
     * Runs only for hideTabAd == 0 the first time the game-tab flag is still false; it sets the
     * flag, posts an empty event, and shows the privilege dialog unless it has already been shown.
     */
    private void handleHideModuleConfig(ConfigHideModuleEntity hideData) {
        if (hideData != null) {
            if (hideData.getHideTabAd() == 0) {
                if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_tab_game_iashow", false)) {
                    ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", true);
                    EventPoster.getInstance().postEmpty();
                    if (!ConfigPrefs.getInstance().getBoolean("com.belnelin.ttqwsp_cash_tequan_dialog_show", false)) {
                        showEquityDialog();
                    }
                }
            }
        }
    }

    /**
     * 请求模块隐藏配置，未隐藏时显示权益弹窗
     */
    public final void loadHideModuleConfig() {
        // Unlike handleHideModuleConfig, this does not check the flag first, because its caller
        // has already done so; request failures are ignored.
        CommonRequestUtil.getInstance().getSDKAndCplIsShowData(new BaseObserver<ConfigHideModuleEntity>(disposables) {
            @Override
            public void onSuccess(ConfigHideModuleEntity data, String msg) {
                if (data != null && data.getHideTabAd() == 0) {
                    ConfigPrefs.getInstance().putBoolean2("com.belnelin.ttqwsp_tab_game_iashow", true);
                    EventPoster.getInstance().postEmpty();
                    showEquityDialog();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /********-------------------------------闪验------------start--------------------**********/

    @Override
    public void onResume() {
        super.onResume();
        // When both flags are set, only the Shanhu one is cleared, so the MoKu flag causes one
        // more refresh on a later resume.
        if (pendingShanhuReturn) {
            pendingShanhuReturn = false;
            viewModel.setRefreshMode(true);
        } else if (pendingMoKuReturn) {
            pendingMoKuReturn = false;
            viewModel.setRefreshMode(true);
        }
        if (pendingPermissionGrant) {
            pendingPermissionGrant = false;
            // After a grant from settings, this only raises the loading flag; it does not repeat
            // the prefetch or the bind-phone check.
            if (XXPermissions.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)) {
                viewModel.loadingLiveData.setValue(true);
            }
        }
    }

    public final void checkBindPhone() {
        // Every branch ends with setRefreshMode(true); on the login branch, that happens when the
        // helper calls back, whatever code it reports.
        BusinessUtil.getInstance().hasBindPhone(activity, batteryText, batteryLevel, accelX, accelY, accelZ, disposables, new BindPhoneCallback() {
            @Override
            public void onResult(BindPhoneEntity data) {
                if (data.needBindPhone) {
                    if (shanyanHelper == null) {
                        // The helper is reused across calls; the tag passed here is the text
                        // getShanyanSuccessEvent matches.
                        shanyanHelper = new ShanYanLoginHelper(activity, "提现页面闪验", disposables);
                    }
                    shanyanHelper.startLogin((code, result, token) -> handleAuthFallback(code, result, token));
                } else {
                    viewModel.setRefreshMode(true);
                }
            }

            @Override
            public void onFailed() {
                // A failed check stores false under "sp_is_shanyan" and still loads the page.
                ConfigPrefs.getInstance().putBoolean2("sp_is_shanyan", false);
                viewModel.setRefreshMode(true);
            }
        });
    }

    private void handleAuthFallback(int code, String result, String token) {
        viewModel.setRefreshMode(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAfterJumpLoginEvent(TitleEvent event) {
        // Routes to a destination by event text after a login jump; only the MoKu route sets a
        // pending flag for a refresh on return.
        if (event != null) {
            if ("提现-记录".equals(event.text)) {
                GotoManager.getInstance().toCashRecordActivity("提现-记录");
            }
            //珊瑚
            else if ("提现-珊瑚".equals(event.text)) {
                GotoManager.getInstance().toShanhuActivity("提现-珊瑚");
            }
            //蘑菇
            else if ("提现-蘑菇".equals(event.text)) {
                pendingMoKuReturn = true;
                GotoManager.getInstance().toMoKuSDK(activity, "提现-蘑菇");
            }
            else if ("提现-88灯笼".equals(event.text)) {
                GotoManager.getInstance().toLanternActivity("提现-88灯笼");
            }
            else if ("提现-新人5天超级提现".equals(event.text)) {
                GotoManager.getInstance().toNewCalmeMexActivity("提现-新人5天超级提现");
            }
        }
    }

    /**
     * 绑定支付宝之后，重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBindAliPayEvent(NameTextEvent event) {
        // Reloads the bound account, so a later first-tab tap finds alipayLiveData filled and
        // switches the type instead of asking to bind.
        if (event != null && "支付宝绑定成功".equals(event.text)) {
            viewModel.loadAlipayAccount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShanyanSuccessEvent(LabelEvent event) {
        // Matches the tag given to ShanYanLoginHelper in checkBindPhone, so only logins started
        // from this screen trigger a refresh.
        if ("提现页面闪验".equals(event.text)) {
            viewModel.setRefreshMode(true);
        }
    }

    /********-------------------------------闪验------------end--------------------**********/
}
