/*
 * Retrofit declarations for three GET endpoints on the video service, each returning an RxJava
 * Observable of a BaseResponse; two carry an Integer, one a VideoEntity.
 */
package app.video.api;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.cyrilia.module_video.video.VideoEntity;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

public interface VideoApi {

    // 金币翻倍
    @GET("video/goldFanbei")
    Observable<BaseResponse<Integer>> getGoldFanbei();

    // 用户视频奖励
    @GET("video/getUserVideoReward")
    Observable<BaseResponse<Integer>> getUserVideoReward();

    // 用户视频状态
    @GET("video/getUserVideoStatus")
    Observable<BaseResponse<VideoEntity>> getUserVideoStatus();

}
