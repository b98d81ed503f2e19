/*
 * Wraps InviteApi so callers pass a BaseObserver instead of handling Observables. Each method
 * builds the matching request observable and hands it, with the observer, to
 * RxJavaUtil.toSubscribe, which performs the subscription, so results reach the caller only
 * through that observer. The constructor creates the Retrofit service once per repository
 * instance. Callers normally share one instance through getInstance, but the public constructor
 * also allows separate instances, each with its own service.
 */
package invite.network;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.module_invite.InviteRecomEntity;
import com.landario.module_invite.ShareContentEntity;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleOutEntity;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.HongbaoEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class InviteRepository {
    public final InviteApi api;
    /**
     * Set lazily by getInstance; because it is public and not final, other code can also replace
     * it.
     */
    public static InviteRepository instance;

    public InviteRepository() {
        api = RetrofitUtil.getInstance().createService(InviteApi.class);
    }

    public static InviteRepository getInstance() {
        // The whole check-and-create runs under the class lock, so concurrent first calls build a
        // single repository; every later call still takes the lock.
        synchronized (InviteRepository.class) {
            if (instance == null) {
                instance = new InviteRepository();
            }
        }
        return instance;
    }

    public void getHongbaoList(int pageIndex, int pageSize, BaseObserver<List<HongbaoEntity>> observer) {
        // String concatenation turns the int arguments into decimal strings, e.g. pageIndex 3 and
        // pageSize 20 become "3" and "20", which match the API's String fields.
        Observable<BaseResponse<List<HongbaoEntity>>> observable = api.getHongbaoList("" + pageIndex, "" + pageSize);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void getRecomSummary(BaseObserver<InviteRecomEntity> observer) {
        Observable<BaseResponse<InviteRecomEntity>> observable = api.getRecomSummary();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void getQrCodePoster(int type, BaseObserver<List<ShareContentEntity>> observer) {
        Observable<BaseResponse<List<ShareContentEntity>>> observable = api.getQrCodePoster(type);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void getUserRecomData(int pageIndex, int pageSize, String id, BaseObserver<TotalDiscipleOutEntity> observer) {
        Observable<BaseResponse<TotalDiscipleOutEntity>> observable = api.getUserRecomData(pageIndex, pageSize, id);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void getIncomeList(int pageIndex, int pageSize, BaseObserver<List<TotalRewardEntity>> observer) {
        Observable<BaseResponse<List<TotalRewardEntity>>> observable = api.getIncomeList(pageIndex, pageSize);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void openAllHongbao(BaseObserver<HongbaoEntity> observer) {
        Observable<BaseResponse<HongbaoEntity>> observable = api.openAllHongbao();
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void openAllHongbaoByType(BaseObserver<BaseEntity> observer) {
        // Always sends dataType "0"; this method gives callers no way to choose another value.
        Observable<BaseResponse<BaseEntity>> observable = api.openAllHongbaoByType("0");
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void openHongbao(int hongbaoId, BaseObserver<BaseEntity> observer) {
        // The int id is sent as its decimal string, e.g. 42 becomes "42".
        Observable<BaseResponse<BaseEntity>> observable = api.openHongbao("" + hongbaoId);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }

    public void confirmOrCancelSonUser(int sonUserId, int currentConfirmFlag, BaseObserver<BaseEntity> observer) {
        Observable<BaseResponse<BaseEntity>> observable = api.confirmOrCancelSonUser(sonUserId, currentConfirmFlag);
        RxJavaUtil.getInstance().toSubscribe(observable, observer);
    }
}
