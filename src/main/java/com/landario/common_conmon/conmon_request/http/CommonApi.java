/*
 * Declares the server calls that the common request layer makes, for Retrofit to implement:
 * version and user data, the account balance and withdrawal roll, module and welfare
 * configuration, phone, identity and Alipay binding, and device reports. CommonRequestUtil,
 * BusinessUtil and CommonConfigUtil each build an implementation through
 * RetrofitUtil.createService. Each then hands the returned Observable to RxJavaUtil.toSubscribe,
 * and subscribing is what starts the request. Every call yields a BaseResponse wrapping its typed
 * payload, so a BaseObserver of that payload type receives it.
 */
package com.landario.common_conmon.conmon_request.http;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.module_project.cash.CashBannerEntity;
import com.landario.module_project.my.entity.ConfigHideModuleEntity;
import com.belnelin.common_dear.bean.AccountEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.BindPhoneEntity;
import com.belnelin.common_dear.bean.ConfigEntity;
import com.belnelin.common_dear.bean.LanternHasEntity;
import com.belnelin.common_dear.bean.MyConfigEntity;
import com.belnelin.common_dear.bean.UserEntity;
import com.belnelin.common_dear.bean.VersionEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonApi {
    // 版本更新
    @GET("config/getVersion")
    Observable<BaseResponse<List<VersionEntity>>> getVersion();

    // 用户信息
    @GET("user/getUserInfo")
    Observable<BaseResponse<UserEntity>> getUserInfo();

    // 账户余额
    @GET("account/getAccountPrize")
    Observable<BaseResponse<AccountEntity>> getAccountPrize();

    // 提现滚动消息
    @GET("account/getWithdrawRoll")
    Observable<BaseResponse<List<CashBannerEntity>>> getWithdrawRoll();

    // 模块隐藏配置
    @GET("config/getSdkAndCplIsShow")
    Observable<BaseResponse<ConfigHideModuleEntity>> getSdkAndCplIsShow();

    // 是否有灯笼活动
    @GET("lantern/hasLantern")
    Observable<BaseResponse<LanternHasEntity>> hasLantern();

    // 查看福利配置状态
    @FormUrlEncoded
    @POST("config/welfareConfigStatus")
    Observable<BaseResponse<MyConfigEntity>> getBubbleShanhuData(@Field("configId") int configId);

    // 获取短信验证码
    @FormUrlEncoded
    @POST("user/getPhoneCode")
    Observable<BaseResponse<BaseEntity>> getPhoneCode(@Field("phone") String phone);

    // 绑定手机号
    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<BaseResponse<BaseEntity>> bindPhone(@Field("phone") String phone,
                                                   @Field("code") String code);

    // 闪验绑定手机号
    @FormUrlEncoded
    @POST("user/shanyanBindPhone")
    Observable<BaseResponse<BaseEntity>> shanyanBindPhone(@Field("token") String token);

    // 实名认证
    @FormUrlEncoded
    @POST("user/submitIdCard")
    Observable<BaseResponse<BaseEntity>> submitIdCard(@Field("realName") String realName,
                                                      @Field("idCard") String idCard);

    // 按key获取配置，keys以逗号分隔
    @FormUrlEncoded
    @POST("config/getConfigByKeys")
    Observable<BaseResponse<List<ConfigEntity>>> getConfigByKeys(@Field("keys") String keys);

    // 提交设备信息
    @FormUrlEncoded
    @POST("user/setDevice")
    Observable<BaseResponse<BaseEntity>> setDevice(@FieldMap Map<String, String> device);

    // 是否需要绑定手机号
    @FormUrlEncoded
    @POST("user/hasBindPhone")
    Observable<BaseResponse<BindPhoneEntity>> hasBindPhone(@FieldMap Map<String, String> device);

    // 绑定支付宝账号
    @FormUrlEncoded
    @POST("user/alipay/bind")
    Observable<BaseResponse<BaseEntity>> bindAlipay(@Field("payId") String payId,
                                                    @Field("realName") String realName);
}
