/*
 * Wraps GoldCoinApi in a shared repository, so screens ask for data by passing typed arguments and
 * a BaseObserver. Each method builds the matching Retrofit Observable and hands it, together with
 * the observer, to RxJavaUtil's toSubscribe. Results and errors reach the caller only through that
 * observer: nothing is returned or cached here. Integer arguments are converted to text with + ""
 * wherever the API declares the form field as String, and passed through unchanged where it
 * declares int.
 */
package app.goldcoin.api;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.module_project.bubble.BubbleEntity;
import com.landario.module_project.cash.CashEntity;
import com.landario.module_project.cashrecord.CashRecordEntity;
import com.landario.module_project.daka.DaKaEntity;
import com.landario.module_project.daka.DakaSuccessEntity;
import com.landario.module_project.goldcoindetail.AccountRecordEntity;
import com.landario.module_project.my.GoldVideoEntity;
import com.landario.module_project.my.MyConfigRewardEntity;
import com.landario.module_project.my.entity.NewWelfareEntity;
import com.landario.module_project.my.entity.NoticeEntity;
import com.landario.module_project.payment_record.PaymentRecordEntity;
import com.belnelin.common_dear.bean.AlipayEntity;
import com.belnelin.common_dear.bean.BannerEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.IntegerEntity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.bean.UserEntity;

import java.util.List;

public class GoldCoinRepository {
    /**
     * Set by getInstance on its first call; reading this public field before then gives null.
     */
    public static GoldCoinRepository instance;
    /**
     * Retrofit proxy created once per repository in the constructor and reused by every request
     * method.
     */
    public final GoldCoinApi api;

    /**
     * The constructor is public, so calling it directly builds a second repository with its own
     * API service, separate from the shared instance.
     */
    public GoldCoinRepository() {
        api = RetrofitUtil.getInstance().createService(GoldCoinApi.class);
    }

    public static GoldCoinRepository getInstance() {
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // calls do not each build a repository; every call takes the lock, even after the instance
        // exists.
        synchronized (GoldCoinRepository.class) {
            if (instance == null) {
                instance = new GoldCoinRepository();
            }
        }
        return instance;
    }

    /**
     * getLqList declares String fields, so both ints become decimal text, e.g. page 2 with size 20
     * is sent as "2" and "20".
     */
    public void requestAccountRecords(int pageIndex, int pageSize,BaseObserver<List<AccountRecordEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getLqList(pageIndex + "",pageSize + ""),observer);
    }

    public void loginByPassword(String account,String password,BaseObserver<UserEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.loginByPassword(account,password),observer);
    }

    /**
     * dataType is sent as text, e.g. 1 becomes "1".
     */
    public void requestAlipay(int dataType,BaseObserver<AlipayEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getAlipay(dataType + ""),observer);
    }

    public void requestGoldBubbles(BaseObserver<List<BubbleEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getGoldBubbleList(),observer);
    }

    public void requestShanhuConfig(int configId,BaseObserver<MyConfigEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getBubbleShanhuData(configId),observer);
    }

    public void requestCashList(BaseObserver<List<CashEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getCashList(),observer);
    }

    /**
     * Argument order must match getUserCashList: opeType, then pageIndex, then pageSize, each
     * converted to a string.
     */
    public void requestCashRecords(int opeType,int pageIndex,int pageSize,
                                   BaseObserver<List<CashRecordEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(
                api.getUserCashList(opeType + "",pageIndex + "",pageSize + ""),observer);
    }

    /**
     * dataType goes out as text, since getHomeBanner declares it as a String form field.
     */
    public void requestHomeBanners(int dataType,BaseObserver<List<BannerEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getHomeBanner(dataType + ""),observer);
    }

    public void requestDaKa(BaseObserver<DaKaEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getDaKaList(),observer);
    }

    public void loginByWx(String code,int recomUserId,BaseObserver<UserEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.loginByWx(code,recomUserId),observer);
    }

    public void logout(BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.logout(),observer);
    }

    public void requestTaskModules(BaseObserver<List<MyConfigEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getWelfareTaskModule(),observer);
    }

    public void requestNewWelfare(BaseObserver<NewWelfareEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getWelfareListAndStatus(),observer);
    }

    /**
     * The observer receives a boxed Boolean, not an entity class.
     */
    public void requestHaveWelfare(BaseObserver<Boolean> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.haveWelfare(),observer);
    }

    /**
     * Unlike the other paged calls, pageNum and pageSize pass through as ints, and the result is a
     * single PaymentRecordEntity rather than a list.
     */
    public void requestPaymentRecords(int pageNum,int pageSize,BaseObserver<PaymentRecordEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getExCashList(pageNum,pageSize),observer);
    }

    public void requestTodayGold(BaseObserver<GoldVideoEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getTodayGoldAndVideo(),observer);
    }

    public void requestSystemNotice(BaseObserver<NoticeEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getSystemNotice(),observer);
    }

    public void clickGoldBubble(int bubbleId,BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.clickGoldBubble(bubbleId),observer);
    }

    /**
     * Both ids become strings, e.g. cashId 5 and dataType 1 are posted as "5" and "1".
     */
    public void doCash(int cashId,int dataType,BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.doCash(cashId + "",dataType + ""),observer);
    }

    public void signDaKa(BaseObserver<DakaSuccessEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.signDaKa(),observer);
    }

    /**
     * The int id is sent as a String here, whereas loginByWx passes its recomUserId unchanged as
     * an int.
     */
    public void updateRecom(int recomUserId,BaseObserver<IntegerEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.updateRecom(recomUserId + ""),observer);
    }

    public void receiveWelfareTask(int configId,BaseObserver<MyConfigRewardEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.receiveWelfareTask(configId),observer);
    }

    public void requestWelfareVideoReward(BaseObserver<MyConfigRewardEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getWelfareVideoReward(),observer);
    }

    /**
     * The observer receives a bare boxed Integer payload.
     */
    public void requestHongbao(BaseObserver<Integer> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getWelfareHongbao(),observer);
    }

    public void saveUserVideo(BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.saveUserVideo(),observer);
    }

}
