package app.video.api;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.dravibex.ksvideo.entity.VideoEntity;

import k.a.h0.b.o_2;

import retrofit2.http.GET;

/**
 * Paths are relative to the base URL of the Retrofit instance creating this service. Every call
 * returns o_2 wrapping a BaseResponse.
 */
public interface VideoApi {

    // 金币翻倍
    @GET("video/goldFanbei")
    o_2<BaseResponse<Integer>> getGoldFanbei();

    // 用户视频奖励
    @GET("video/getUserVideoReward")
    o_2<BaseResponse<Integer>> getUserVideoReward();

    // 用户视频状态
    @GET("video/getUserVideoStatus")
    o_2<BaseResponse<VideoEntity>> getUserVideoStatus();

}
