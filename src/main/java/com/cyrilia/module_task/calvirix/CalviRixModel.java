/*
 * Drives a task screen by firing several independent network and ad requests and publishing each
 * result into its own LiveData field for observers. setRefreshMode starts a full refresh, and each
 * request's onFinish calls finishLoading. loadCoralAd has no finish of its own: both of its result
 * callbacks end by calling loadSdkList, so the SDK list is built only after the ad outcome is
 * known. The requests share the inherited paging fields, the refreshing flag and the disposables
 * container passed to each BaseObserver. Most loads leave the previous value in place when the
 * response is null or empty instead of clearing it.
 */
package com.cyrilia.module_task.calvirix;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.cyrilia.module_task.entity.CalviRixGunEntity;
import com.cyrilia.module_task.entity.CalviRixUserMoneyEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWCanNotWithdrawEntity;
import com.landario.common_conmon.commomn_http.entity.TabHomeDoingListEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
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
import com.belnelin.common_dear.bean.TaskEntity;

import app.util.Logger;
import app.util.ToastUtils;
import app.withdraw.api.WithdrawRepository;
import app.sdk.ad.reward.helper.TaskAdHelper;
import task.network.TaskRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalviRixModel extends BaseModel {
    public MutableLiveData<CalviRixUserMoneyEntity> userMoney = new MutableLiveData<>();     //用户余额
    public MutableLiveData<List<TabHomeDoingListEntity>> doingList = new MutableLiveData<>();
    /**
     * Holds the first ad returned by loadCoralAd, or null when none loaded or loading failed;
     * loadSdkList reads it to decide whether to add an ad entry.
     */
    public MutableLiveData<CoralAD> coralAd = new MutableLiveData<>();     //可瑞达SDK
    public MutableLiveData<List<MySDKEntity>> sdkList = new MutableLiveData<>();     //可瑞达SDK
    public MutableLiveData<List<CalviRixGunEntity>> gunList = new MutableLiveData<>();     //播放动态
    public MutableLiveData<List<TaskEntity>> taskList = new MutableLiveData<>();
    public MutableLiveData<List<MyEarnAndWithdrawEntity>> earnList = new MutableLiveData<>();
    public MutableLiveData<List<TaskEntity>> extraTasks = new MutableLiveData<>();
    public MutableLiveData<Boolean> signedIn = new MutableLiveData<>();

    public void release() {

    }

    /**
     * Resets paging to start page 0 with page size 4, then launches the loads. pageNumber is set
     * to 7, which matches the finishLoading calls this refresh produces: six from the direct loads
     * and one from loadSdkList, which the ad callbacks trigger in place of loadCoralAd.
     */
    @Override
    public void setRefreshMode(boolean refreshing) {
        super.setRefreshMode(refreshing);
        startPage = 0;
        pageSize = 4;
        pageNumber = 7;
        loadUserMoney();
        loadCoralAd();
        loadGuns();
        // Passes false so this refresh does not toggle the refreshing flag on its own.
        loadDoingList(false);
        loadEarnRecords();
        loadTasks();
        loadSignInStatus();
    }


    public void loadSignInStatus () {
        // signedIn becomes true for any non-null response body and false for a null body or a
        // failed request.
        WithdrawRepository.getInstance().getShowAddMoney(new BaseObserver<NSWCanNotWithdrawEntity>(disposables) {
            @Override
            public void onSuccess(NSWCanNotWithdrawEntity newVersion, String msg) {
                signedIn.setValue(newVersion != null);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
                signedIn.setValue(false);
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }

    public final void loadEarnRecords() {
        // Calls with argument 8; a null or empty list leaves earnList at its previous value.
        TaskRepository.getInstance().fetchWelfareModule(8, new BaseObserver<List<MyEarnAndWithdrawEntity>>(disposables) {
            @Override
            public void onSuccess(List<MyEarnAndWithdrawEntity> data, String msg) {
                if (data != null && data.size() > 0) {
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


    /**
     * Merges the server's SDK entries with the ad held in coralAd; it is called from the ad load
     * callbacks, so coralAd already has its new value when this runs.
     */
    public final void loadSdkList() {
        TaskRepository.getInstance().fetchMiddleTaskModule(7, new BaseObserver<List<MySDKEntity>>(disposables) {
            @Override
            public void onSuccess(List<MySDKEntity> data, String msg) {
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        // Each entry whose id is 20 gets the ad attached and viewType 106, but
                        // only if an ad loaded; with no ad these entries keep their server view
                        // type. Example: ids [5, 20] with an ad present changes only the second
                        // entry.
                        if (data.get(i).getId() == 20 && coralAd.getValue() != null) {
                            data.get(i).setCoralAD(coralAd.getValue());
                            data.get(i).viewType = 106;
                        }
                    }

                    sdkList.setValue(data);
                } else {
                    // With no server entries but a loaded ad, a one-item list holding a viewType
                    // 106 entity is posted; with neither, sdkList keeps its old value.
                    if (coralAd.getValue() != null) {
                        List<MySDKEntity> tmpList = new ArrayList<>();
                        MySDKEntity sdkEntity = new MySDKEntity();
                        sdkEntity.viewType = 106;
                        tmpList.add(sdkEntity);
                        sdkList.setValue(tmpList);
                    }
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed request falls back to the same one-item list when an ad is present, so
                // observers still receive an ad entry.
                if (coralAd.getValue() != null) {
                    List<MySDKEntity> tmpList = new ArrayList<>();
                    MySDKEntity sdkEntity = new MySDKEntity();
                    sdkEntity.viewType = 106;
                    tmpList.add(sdkEntity);
                    sdkList.setValue(tmpList);
                }
            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }




    /** 加载可瑞达广告位 **/
    public final void loadCoralAd() {
        // Requests one rewarded APP_DOWNLOAD ad from the CORAL source, sending the task type and
        // the user's id and sign as parameters. The double-brace HashMap is an anonymous subclass
        // filled in its instance initializer, and the user id is turned into a string by
        // concatenation.
        ADLoader adLoader = new ADLoader(BaseApplication.getAppContext());
        adLoader.get(ADType.APP_DOWNLOAD)
                .from(ADSource.CORAL)
                .count(1)
                .reward(true)
                .with(new HashMap<String, Object>() {{
                    put("task_type", 103);
                    // Without a logged-in user, fixed login_key and account_id values are sent
                    // instead.
                    if (BaseApplication.getInstance().getUserInfo() != null) {
                        put("account_id", BaseApplication.getInstance().getUserInfo().userId + "");
                        put("login_key", BaseApplication.getInstance().getUserInfo().sign);
                    } else {
                        put("login_key", "LOGIN_KEY_PLACEHOLDER");
                        put("account_id", "100000");
                    }
                }})
                .load(new CoralADListener() {
                    @Override
                    public boolean download(DownloadProcess process) {
                        return super.download(process);
                    }

                    @Override
                    public void onAdFailed(@Nullable ADError error) {
                        super.onAdFailed(error);
                        // Clears any earlier ad before rebuilding the SDK list, so a previous ad
                        // is not attached again.
                        coralAd.setValue(null);
                        loadSdkList();
                    }

                    @Override
                    public void onAdLoaded(@Nullable List<CoralAD> alist) {
                        // Only the first ad is kept even if the loader returns more; an empty or
                        // null list counts as no ad.
                        if (alist != null && alist.size() > 0) {
                            coralAd.setValue(alist.get(0));
                        } else {
                            coralAd.setValue(null);
                        }

                        // Both outcomes end here, after coralAd is set, which is what lets
                        // loadSdkList read the new value.
                        loadSdkList();
                    }

                    @Override
                    public boolean onTaskAvailable(RewardTask task) {
                        return super.onTaskAvailable(task);
                    }

                    @Override
                    public boolean onTaskNotAvailable(int code, ADError error) {
                        // Resets TaskAdHelper before delegating to the default handling.
                        TaskAdHelper.reset();
                        return super.onTaskNotAvailable(code, error);
                    }

                    @Override
                    public void onTaskSubmitFailed(RewardTask task, ADError error) {
                        super.onTaskSubmitFailed(task, error);
                        Logger.debug("任务完成数据失败", "任务完成数据失败---" + error.toString());
                    }

                    @Override
                    public void onTaskSubmitSuccess(@Nullable List<TaskResult> results) {
                        super.onTaskSubmitSuccess(results);
                    }

                    @Override
                    public boolean openH5(CoralAD ad, String url) {
                        return super.openH5(ad, url);
                    }

                    @Override
                    public boolean onAppActivated(CoralAD ad, String packageName, String appName) {
                        ToastUtils.showShortToast("试玩一会儿，即可获得奖励～");
                        return super.onAppActivated(ad, packageName, appName);
                    }


                    // These download, install, downloaded, click and show callbacks return false
                    // directly instead of the superclass result; the first two also show a hint
                    // toast.
                    @Override
                    public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String packageName) {
                        ToastUtils.showShortToast("正在下载，安装后打开试玩即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String packageName,
                                                  @Nullable String appName) {
                        ToastUtils.showShortToast("打开试玩一会儿，即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String packageName,
                                                   @Nullable String appName) {
                        return false;
                    }

                    @Override
                    public boolean onAdClicked(@Nullable CoralAD ad) {
                        return false;
                    }

                    @Override
                    public boolean onAdShow(@Nullable CoralAD ad) {
                        return false;
                    }
                });
    }

    public final void loadGuns() {
        // A null or empty list leaves gunList unchanged; failures only show a toast.
        TaskRepository.getInstance().fetchScrollGunList(new BaseObserver<List<CalviRixGunEntity>>(disposables) {

            @Override
            public void onSuccess(List<CalviRixGunEntity> data, String msg) {
                if (data != null && data.size() > 0) {
                    gunList.setValue(data);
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


    public void loadTasks() {
        // Same endpoint as RalsaTiaViewModel.loadTasks but with argument 1. An empty result leaves
        // taskList unchanged.
        TaskRepository.getInstance().fetchRalsaTiaList(1, new BaseObserver<List<TaskEntity>>(disposables) {
            @Override
            public void onSuccess(List<TaskEntity> taskList, String msg) {
                if (taskList != null && taskList.size() > 0) {
                    // The parameter shadows the field, so the qualified this is needed to post to
                    // the LiveData.
                    CalviRixModel.this.taskList.setValue(taskList);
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

    public final void loadUserMoney() {
        // Failures show no toast here, unlike the other loads, and a null body keeps the previous
        // balance.
        TaskRepository.getInstance().fetchExCashMoney(new BaseObserver<CalviRixUserMoneyEntity>(disposables) {
            @Override
            public void onSuccess(CalviRixUserMoneyEntity data, String msg) {
                if (data != null) {
                    userMoney.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }

            @Override
            public void onFinish() {
                finishLoading();
            }
        });
    }


    public void  loadDoingList(boolean isFooter) {
        // For a footer load, the refreshing flag brackets this request and is cleared in onFinish
        // before finishLoading; a call with false leaves it untouched.
        if(isFooter) {
            refreshing.setValue(true);
        }
        // Uses startPage and pageSize as set by setRefreshMode, 0 and 4 after a refresh; an empty
        // result leaves doingList unchanged.
        TaskRepository.getInstance().fetchFeaturedTask(startPage, pageSize, new BaseObserver<List<TabHomeDoingListEntity>>(disposables) {
            @Override
            public void onSuccess(List<TabHomeDoingListEntity> data, String msg) {
                if (data != null && data.size() > 0) {
                    doingList.setValue(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                if(isFooter) {
                    refreshing.setValue(false);
                }
                finishLoading();
            }
        });
    }

    public void loadExtraTasks() {
        // Marks refreshing before the request starts.
        refreshing.setValue(true);
        TaskRepository.getInstance().fetchAdRecordList(new BaseObserver<List<TaskEntity>>(disposables) {
            @Override
            public void onSuccess(List<TaskEntity> taskList, String msg) {
                // A null body becomes an empty list so the viewType 48 footer is still appended;
                // on success extraTasks therefore holds at least one item, with the footer last.
                // The response list is modified in place.
                if (taskList == null) {
                    taskList = new ArrayList<>();
                }

                TaskEntity footerEntity = new TaskEntity();
                footerEntity.viewType = 48;
                taskList.add(footerEntity);
                extraTasks.setValue(taskList);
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




}
