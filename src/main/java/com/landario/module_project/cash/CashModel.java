/*
 * Drives a withdrawal screen. It fetches the balance, the payout account, the hidden-module
 * config, a bottom tip, scrolling withdrawal messages and a blocked-withdrawal notice, and
 * publishes each result through its own LiveData for the view to observe. The withdrawal options
 * come from a fixed chain: loadHideModule, then loadLantern, then loadNewUserFlag, then
 * loadCashList, because the list builder reads the flags the earlier steps store. Most requests
 * end in finishLoading, and most failures show the server message as a toast. withdraw submits the
 * selected option and, on success, triggers a full refresh through setRefreshMode.
 */
package com.landario.module_project.cash;

import androidx.lifecycle.MutableLiveData;

import com.cyrilia.module_new_super_withdraw.entity.NSWCanNotWithdrawEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.common_conmon.conmon_request.utils.CommonConfigUtil;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.base.BaseModel;
import com.belnelin.common_dear.bean.AccountEntity;
import com.belnelin.common_dear.bean.AlipayEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.module_project.cash.CashBannerEntity;
import com.landario.module_project.my.entity.ConfigHideModuleEntity;
import com.belnelin.common_dear.bean.LanternHasEntity;
import com.belnelin.common_dear.bean.UserEntity;

import app.common.base.callback.ResultCallback;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.goldcoin.api.GoldCoinRepository;
import app.withdraw.api.WithdrawRepository;

import java.util.List;

public class CashModel extends BaseModel {
    public MutableLiveData<AlipayEntity> alipayLiveData = new MutableLiveData<>();
    public MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();
    /**
     * Never written in this class; withdraw passes its value to doCash unchecked, so the view must
     * set it before a withdrawal.
     */
    public MutableLiveData<Integer> withdrawTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<AccountEntity> accountLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CashEntity>> cashListLiveData = new MutableLiveData<>();
    public MutableLiveData<String> bottomTipsLiveData = new MutableLiveData<>();
    /**
     * Set by loadCashList to the first entry the server returned, never to an inserted extra
     * entry; withdraw sends its id.
     */
    public MutableLiveData<CashEntity> selectedCashLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CashBannerEntity>> rollDataLiveData = new MutableLiveData<>();
    /**
     * Together with lanternLiveData and newUserLiveData, this is read by loadCashList to decide
     * which extra entries go ahead of the server options. A null value counts the same as a
     * non-zero hide flag, a missing activity or a user who is not new.
     */
    public MutableLiveData<ConfigHideModuleEntity> hideModuleLiveData = new MutableLiveData<>();
    public MutableLiveData<LanternHasEntity> lanternLiveData = new MutableLiveData<>();
    /**
     * Gate for setRefreshMode, where only true makes it reload. initUser sets it to false, and
     * withdraw toggles loadingLive, not this field.
     */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<NSWCanNotWithdrawEntity> canNotWithdrawLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> newUserLiveData = new MutableLiveData<>();

    /**
     * A null or false loadingLiveData skips every request and only calls finishLoading.
     */
    @Override
    public void setRefreshMode(boolean isRefreshMode) {
        super.setRefreshMode(isRefreshMode);
        if (loadingLiveData.getValue() != null && loadingLiveData.getValue()) {
            // Each of the six loads below ends in finishLoading, and loadHideModule's chain adds a
            // seventh through loadCashList, so one refresh reaches finishLoading seven times if
            // every request completes.
            pageNumber = 7;
            loadAlipayAccount();
            loadHideModule();
            loadAccountPrize();
            loadBottomTips();
            loadRollData();
            loadCanNotWithdraw();
        } else {
            finishLoading();
        }
    }

    /**
     * 加载账户余额
     */
    public final void loadAccountPrize() {
        // Only a non-null balance is published; onFinish calls finishLoading whatever the body
        // was.
        CommonRequestUtil.getInstance().getAccountPrize(new BaseObserver<AccountEntity>(disposables) {
            @Override
            public void onSuccess(AccountEntity entity, String message) {
                if (entity != null) {
                    accountLiveData.setValue(entity);
                }
            }

            @Override
            public void onFailed(String message, int status) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public void loadAlipayAccount() {
        // The account is published only when its payId is non-blank, so an account without one
        // leaves the previous value in place.
        GoldCoinRepository.getInstance().requestAlipay(1, new BaseObserver<AlipayEntity>(disposables) {
            @Override
            public void onSuccess(AlipayEntity entity, String message) {
                if (entity != null && StringUtils.isNotBlank(entity.getPayId())) {
                    alipayLiveData.setValue(entity);
                }
            }

            @Override
            public void onFailed(String message, int status) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public void loadCanNotWithdraw() {
        // Unlike the other loaders, this one publishes a null body as is, so observers of
        // canNotWithdrawLiveData must handle null.
        WithdrawRepository.getInstance().getShowAddMoney(new BaseObserver<NSWCanNotWithdrawEntity>(disposables) {
            @Override
            public void onSuccess(NSWCanNotWithdrawEntity entity, String message) {
                canNotWithdrawLiveData.setValue(entity);
            }

            @Override
            public void onFailed(String message, int status) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /***
     * 加载提现消息
     */
    public final void loadRollData() {
        CommonRequestUtil.getInstance().getWithdrawRollData(new BaseObserver<List<CashBannerEntity>>(disposables) {
            @Override
            public void onFailed(String message, int status) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }

            @Override
            public void onSuccess(List<CashBannerEntity> entities, String code) {
                // A null or empty list is ignored, keeping whatever messages were published
                // before.
                if (entities != null && entities.size() > 0) {
                    rollDataLiveData.setValue(entities);
                }
            }
        });
    }

    /**
     * Builds the option list from the server options plus up to three entries inserted at the
     * front, in this order. A config entry (id -1, viewType 1) is added when hideTabSdk is 0, an
     * activity entry (id -2, viewType 1) when the lantern data reports an activity, and a fixed
     * 0.3 entry for new users (id -3, viewType 2, needGold 0). Whatever is inserted, the first
     * server option is selected: with all three flags on, [A, B] becomes [-1, -2, -3, A, B], and
     * index 3 (A) is marked isSelect and published.
     */
    public void loadCashList() {
        GoldCoinRepository.getInstance().requestCashList(new BaseObserver<List<CashEntity>>(disposables) {
            @Override
            public void onFailed(String message, int status) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }

            @Override
            public void onSuccess(List<CashEntity> cashEntities, String code) {
                // A null or empty server list publishes nothing and leaves the previous selection.
                if (cashEntities != null && cashEntities.size() > 0) {
                    // The eight branches below differ only in how many entries come before the
                    // server options, and each one selects the index just past them.
                    if (hideModuleLiveData.getValue() != null && hideModuleLiveData.getValue().getHideTabSdk() == 0) {
                        CashEntity configEntity = new CashEntity();
                        configEntity.viewType = 1;
                        configEntity.setId(-1);
                        cashEntities.add(0, configEntity);
                        if (lanternLiveData.getValue() != null && lanternLiveData.getValue().isHasActivity()) {
                            CashEntity entity2 = new CashEntity();
                            entity2.viewType = 1;
                            entity2.setId(-2);
                            cashEntities.add(1, entity2);
                            if (newUserLiveData.getValue() != null && newUserLiveData.getValue()) {
                                CashEntity entity3 = new CashEntity();
                                entity3.viewType = 2;
                                entity3.setNeedGold(0);
                                entity3.setTitle("0.3元");
                                entity3.setTopTip("新人专享提现");
                                entity3.setNeedLingqian(0.3F);
                                entity3.setId(-3);
                                cashEntities.add(2, entity3);
                                cashEntities.get(3).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(3));
                            } else {
                                cashEntities.get(2).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(2));
                            }
                        } else {
                            if (newUserLiveData.getValue() != null && newUserLiveData.getValue()) {
                                CashEntity entity2 = new CashEntity();
                                entity2.viewType = 2;
                                entity2.setNeedGold(0);
                                entity2.setTitle("0.3元");
                                entity2.setTopTip("新人专享提现");
                                entity2.setNeedLingqian(0.3F);
                                entity2.setId(-3);
                                cashEntities.add(1, entity2);
                                cashEntities.get(2).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(2));
                            } else {
                                cashEntities.get(1).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(1));
                            }
                        }
                    } else {
                        if (lanternLiveData.getValue() != null && lanternLiveData.getValue().isHasActivity()) {
                            CashEntity entity1 = new CashEntity();
                            entity1.viewType = 1;
                            entity1.setId(-2);
                            cashEntities.add(0, entity1);
                            if (newUserLiveData.getValue() != null && newUserLiveData.getValue()) {
                                CashEntity entity2 = new CashEntity();
                                entity2.viewType = 2;
                                entity2.setNeedGold(0);
                                entity2.setTitle("0.3元");
                                entity2.setTopTip("新人专享提现");
                                entity2.setNeedLingqian(0.3F);
                                entity2.setId(-3);
                                cashEntities.add(1, entity2);
                                cashEntities.get(2).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(2));
                            } else {
                                cashEntities.get(1).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(1));
                            }
                        } else {
                            if (newUserLiveData.getValue() != null && newUserLiveData.getValue()) {
                                CashEntity entity = new CashEntity();
                                entity.viewType = 2;
                                entity.setNeedGold(0);
                                entity.setTitle("0.3元");
                                entity.setTopTip("新人专享提现");
                                entity.setNeedLingqian(0.3F);
                                entity.setId(-3);
                                cashEntities.add(0, entity);
                                cashEntities.get(1).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(1));
                            } else {
                                cashEntities.get(0).isSelect = true;
                                selectedCashLiveData.setValue(cashEntities.get(0));
                            }
                        }
                    }
                    // Published last, after selectedCashLiveData already holds the chosen entry.
                    cashListLiveData.setValue(cashEntities);
                }
            }
        });
    }

    /**
     * 底部提示语
     */
    public final void loadBottomTips() {
        // Requests the single config key cash_bottom_tips and hands the returned values to
        // onBottomTips.
        CommonConfigUtil.getInstance().getConfigByKeyData(new String[]{"cash_bottom_tips"}, disposables, list -> onBottomTips(list));
    }

    /**
     * Only the first element is used, cast to String. A blank or missing tip publishes nothing,
     * but finishLoading runs either way.
     */
    private void onBottomTips(List list) {
        if (list != null && list.size() > 0 && StringUtils.isNotBlank((String) list.get(0))) {
            bottomTipsLiveData.setValue((String) list.get(0));
        }
        finishLoading();
    }

    /**
     * 显示隐藏模块
     */
    public void loadHideModule() {
        // The chain into loadLantern starts from onFinish rather than onSuccess, so it does not
        // depend on a non-null entity arriving here.
        CommonRequestUtil.getInstance().getSDKAndCplIsShowData(new BaseObserver<ConfigHideModuleEntity>(disposables) {
            @Override
            public void onSuccess(ConfigHideModuleEntity entity, String message) {
                if (entity != null) {
                    hideModuleLiveData.setValue(entity);
                }
            }

            @Override
            public void onFailed(String message, int status) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFinish() {
                finishLoading();
                continueLoading(CashModel.this);
            }
        });
    }

    public void loadNewUserFlag() {
        // A failure stores false, so loadCashList treats the user as not new, and a null success
        // body is read the same way. loadCashList starts from onFinish.
        WithdrawRepository.getInstance().haveNewActivity(new BaseObserver<Boolean>(disposables) {
            @Override
            public void onSuccess(Boolean aBoolean, String code) {
                newUserLiveData.setValue(aBoolean);
            }

            @Override
            public void onFailed(String message, int status) {
                newUserLiveData.setValue(false);
            }

            @Override
            public void onFinish() {
                loadCashList();
            }
        });
    }

    /**
     * 加载是否有活动
     */
    public final void loadLantern() {
        // Failures are silent here, and a null entity leaves lanternLiveData unchanged; onFinish
        // moves on to loadNewUserFlag so the list still gets built.
        CommonRequestUtil.getInstance().getLanternHasData(new BaseObserver<LanternHasEntity>(disposables) {
            @Override
            public void onSuccess(LanternHasEntity entity, String message) {
                if (entity != null) {
                    lanternLiveData.setValue(entity);
                }
            }

            @Override
            public void onFailed(String message, int status) {

            }

            @Override
            public void onFinish() {
                loadNewUserFlag();
            }
        });
    }

    public static void continueLoading(CashModel cashModel) {
        cashModel.loadLantern();
    }


    /***
     * 初始化用户
     */
    public void initUser() {
        // Clearing the flag here means later setRefreshMode calls only finish loading until
        // something sets the flag to true.
        loadingLiveData.setValue(false);
        // 获取用户信息
        UserEntity entity = BaseApplication.getInstance().getUserInfo();
        // A null user from the application leaves userLiveData untouched.
        if (entity != null) {
            userLiveData.setValue(entity);
        }
    }

    /**
     * 发起提现
     */
    public void withdraw(ResultCallback listener) {
        // Needs a selected cash entry and a withdraw type; both are read without null checks. On
        // success the listener's onSuccess runs, and then the screen refreshes.
        loadingLive.setValue(true);
        GoldCoinRepository.getInstance().doCash(selectedCashLiveData.getValue().getId(), withdrawTypeLiveData.getValue(),
                new BaseObserver<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity entity, String code) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        // Success refreshes the whole screen instead of clearing loadingLive here;
                        // on failure, loadingLive is cleared after the listener is told.
                        setRefreshMode(true);
                    }

                    @Override
                    public void onFailed(String message, int status) {
                        ToastUtils.showShortToast(message);
                        if (listener != null) listener.onFailed(message, status);
                        loadingLive.setValue(false);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
