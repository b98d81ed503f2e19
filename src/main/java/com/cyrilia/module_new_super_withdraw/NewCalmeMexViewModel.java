package com.cyrilia.module_new_super_withdraw;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWGetRewardEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.conmon_request.http.CommonRequestUtil;
import com.landario.module_project.cash.CashBannerEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.LanternHasEntity;

import java.util.List;

import app.util.ToastUtils;
import app.withdraw.api.WithdrawRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 新人5天超级提现: loads the steps and tasks (newActivity/list), claims a task (receiveTask), extends
 * the time (addExpireTime), and the page's rolling withdraw banner and lantern entry.
 */
public class NewCalmeMexViewModel extends ViewModel implements LifecycleObserver {

    /** The blocking loading dialog. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** false when a load has finished (ends the pull-to-refresh). */
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public final MutableLiveData<NSWAllEntity> allData = new MutableLiveData<>();
    public final MutableLiveData<List<CashBannerEntity>> bannerList = new MutableLiveData<>();
    /** true: the page shows every task of the step. */
    public final MutableLiveData<Boolean> showAllTasks = new MutableLiveData<>();
    /** Asks the page to reload (after the time was extended). */
    public final MutableLiveData<Boolean> reloadEvent = new MutableLiveData<>();
    /** The answer of a claim: the server's message, also when it refused. */
    public final MutableLiveData<NSWGetRewardEntity> rewardResult = new MutableLiveData<>();
    /** The lantern activity when it is open to the user, else null. */
    public final MutableLiveData<LanternHasEntity> lanternResult = new MutableLiveData<>();

    public CompositeDisposable disposables = new CompositeDisposable();
    public WithdrawRepository repository;

    public void init() {
        repository = WithdrawRepository.getInstance();
        // The first load (from onResume) runs behind the loading dialog.
        loading.setValue(true);
    }

    /**
     * Loads the steps and tasks. refresh marks a load the user may be waiting on: the
     * pull-to-refresh is ended when it finishes.
     */
    public void loadData(boolean refresh) {
        if (refresh) {
            refreshing.setValue(true);
        }
        repository.getActivityList(new BaseObserver<NSWAllEntity>(disposables) {
            @Override
            public void onSuccess(NSWAllEntity data, String msg) {
                allData.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void onFinish() {
                loading.setValue(false);
                refreshing.setValue(false);
            }
        });
    }

    /** Loads the steps and tasks again after a change (claim, time extended). */
    public void reloadData() {
        loadData(false);
    }

    /** The rolling "X 刚刚提现了 Y" banner; afterwards the page shows every task. */
    public void loadBanners() {
        CommonRequestUtil.getInstance().getWithdrawRollData(new BaseObserver<List<CashBannerEntity>>(disposables) {
            @Override
            public void onSuccess(List<CashBannerEntity> data, String msg) {
                bannerList.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                bannerList.setValue(null);
            }

            @Override
            public void onFinish() {
                showAllTasks.setValue(true);
            }
        });
    }

    public void checkLantern() {
        CommonRequestUtil.getInstance().getLanternHasData(new BaseObserver<LanternHasEntity>(disposables) {
            @Override
            public void onSuccess(LanternHasEntity data, String msg) {
                lanternResult.setValue(data != null && data.isHasActivity() ? data : null);
            }

            @Override
            public void onFailed(String msg, int code) {
                lanternResult.setValue(null);
            }
        });
    }

    /** Claims the task: the server checks the step's tasks and answers with the message to show. */
    public void getReward(int modelId, int taskType) {
        loading.setValue(true);
        repository.receiveTask(modelId, taskType, new BaseObserver<NSWGetRewardEntity>(disposables) {
            @Override
            public void onSuccess(NSWGetRewardEntity data, String msg) {
                rewardResult.setValue(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                NSWGetRewardEntity refused = new NSWGetRewardEntity();
                refused.message = msg;
                rewardResult.setValue(refused);
            }

            @Override
            public void onFinish() {
                loading.setValue(false);
            }
        });
    }

    /** Extends the step's time by the server's expireAddHour hours, then reloads. */
    public void addExpireHour() {
        loading.setValue(true);
        repository.addExpireTime(new BaseObserver<BaseEntity>(disposables) {
            @Override
            public void onSuccess(BaseEntity data, String msg) {
                reloadEvent.setValue(true);
            }

            @Override
            public void onFailed(String msg, int code) {
                loading.setValue(false);
                ToastUtils.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
