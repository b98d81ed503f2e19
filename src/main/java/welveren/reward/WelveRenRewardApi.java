/*
 * Declares one form-encoded POST that submits a game reward along with a sign value, the game's id
 * and name, a comment and a score. WelveRenRewardRepository has RetrofitUtil build the
 * implementation, and no request is sent until the returned Observable is subscribed.
 */
package welveren.reward;

import com.cyrilia.module_nanfeng.GetRewardSuccessEntity;
import com.landario.common_conmon.commomn_http.entity.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WelveRenRewardApi {

    @FormUrlEncoded
    @POST("user/nfWelveRen/reward")
    Observable<BaseResponse<GetRewardSuccessEntity>> submitReward(@Field("reward") long reward,
                                                           @Field("nfSign") String nfSign,
                                                           @Field("gameId") long gameId,
                                                           @Field("gameName") String gameName,
                                                           @Field("comment") String comment,
                                                           @Field("score") long score
    );

}
