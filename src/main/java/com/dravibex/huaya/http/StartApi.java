package com.dravibex.huaya.http;

import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.ConfigEntity;
import com.dravibex.huaya.entity.SexListEntity;
import com.dravibex.huaya.entity.TabsHideEntity;
import com.landario.common_conmon.commomn_http.entity.BaseResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Requests of the start path: the configuration list, the tabs hide flag, the profile options and
 * the profile submit.
 */
public interface StartApi {
    // 获取配置列表
    @GET("config/getConfigList")
    Observable<BaseResponse<List<ConfigEntity>>> getConfigList();

    // 获取tabs隐藏标识
    @GET("config/getTabsHide")
    Observable<BaseResponse<TabsHideEntity>> getTabsHide();

    // 获取性别、年龄、职业选项
    @GET("user/getSexList")
    Observable<BaseResponse<SexListEntity>> getSexList();

    // 提交性别、年龄、职业
    @FormUrlEncoded
    @POST("user/submitSex")
    Observable<BaseResponse<BaseEntity>> submitSex(@Field("sex") int sex, @Field("age") int age,
                                                   @Field("job") int job, @Field("token") String token);
}
