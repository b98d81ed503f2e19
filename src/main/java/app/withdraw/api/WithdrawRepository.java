/*
 * A lazily created singleton that builds the WithdrawApi service once and exposes one method per
 * endpoint. Each method fetches the endpoint's Observable and hands it, with the caller's
 * BaseObserver, to RxJavaUtil.toSubscribe. Nothing is returned, so results reach callers only
 * through that observer.
 */
package app.withdraw.api;

import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWCanNotWithdrawEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWGetRewardEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWIsShowDialog;
import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.belnelin.common_dear.bean.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

public class WithdrawRepository {
    /**
     * Public and non-final, so getInstance is the only path that guarantees the shared instance.
     */
    public static WithdrawRepository instance;
    public final WithdrawApi api;

    public static WithdrawRepository getInstance() {
        // Locking on the class means concurrent first calls create a single instance.
        synchronized (WithdrawRepository.class) {
            if (instance == null) {
                instance = new WithdrawRepository();
            }
            return instance;
        }
    }

    /**
     * The constructor is public, so any extra instance builds its own service alongside the
     * singleton.
     */
    public WithdrawRepository() {
        this.api = RetrofitUtil.getInstance().createService(WithdrawApi.class);
    }
    /**
     * @Description: 不可提现
     */
    public void getShowAddMoney(BaseObserver<NSWCanNotWithdrawEntity> observer) {
        Observable<BaseResponse<NSWCanNotWithdrawEntity>> observable = api.getShowAddMoney();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    /**
     * @Description: 增加有效时间
     */
    public void addExpireTime(BaseObserver<BaseEntity> observer) {
        Observable<BaseResponse<BaseEntity>> observable = api.addExpireTime();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void haveNewActivityPop(BaseObserver<NSWIsShowDialog> observer) {
        Observable<BaseResponse<NSWIsShowDialog>> observable = api.haveNewActivityPop();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void haveNewActivity(BaseObserver<Boolean> observer) {
        Observable<BaseResponse<Boolean>> observable = api.haveNewActivity();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    /**
     * @Description: 获取列表
     */
    public void getActivityList(BaseObserver<NSWAllEntity> observer) {
        Observable<BaseResponse<NSWAllEntity>> observable = api.getActivityList();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    /**
     * @Description: 领取任务
     */
    public void receiveTask(int modelId, int taskType, BaseObserver<NSWGetRewardEntity> observer) {
        // The arguments are forwarded in the same order as the form fields.
        Observable<BaseResponse<NSWGetRewardEntity>> observable = api.receiveTask(modelId,taskType);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }
}
