/*
 * Backs the "my" page. Each load method sends one network request through a repository or request
 * helper, and its BaseObserver posts the result into one of the public MutableLiveData fields that
 * the page observes. setRefreshMode starts a full page refresh. pageNumber, inherited from
 * BaseModel, counts the requests whose onFinish calls finishLoading, and loaders that chain
 * further requests raise it before starting them. The chains run from sign status to welfare
 * details, from the hide-module config to the ad load and earn list, from the ad load to the
 * middle module list, and from the lantern check to the activity flag. Action methods such as
 * doSignIn, claimReward and doClockIn set refreshing to true, then reload balances or the whole
 * page after a successful call.
 */
package com.landario.module_project.my;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.module_project.daka.DaKaEntity;
import com.landario.module_project.daka.DakaSuccessEntity;
import com.landario.module_project.my.entity.NewWelfareEntity;
import com.landario.module_project.my.entity.NewWelfareListEntity;
import com.landario.module_project.my.entity.NoticeEntity;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;
import com.belnelin.common_dear.BaseApplication;
import com.belnelin.common_dear.base.BaseModel;
import com.belnelin.common_dear.bean.AccountEntity;
import com.belnelin.common_dear.bean.BannerEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.landario.module_project.my.entity.ConfigHideModuleEntity;
import com.belnelin.common_dear.bean.LanternHasEntity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.landario.module_project.my.entity.MyJsonConfigDataEntity;
import com.belnelin.common_dear.bean.UserEntity;

import app.common.core.callback.SuccessCallback;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ConfigPrefs;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.goldcoin.api.GoldCoinRepository;
import app.withdraw.api.WithdrawRepository;
import app.sdk.ad.reward.helper.TaskAdHelper;
import task.network.TaskRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyModel extends BaseModel {
    public MutableLiveData<ConfigHideModuleEntity> configHideModule = new MutableLiveData<>();    // 是否隐藏tab模块

    public MutableLiveData<Boolean> signed = new MutableLiveData<>();   // 是否已签到

    public MutableLiveData<NewWelfareEntity> welfare = new MutableLiveData<>();         // 签到数据

    /**
     * Coin count returned by doSignIn. It is only set when the server returns a non-null value.
     */
    public MutableLiveData<Integer> signCount = new MutableLiveData<>();
    public MutableLiveData<List<MyConfigEntity>> downloadTaskList = new MutableLiveData<>();    // 下载任务列表
    public MutableLiveData<List<MyEarnAndWithdrawEntity>> earnList = new MutableLiveData<>();   // 值得赚列表
    /**
     * Set by loadUserInfo on every outcome, falling back to the application's cached user, which
     * can itself be null.
     */
    public MutableLiveData<UserEntity> userInfo = new MutableLiveData<>();
    public MutableLiveData<DaKaEntity> clockInInfo = new MutableLiveData<>();     // 打卡数据
    public MutableLiveData<Integer> clockInReward = new MutableLiveData<>();        // 打卡奖励金额
    public MutableLiveData<GoldVideoEntity> goldVideo = new MutableLiveData<>();          // 量赚金币视频数据
    public MutableLiveData<AccountEntity> accountPrize = new MutableLiveData<>();       // 账户余额
    public MutableLiveData<Integer> rewardAmount = new MutableLiveData<>();           // 签到、看量赚视频奖励金额
    public MutableLiveData<Long> welfareEndTime = new MutableLiveData<>();        // 福利结束
    public MutableLiveData<NoticeEntity> notice = new MutableLiveData<>();
    public MutableLiveData<List<BannerEntity>> banners = new MutableLiveData<>();
    /**
     * Holds the first ad from loadCoralAd, or null after an empty load or a failure. loadSdkList
     * reads this value, so it has to be set before the middle module list is requested.
     */
    public MutableLiveData<CoralAD> coralAd = new MutableLiveData<>();
    /**
     * Middle module list. It is left unchanged when the request returns nothing and no ad is held.
     */
    public MutableLiveData<List<MySDKEntity>> sdkList = new MutableLiveData<>();
    /**
     * Holds a value only when an activity exists and is not done, and null otherwise, including
     * after a failed request.
     */
    public MutableLiveData<LanternHasEntity> lanternInfo = new MutableLiveData<>();
    /**
     * Result of the new-activity check. A failed request posts false.
     */
    public MutableLiveData<Boolean> taskFinished = new MutableLiveData<>();
    /**
     * The welfare list entry at the position given by the welfare's num, counted from 1.
     */
    public MutableLiveData<NewWelfareListEntity> welfareItem = new MutableLiveData<>();

    @Override
    public void setRefreshMode(boolean showLoading) {
        super.setRefreshMode(showLoading);
        // Ten matches the nine calls from loadNotice through loadUserInfo plus loadLantern, each of
        // whose onFinish calls finishLoading. Loaders that start extra requests raise pageNumber
        // first, so adding or removing a counted call here means changing this number too.
        pageNumber = 10; // 保证所有请求结束后，才回调

        // The loaders start one after another without waiting on each other's callbacks, so the
        // call order here does not decide the order in which their results arrive.
        loadNotice();
        loadSignStatus();
        loadClockIn();
        loadBanners();
        loadGoldVideo();
        loadAccountPrize();
        loadHideModule();
        loadDownloadConfigs();
        loadUserInfo();

        // This call is the tenth counted in pageNumber.
        loadLantern();      // 竞赢灯表
    }

    // 获取账户余额数据
    public void loadAccountPrize() {
        // Part of the counted page refresh, and also rerun after signing, claiming and saving a
        // video. A null body leaves accountPrize holding its previous value.
        CommonRequestUtil.getInstance().getAccountPrize(new BaseObserver<AccountEntity>(disposables) {
            @Override
            public void onSuccess(AccountEntity data, String msg) {
                if (null != data) {
                    accountPrize.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    // 加载banner
    public final void loadBanners() {
        // An empty or null list is not posted, so observers keep the banners from the previous
        // load.
        GoldCoinRepository.getInstance().requestHomeBanners(5, new BaseObserver<List<BannerEntity>>(disposables) {
            @Override
            public void onSuccess(List<BannerEntity> data, String msg) {
                if (null != data && data.size() > 0) {
                    banners.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    // 获取打卡数据
    public final void loadClockIn() {
        // doClockIn reruns setRefreshMode after a successful clock-in, which is how clockInInfo
        // picks up the new state.
        GoldCoinRepository.getInstance().requestDaKa(new BaseObserver<DaKaEntity>(disposables) {
            @Override
            public void onSuccess(DaKaEntity data, String msg) {
                if (null != data) {
                    clockInInfo.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /******    活动    ******/
    public void loadTaskFlag() {
        // Not one of the initial ten requests. loadLantern's onFinish raises pageNumber and then
        // starts this method, so its own finishLoading has a count.
        WithdrawRepository.getInstance().haveNewActivity(new BaseObserver<Boolean>(disposables) {
            @Override
            public void onSuccess(Boolean data, String msg) {
                // The Boolean is posted as received, so a null body posts null rather than false.
                taskFinished.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                taskFinished.setValue(false);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /******    竞赢    ******/
    public void loadLantern() {
        CommonRequestUtil.getInstance().getLanternHasData(new BaseObserver<LanternHasEntity>(disposables) {
            @Override
            public void onSuccess(LanternHasEntity data, String msg) {
                // Posting null when there is no open activity lets observers clear anything shown
                // by an earlier refresh. A failed request takes the same path.
                if (null != data && data.isHasActivity() && !data.isDone()) {
                    lanternInfo.setValue(data);
                } else {
                    lanternInfo.setValue(null);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                lanternInfo.setValue(null);
            }

            @Override
            public void onFinish() {
                // Counted before finishing so loadTaskFlag's finishLoading has a matching slot.
                pageNumber++;
                finishLoading();
                // Starting the flag check here means it only begins once the lantern request has
                // reached onFinish.
                loadTaskFlag();
            }
        });

    }

    // 加载下载任务列表
    public void loadDownloadConfigs() {
        GoldCoinRepository.getInstance().requestTaskModules(new BaseObserver<List<MyConfigEntity>>(disposables) {
            @Override
            public void onSuccess(List<MyConfigEntity> data, String msg) {
                if (null != data && data.size() > 0) {
                    // An explicit iterator is used so entries can be removed while walking the
                    // list. Removing inside a for-each loop would throw
                    // ConcurrentModificationException.
                    for (Iterator<MyConfigEntity> iterator = data.iterator(); iterator.hasNext(); ) {
                        MyConfigEntity next = iterator.next();
                        // Only entries whose aim is "download" are filtered or given a status.
                        // Every other entry passes through unchanged.
                        if ("download".equals(next.getAim())) {
                            String configData = next.getConfigData();
                            // An entry with blank config data is dropped before parsing, because
                            // it has no package name or URL to check.
                            if (!StringUtils.isNotBlank(configData)) {
                                Logger.debug("删除数据===", next.getId() + "");
                                iterator.remove();
                                continue;
                            }
                            // The config data is parsed from JSON, and the parsed package name and
                            // download URL decide the status below.
                            MyJsonConfigDataEntity jsonConfigDataEntity = new Gson().fromJson(configData, new TypeToken<MyJsonConfigDataEntity>() {
                            }.getType());
                            // Status 2 is kept as it is, and in that case the install state and
                            // prefs are not checked.
                            if (next.getStatus() == 2) {
                                next.setStatus(2);
                            } else if (StringUtils.isNotBlank(jsonConfigDataEntity.getPackageName()) && StringUtils.isNotBlank(jsonConfigDataEntity.getDownUrl())) {
                                // A package that is not installed gives status 0. An installed
                                // package gives status 1 only when the prefs flag "myPage" plus
                                // the id is true; otherwise the entry is removed. For example, id
                                // 7 installed with "myPage7" unset reads false, so the entry is
                                // removed.
                                if (!AppUtils.getInstance().isInstalled(BaseApplication.getAppContext(), jsonConfigDataEntity.getPackageName())) {
                                    next.setStatus(0);
                                } else {
                                    boolean isRead = ConfigPrefs.getInstance().getBoolean("myPage" + next.getId(), false);
                                    if (!isRead) {
                                        Logger.debug("删除数据===", next.getId() + "");
                                        iterator.remove();
                                    } else {
                                        next.setStatus(1);
                                    }
                                }
                            }
                        }
                    }
                    // The filtered list is posted even when every entry was removed, so observers
                    // can receive an empty list. A null or empty response posts nothing.
                    downloadTaskList.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public void loadEarnList() {
        // Only started by loadHideModule when the ad-recommend module flag is 0. That caller
        // raises pageNumber first, which gives this request's finishLoading its own count.
        TaskRepository.getInstance().fetchWelfareModule(6, new BaseObserver<List<MyEarnAndWithdrawEntity>>(disposables) {
            @Override
            public void onSuccess(List<MyEarnAndWithdrawEntity> data, String msg) {
                if (null != data && data.size() > 0) {
                    earnList.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public void loadNewWelfare() {
        GoldCoinRepository.getInstance().requestNewWelfare(new BaseObserver<NewWelfareEntity>(disposables) {
            @Override
            public void onSuccess(NewWelfareEntity data, String msg) {
                if (null != data) {
                    welfare.setValue(data);
                    // The end time comes from the same response as welfare, so both fields are
                    // refreshed together on a successful load.
                    welfareEndTime.setValue(data.getEndDateMillisecond());
                    if (null != data.getShowWelfareList() && data.getShowWelfareList().size() > 0) {
                        // num is used as a 1-based position: with num 3 and a list of 5, the entry
                        // at index 2 is posted. When the list is shorter than num, welfareItem
                        // keeps its previous value.
                        if (data.getShowWelfareList().size() >= data.getNum()) {
                            welfareItem.setValue(data.getShowWelfareList().get(data.getNum() - 1));
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /* 加载签到状态 */
    public void loadSignStatus() {
        GoldCoinRepository.getInstance().requestHaveWelfare(new BaseObserver<Boolean>(disposables) {
            @Override
            public void onSuccess(Boolean data, String msg) {
                // A null body posts nothing and starts no follow-up request.
                if (null != data) {
                    signed.setValue(data);  // 是否已签到

                    // Welfare details are only loaded when the answer is true. pageNumber is
                    // raised first so loadNewWelfare's finishLoading has its own count. A false
                    // answer leaves welfare, welfareEndTime and welfareItem as they were.
                    if (data) {
                        pageNumber++;
                        loadNewWelfare();
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                signed.setValue(false);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /* 是否隐藏tab中的模块 */
    public void loadHideModule() {
        CommonRequestUtil.getInstance().getSDKAndCplIsShowData(new BaseObserver<ConfigHideModuleEntity>(disposables) {
            @Override
            public void onSuccess(ConfigHideModuleEntity data, String msg) {
                if (null != data) {
                    configHideModule.setValue(data);    // 隐藏/显示模块
                    // Each flag equal to 0 adds one to pageNumber before its request starts. With
                    // both flags at 0, the refresh therefore waits for two extra finishLoading
                    // calls.
                    if (data.getHideTabSdk() == 0) {
                        pageNumber++;
                        // loadCoralAd never calls finishLoading itself. The count raised here is
                        // taken by loadSdkList, which the ad callbacks start.
                        requestAdLoad(MyModel.this);
                    }
                    if(data.getHideTabAdRecommend()==0){
                        pageNumber++;
                        loadEarnList();
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /**
     * 申请签到金币
     */
    public void doSignIn(SuccessCallback successCallback) {

        // refreshing stays true for the length of the request and is cleared in onFinish.
        refreshing.setValue(true);
        GoldCoinRepository.getInstance().requestHongbao(new BaseObserver<Integer>(disposables) {
            @Override
            public void onSuccess(Integer data, String msg) {
                if (null != data) {
                    signCount.setValue(data);   // 签到可获得金币数
                    // The callback only runs when the server returns a coin count.
                    if (null != successCallback) {
                        successCallback.onSuccess();
                    }
                }
                // On success the server message is shown whether or not a count came back.
                ToastUtils.showShortToast(msg);
                // Balance and sign status are reloaded after signing. A true sign status then also
                // reloads the welfare details through loadSignStatus.
                loadAccountPrize(); // 刷新金币信息
                loadSignStatus();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                refreshing.setValue(false);
            }
        });
    }

    // 成功后刷新账户余额和签到状态
    public void submitWelfare() {
        refreshing.setValue(true);
        // On success the balance and sign status are reloaded, and the response body itself is not
        // read.
        GoldCoinRepository.getInstance().saveUserVideo(new BaseObserver<BaseEntity>(disposables) {
            @Override
            public void onSuccess(BaseEntity data, String msg) {
                loadAccountPrize();
                loadSignStatus();
            }

            @Override
            public void onFailed(String msg, int code) {
                refreshing.setValue(false);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    // 获取量赚金币视频数据
    public final void loadGoldVideo() {
        // One of the ten counted refresh requests. A null body leaves goldVideo holding its
        // previous value.
        GoldCoinRepository.getInstance().requestTodayGold(new BaseObserver<GoldVideoEntity>(disposables) {
            @Override
            public void onSuccess(GoldVideoEntity data, String msg) {
                if (null != data) {
                    goldVideo.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /**
     * Claims the reward for the task with the given id. Unlike claimTaskReward, the callback runs
     * even when the body is null, so rewardAmount may be unchanged when it fires.
     */
    public void claimReward(int id, SuccessCallback successCallback) {
        refreshing.setValue(true);
        GoldCoinRepository.getInstance().receiveWelfareTask(id, new BaseObserver<MyConfigRewardEntity>(disposables) {
            @Override
            public void onSuccess(MyConfigRewardEntity data, String msg) {
                if (null != data) {
                    rewardAmount.setValue(data.getReward());
                }
                if (null != successCallback) {
                    successCallback.onSuccess();
                }
                // The download task list is reloaded so the claimed task's new status is picked
                // up.
                loadAccountPrize();
                loadDownloadConfigs();
            }

            @Override
            public void onFailed(String msg, int code) {
                refreshing.setValue(false);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 领取用户在量赚视频奖励
     */
    public void claimTaskReward(SuccessCallback successCallback) {
        refreshing.setValue(true);
        GoldCoinRepository.getInstance().requestWelfareVideoReward(new BaseObserver<MyConfigRewardEntity>(disposables) {
            @Override
            public void onSuccess(MyConfigRewardEntity data, String msg) {
                // Here rewardAmount and the callback both depend on a non-null body, while the two
                // reloads run in either case.
                if (null != data) {
                    rewardAmount.setValue(data.getReward());
                    if (null != successCallback) {
                        successCallback.onSuccess();
                    }
                }
                loadAccountPrize();
                loadDownloadConfigs();
            }

            @Override
            public void onFailed(String msg, int code) {
                refreshing.setValue(false);
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取公告数据
     */
    public void loadNotice() {
        GoldCoinRepository.getInstance().requestSystemNotice(new BaseObserver<NoticeEntity>(disposables) {
            @Override
            public void onSuccess(NoticeEntity data, String msg) {
                if (null != data) {
                    notice.setValue(data);
                }
            }

            // Failure is silent here, whereas most of the other loaders show the server message.
            @Override
            public void onFailed(String msg, int code) {
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public final void loadUserInfo() {
        CommonRequestUtil.getInstance().getUserInfoData(new BaseObserver<UserEntity>(disposables) {
            @Override
            public void onSuccess(UserEntity data, String msg) {
                if (null != data) {
                    // When a user is cached in the application, only recomUserId is taken from the
                    // response. The cached entity is updated, saved as JSON under "sp_user_info"
                    // and then posted, so its other fields keep their cached values.
                    if (null != BaseApplication.getInstance().getUserEntity()) {
                        UserEntity entity = BaseApplication.getInstance().getUserEntity();
                        entity.recomUserId = data.recomUserId;
                        ConfigPrefs.getInstance().putString2("sp_user_info", new Gson().toJson(entity));
                        userInfo.setValue(entity);
                    } else {
                        // Without a cached user, the response itself is posted and nothing is
                        // saved.
                        userInfo.setValue(data);
                    }
                } else {
                    // A null body posts the cached user, which may be null. The failure path below
                    // does the same.
                    userInfo.setValue(BaseApplication.getInstance().getUserEntity());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                userInfo.setValue(BaseApplication.getInstance().getUserEntity());
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    // 加载sdk视频&优量汇数据
    public static void requestAdLoad(MyModel model) {
        // Static entry point used by loadHideModule. It only forwards to the instance method.
        model.loadCoralAd();
    }

    public final void loadCoralAd() {
        // Builds a loader for one rewarded app-download ad from the Coral source. The extra
        // parameters carry task type 103, plus the account id and login key of the cached user,
        // with fixed fallback values when no user is cached.
        ADLoader loader = new ADLoader(BaseApplication.getAppContext());
        loader.get(ADType.APP_DOWNLOAD)
                .from(ADSource.CORAL)
                .count(1)
                .reward(true)               // 奖励广告
                .with(new HashMap<String, Object>() {{
                    put("task_type", 103);

                    if (null != BaseApplication.getInstance().getUserEntity()) {
                        put("account_id", BaseApplication.getInstance().getUserEntity().userId + "");
                        put("login_key", BaseApplication.getInstance().getUserEntity().sign);
                    } else {
                        put("login_key", "YOUR_CORAL_LOGIN_KEY");
                        put("account_id", "100000");
                    }
                }})
                // 任务数据回调类
                .load(new CoralADListener() {

                    // Overrides that only call super keep the listener's default behaviour and
                    // change nothing.
                    @Override
                    public boolean download(DownloadProcess process) {
                        return super.download(process);
                    }

                    @Override
                    public void onAdLoaded(List<CoralAD> ads) {
                        // Only the first ad is kept, and an empty or null list clears coralAd.
                        if (null != ads && ads.size() > 0) {
                            coralAd.setValue(ads.get(0));
                        } else {
                            coralAd.setValue(null);
                        }

                        // The middle module list is requested after coralAd is set, on both load
                        // and failure, because loadSdkList reads coralAd to decide which entries
                        // carry the ad.
                        requestSdkList(MyModel.this);
                    }

                    @Override
                    public void onAdFailed(ADError error) {
                        super.onAdFailed(error);
                        coralAd.setValue(null);

                        requestSdkList(MyModel.this);
                    }

                    @Override
                    public boolean openH5(CoralAD ad, String url) {
                        return super.openH5(ad, url);
                    }

                    @Override
                    public boolean onAppActivated(CoralAD ad, String packageName, String msg) {
                        ToastUtils.showShortToast("试玩一会儿，即可获得奖励～");
                        return super.onAppActivated(ad, packageName, msg);
                    }

                    @Override
                    public boolean onTaskAvailable(RewardTask task) {
                        return super.onTaskAvailable(task);
                    }

                    @Override
                    public boolean onTaskNotAvailable(int code, ADError error) {
                        // When the SDK reports the task as unavailable, TaskAdHelper is reset
                        // before the default handling runs.
                        TaskAdHelper.reset();
                        return super.onTaskNotAvailable(code, error);
                    }

                    @Override
                    public void onTaskSubmitSuccess(List<TaskResult> results) {
                        super.onTaskSubmitSuccess(results);
                    }

                    @Override
                    public void onTaskSubmitFailed(RewardTask task, ADError error) {
                        super.onTaskSubmitFailed(task, error);
                        Logger.debug("任务完成数据失败", "任务完成数据失败---" + error.toString());
                    }


                    @Override
                    public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String packageName, @Nullable String msg) {
                        // The installed and downloading events only show a hint and return false.
                        ToastUtils.showShortToast("打开试玩一会儿，即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String msg) {
                        ToastUtils.showShortToast("正在下载，安装后打开试玩即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAdClicked(@Nullable CoralAD ad) {
                        // The click, show and downloaded events do nothing and return false.
                        return false;
                    }

                    @Override
                    public boolean onAdShow(@Nullable CoralAD ad) {
                        return false;
                    }

                    @Override
                    public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String msg, @Nullable String packageName) {
                        return false;
                    }
                });
    }

    /**
     * Static forwarder called from the ad callbacks, so the list is only requested once the ad
     * outcome is known.
     */
    public static void requestSdkList(MyModel model) {
        model.loadSdkList();
    }

    /**
     * 获取中间模块数据
     */
    public final void loadSdkList() {
        // Uses the pageNumber count raised in loadHideModule for the SDK path.
        TaskRepository.getInstance().fetchMiddleTaskModule(5, new BaseObserver<List<MySDKEntity>>(disposables) {
            @Override
            public void onSuccess(List<MySDKEntity> data, String msg) {
                if (null != data && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // The entry with id 20 is bound to the loaded ad and switched to view type
                        // 106. If no ad loaded, it keeps the view type it came with.
                        if (data.get(i).getId() == 20 && coralAd.getValue() != null) {          // 掌盟广告
                            data.get(i).setCoralAD(coralAd.getValue());
                            data.get(i).viewType = 106;
                        }
                    }

                    sdkList.setValue(data);
                } else {
                    // 没有接口，就为只有广告或者优量汇显示为空也需要增加的
                    if (coralAd.getValue() != null) {
                        List<MySDKEntity> list = new ArrayList<>();
                        MySDKEntity entity = new MySDKEntity();
                        entity.viewType = 106;
                        list.add(entity);
                        sdkList.setValue(list);
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed request takes the same fallback, and with no ad held nothing is posted.
                if (coralAd.getValue() != null) {
                    List<MySDKEntity> list = new ArrayList<>();
                    MySDKEntity entity = new MySDKEntity();
                    entity.viewType = 106;
                    list.add(entity);
                    sdkList.setValue(list);
                }
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }


    // 重置签到状态
    public void resetSignStatus() {
        // Only changes the local value and sends no request, so the next loadSignStatus can set it
        // back to true.
        signed.setValue(false);
    }

    /**
     * 签到
     */
    public void doClockIn(SuccessCallback successCallback) {
        refreshing.setValue(true);
        GoldCoinRepository.getInstance().signDaKa(new BaseObserver<DakaSuccessEntity>(disposables) {
            @Override
            public void onSuccess(DakaSuccessEntity data, String msg) {
                ToastUtils.showShortToast(msg);
                // A successful clock-in reruns the full page refresh before the reward is
                // published. This resets pageNumber to 10 and reloads the clock-in data.
                setRefreshMode(true);
                // The reward and callback only follow when the response has a body, while the
                // toast and the full refresh above run regardless.
                if (null != data) {
                    clockInReward.setValue(data.getMoney());
                    if (null != successCallback) {
                        successCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                refreshing.setValue(false);
            }

            @Override
            public void onFinish() {
            }
        });
    }


}
