/*
 * Wraps LanternApi behind a lazily created shared instance: each method builds the matching
 * request Observable and hands it, with the caller's observer, to RxJavaUtil.toSubscribe, so
 * results and errors reach the caller only through that observer.
 */
package lantern.network;

import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.module_lantern.entity.LanternEntity;
import com.landario.module_lantern.entity.LanternNextDialogEntity;
import com.landario.module_lantern.entity.LanternPollEntity;
import com.belnelin.common_dear.bean.BaseEntity;

import java.util.List;

public class LanternRepository {

    public static LanternRepository instance;
    public final LanternApi api;

    public static LanternRepository getInstance() {
        // Both the null check and the creation sit inside the class lock, so concurrent first
        // calls build a single shared repository.
        synchronized (LanternRepository.class) {
            if (instance == null) {
                instance = new LanternRepository();
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so separate instances can also be built directly, each with its
     * own api proxy.
     */
    public LanternRepository() {
        api = RetrofitUtil.getInstance().createService(LanternApi.class);
    }

    //获取灯笼信息
    public void getLanternList(BaseObserver<LanternEntity> observer) {
        // A fresh Observable is built on every call, so each call leads to its own request once
        // toSubscribe subscribes to it.
        RxJavaUtil.getInstance().toSubscribe(api.getLanternList(),
                observer);
    }
    //轮播获取用户列表
    public void getLanternUserList(BaseObserver<List<LanternPollEntity>> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getLanternUserList(),
                observer);
    }

    //获取灯笼下一盏
    public void flushLantern(BaseObserver<LanternNextDialogEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.flushLantern(),
                observer);
    }

    //领取灯笼奖励
    public void getLanternReward(BaseObserver<BaseEntity> observer) {
        RxJavaUtil.getInstance().toSubscribe(api.getLanternReward(),
                observer);
    }

}
