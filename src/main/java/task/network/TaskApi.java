package task.network;

import com.landario.module_project.my.entity.MyEarnAndWithdrawEntity;
import com.cyrilia.module_task.entity.MySDKEntity;
import com.cyrilia.module_task.entity.CalviRixGunEntity;
import com.cyrilia.module_task.entity.CalviRixUserMoneyEntity;
import com.cyrilia.module_task.ralsatia.TaskCateEntity;
import com.cyrilia.module_task.ralsatia.TaskPlayedListEntity;
import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.common_conmon.commomn_http.entity.TabHomeDoingListEntity;
import com.belnelin.common_dear.bean.TaskEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

// Task API接口定义
public interface TaskApi {

    // 获取CPL任务列表
    @FormUrlEncoded
    @POST("aid/cpl/get")
    Observable<BaseResponse<List<TaskEntity>>> getRalsaTiaList(@Field("serviceType") int serviceType);

    // 获取广告记录
    @GET("aid/cpl/getAdRecord")
    Observable<BaseResponse<List<TaskEntity>>> getAdRecordList();

    // 获取待完成列表
    @FormUrlEncoded
    @POST("aid/playing/getUnDoingAds")
    Observable<BaseResponse<TaskPlayedListEntity>> getUnDoingAds(@Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize);

    // -------------中间位配置------------------
    @FormUrlEncoded
    @POST("config/getMiddleTaskModule")
    Observable<BaseResponse<List<MySDKEntity>>> getMiddleTaskModule(@Field("dataType") int dataType);

    // -------------滚动公告栏信息------------------
    @GET("experience/getScrolListNew")
    Observable<BaseResponse<List<CalviRixGunEntity>>> getScrollGunList();

    //---------------福利区----------------
    @FormUrlEncoded
    @POST("config/welfareModule")
    Observable<BaseResponse<List<MyEarnAndWithdrawEntity>>> getWelfareModule(@Field("dataType") int dataType);

    //任务分类
    @GET("aid/cpl/type/get")
    Observable<BaseResponse<List<TaskCateEntity>>> getTaskCateList();

    // 兑现总金额
    @GET("exCashRelation/getExCashSumMoney")
    Observable<BaseResponse<CalviRixUserMoneyEntity>> getExCashSumMoney();

    // 精选任务
    @FormUrlEncoded
    @POST("user/featuredTask")
    Observable<BaseResponse<List<TabHomeDoingListEntity>>> getFeaturedTask(@Field("page") int page,
                                                                  @Field("sizeIndex") int sizeIndex);
}
