/*
 * Wraps the CommonApi calls that several screens need in one-line methods that take only the
 * request arguments and a typed BaseObserver. The constructor builds the Retrofit service once,
 * and every method reuses that api. A call is therefore a plain pass-through: it creates the
 * Observable, then hands it with the observer to RxJavaUtil, which runs it on the io scheduler and
 * reports back on the main thread. Methods return nothing, and each observer's type must match the
 * payload its endpoint declares.
 */
package com.landario.common_conmon.conmon_request.http;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.module_project.cash.CashBannerEntity;
import com.landario.module_project.my.entity.ConfigHideModuleEntity;
import com.belnelin.common_dear.bean.AccountEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.LanternHasEntity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.belnelin.common_dear.bean.VersionEntity;

import java.util.List;

/**
 * The requests shared by several screens. Each method subscribes the call through RxJavaUtil;
 * results and errors reach the caller only through the observer.
 */
public class CommonRequestUtil {
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    public static CommonRequestUtil instance;
    public final CommonApi api;

    /**
     * Public, so other code can build a separate instance with its own service besides the shared
     * one.
     */
    public CommonRequestUtil() {
        api = RetrofitUtil.getInstance().createService(CommonApi.class);
    }

    public static CommonRequestUtil getInstance() {
        // The null check and the creation sit in one block synchronized on the class, so two
        // threads calling at once cannot both see null and build two instances.
        synchronized (CommonRequestUtil.class) {
            if (instance == null) {
                instance = new CommonRequestUtil();
            }
        }
        return instance;
    }

    public void getVersion(BaseObserver<List<VersionEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getVersion(), observer);
    }

    public void getUserInfoData(BaseObserver<UserEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getUserInfo(), observer);
    }

    public void getAccountPrize(BaseObserver<AccountEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getAccountPrize(), observer);
    }

    public void getWithdrawRollData(BaseObserver<List<CashBannerEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getWithdrawRoll(), observer);
    }

    public void getSDKAndCplIsShowData(BaseObserver<ConfigHideModuleEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getSdkAndCplIsShow(), observer);
    }

    public void getLanternHasData(BaseObserver<LanternHasEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.hasLantern(), observer);
    }

    public void getBubbleShanhuData(int configId, BaseObserver<MyConfigEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getBubbleShanhuData(configId), observer);
    }

    public void getPhoneCode(String phone, BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getPhoneCode(phone), observer);
    }

    /**
     * Second step of binding by SMS: getPhoneCode first sends a code to the number, then this call
     * submits the same number with the code the user typed.
     */
    public void submitPhoneCode(String phone, String code, BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.bindPhone(phone, code), observer);
    }

    /**
     * The token comes from the one-tap sign-in flow and takes the place of the phone and code pair
     * used by submitPhoneCode.
     */
    public void submitShanYanTokenData(String token, BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.shanyanBindPhone(token), observer);
    }

    public void submitIDCardData(String realName, String idCard, BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.submitIdCard(realName, idCard), observer);
    }

    public void submitAlipayData(String payId, String realName, BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.bindAlipay(payId, realName), observer);
    }
}
