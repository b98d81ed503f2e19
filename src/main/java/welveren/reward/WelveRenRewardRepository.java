/*
 * Gives one shared access point to the reward endpoint. getInstance creates the repository, and
 * with it the Retrofit service, on first use. requestReward passes its six values unchanged to the
 * API method and hands the resulting Observable and the caller's observer to RxJavaUtil for
 * subscription.
 */
package welveren.reward;

import com.cyrilia.module_nanfeng.GetRewardSuccessEntity;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;

public class WelveRenRewardRepository {

    public static WelveRenRewardRepository instance;
    public final WelveRenRewardApi service;

    public WelveRenRewardRepository() {
        service = RetrofitUtil.getInstance().createService(WelveRenRewardApi.class);
    }

    public static WelveRenRewardRepository getInstance() {
        // Locking on the class object means two threads calling getInstance at the same time still
        // create only one repository. Every call takes the lock, not just the first.
        synchronized (WelveRenRewardRepository.class) {
            if (instance == null) {
                instance = new WelveRenRewardRepository();
            }
        }
        return instance;
    }

    public void requestReward(long reward, String nfSign, long gameId, String gameName, String comment, long score, BaseObserver<GetRewardSuccessEntity> observer) {
        // The request starts only through this subscription. Its result or error reaches the
        // caller's observer on whatever terms RxJavaUtil.toSubscribe sets.
        RxJavaUtil.getInstance().toSubscribe(service.submitReward(reward, nfSign, gameId, gameName, comment, score), observer);
    }

}
