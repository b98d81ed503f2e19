/*
 * Declares Retrofit endpoints for the new-activity withdraw feature. There are five GETs and one
 * form-encoded POST, each returning an RxJava Observable of a BaseResponse that wraps the payload
 * type. The paths are relative and resolve against the Retrofit base URL.
 */
package app.withdraw.api;

import com.cyrilia.module_new_super_withdraw.entity.NSWAllEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWCanNotWithdrawEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWGetRewardEntity;
import com.cyrilia.module_new_super_withdraw.entity.NSWIsShowDialog;
import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.belnelin.common_dear.bean.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface WithdrawApi {
    /**
     * The payload is only a Boolean flag inside the BaseResponse.
     */
    @GET("newActivity/haveNewActivity")
    Observable<BaseResponse<Boolean>> haveNewActivity();
    @GET("newActivity/haveNewActivityPop")
    Observable<BaseResponse<NSWIsShowDialog>> haveNewActivityPop();
    /**
     * @Description: 不可提现
     */
    @GET("newActivity/showAddMoney")
    Observable<BaseResponse<NSWCanNotWithdrawEntity>> getShowAddMoney();
    /**
     * @Description: 获取列表
     */
    @GET("newActivity/list")
    Observable<BaseResponse<NSWAllEntity>> getActivityList();
    /**
     * @Description: 领取任务
     */
    @FormUrlEncoded
    @POST("newActivity/receiveTask")
    Observable<BaseResponse<NSWGetRewardEntity>> receiveTask(@Field("modelId") int modelId,
                                                             @Field("taskType")int taskType);
    /**
     * @Description: 增加有效时间
     */
    @GET("newActivity/addExpireTime")
    Observable<BaseResponse<BaseEntity>> addExpireTime();
}
