/*
 * Declares the lantern HTTP endpoints as parameterless Retrofit GET calls, each returning an
 * RxJava Observable of a BaseResponse that wraps its payload; a request runs only when its
 * Observable is subscribed.
 */
package lantern.network;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.module_lantern.entity.LanternEntity;
import com.landario.module_lantern.entity.LanternNextDialogEntity;
import com.landario.module_lantern.entity.LanternPollEntity;
import com.belnelin.common_dear.bean.BaseEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * Paths are relative and are resolved against the base URL of the Retrofit instance that creates
 * this interface.
 */
public interface LanternApi {

    /**
     * 获取灯笼信息
     */
    @GET("lantern/getLanternList")
    Observable<BaseResponse<LanternEntity>> getLanternList();

    /**
     * 轮播获取用户列表
     */
    @GET("lantern/getLanternUserList")
    Observable<BaseResponse<List<LanternPollEntity>>> getLanternUserList();

    /**
     * 获取灯笼下一盏
     */
    @GET("lantern/flushLantern")
    Observable<BaseResponse<LanternNextDialogEntity>> flushLantern();

    /**
     * 领取灯笼奖励
     */
    @GET("lantern/getLanternReward")
    Observable<BaseResponse<BaseEntity>> getLanternReward();

}
