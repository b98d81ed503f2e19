/*
 * Declares the Retrofit service behind the gold-coin screens: bubbles, welfare tasks, cash
 * exchange and its records, banners, login and logout, Alipay info and daily sign-in. Every method
 * returns a cold RxJava Observable of a BaseResponse wrapper, so no request goes out until
 * something subscribes, which GoldCoinRepository arranges through RxJavaUtil. Methods without
 * arguments use GET, while the ones carrying data are POSTs marked FormUrlEncoded that send each
 * argument as the form field named in its @Field annotation. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates the service.
 */
package app.goldcoin.api;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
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

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface GoldCoinApi {
    // 获取金币泡泡
    @GET("goldBubble/getGoldBubbleList")
    Observable<BaseResponse<List<BubbleEntity>>> getGoldBubbleList();

    // 获取系统公告
    @GET("config/getSystemNotice")
    Observable<BaseResponse<NoticeEntity>> getSystemNotice();

    // 保存用户视频
    @GET("newUserWelfare/saveUserVideo")
    Observable<BaseResponse<BaseEntity>> saveUserVideo();

    // 获取福利视频奖励
    @GET("config/welfareVideoReward")
    Observable<BaseResponse<MyConfigRewardEntity>> getWelfareVideoReward();

    // 领取福利任务奖励
    @FormUrlEncoded
    @POST("config/receiveWelfareTask")
    Observable<BaseResponse<MyConfigRewardEntity>> receiveWelfareTask(@Field("configId") int configId);

    // 点击金币泡泡
    @FormUrlEncoded
    @POST("goldBubble/clickGoldBubble")
    Observable<BaseResponse<BaseEntity>> clickGoldBubble(@Field("bubbleId") int bubbleId);

    // 查看福利配置状态
    @FormUrlEncoded
    @POST("config/welfareConfigStatus")
    Observable<BaseResponse<MyConfigEntity>> getBubbleShanhuData(@Field("configId") int configId);

    // 绑定推荐人
    @FormUrlEncoded
    @POST("user/updateRecom")
    Observable<BaseResponse<IntegerEntity>> updateRecom(@Field("recomUserId") String recomUserId);

    // 获取任务列表
    @GET("config/getWelfareTaskModule")
    Observable<BaseResponse<List<MyConfigEntity>>> getWelfareTaskModule();

    // 兑换记录
    @FormUrlEncoded
    @POST("exCashRelation/getList")
    Observable<BaseResponse<PaymentRecordEntity>> getExCashList(@Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize);

    // 明细
    @FormUrlEncoded
    @POST("account/LqList")
    Observable<BaseResponse<List<AccountRecordEntity>>> getLqList(@Field("pageIndex") String pageIndex,
                                                           @Field("pageSize") String pageSize);

    // 获取可以兑换的item
    @GET("account/cash/get")
    Observable<BaseResponse<List<CashEntity>>> getCashList();

    // 兑换金额
    @FormUrlEncoded
    @POST("account/cash/do")
    Observable<BaseResponse<BaseEntity>> doCash(@Field("cashId") String cashId,
                                         @Field("dataType") String dataType);

    // 兑换记录列表
    @FormUrlEncoded
    @POST("account/userCashList")
    Observable<BaseResponse<List<CashRecordEntity>>> getUserCashList(@Field("opeType") String opeType,
                                                              @Field("pageIndex") String pageIndex,
                                                              @Field("pageSize") String pageSize);

    // Home广告轮播
    @FormUrlEncoded
    @POST("config/homeBanner")
    Observable<BaseResponse<List<BannerEntity>>> getHomeBanner(@Field("dataType") String dataType);

    // 获取今日金币和视频数据
    @GET("account/getTodayGoldAndVideo")
    Observable<BaseResponse<GoldVideoEntity>> getTodayGoldAndVideo();

    // 领取新人福利红包
    @GET("newUserWelfare/getWelfareHongbao")
    Observable<BaseResponse<Integer>> getWelfareHongbao();

    // 获取新手任务列表
    @GET("newUserWelfare/getWelfareListAndStatus")
    Observable<BaseResponse<NewWelfareEntity>> getWelfareListAndStatus();

    // 判断是否有新人福利
    @GET("newUserWelfare/haveWelfare")
    Observable<BaseResponse<Boolean>> haveWelfare();

    // 微信登录
    @FormUrlEncoded
    @POST("user/loginByWx")
    Observable<BaseResponse<UserEntity>> loginByWx(@Field("code") String code, @Field("recomUserId") int recomUserId);

    // 账户登录
    @FormUrlEncoded
    @POST("user/userLoginByPassword")
    Observable<BaseResponse<UserEntity>> loginByPassword(@Field("account") String account,
                                                  @Field("password") String password);

    // 退出登录
    @GET("user/userLogout")
    Observable<BaseResponse<BaseEntity>> logout();

    // 支付宝账号信息
    @FormUrlEncoded
    @POST("user/alipay/get")
    Observable<BaseResponse<AlipayEntity>> getAlipay(@Field("dataType") String dataType);

    // 获取签到列表
    @GET("dailyAttendance/list")
    Observable<BaseResponse<DaKaEntity>> getDaKaList();

    // 签到
    @GET("dailyAttendance/sign")
    Observable<BaseResponse<DakaSuccessEntity>> signDaKa();
}
