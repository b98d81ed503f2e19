package app.answer.http;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.module_answer.AnswerDataDetailEntity;
import com.landario.module_answer.AnswerSubmitDataEntity;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 答题请求API
 * 
 */
public interface AnswerApi {

    /**
     * 答题-random
     */
    @GET("answer/getAnswerRandom")
    Observable<BaseResponse<AnswerDataDetailEntity>> getRandomAnswer();

    /**
     * 答题提交
     */
    @POST("answer/submitAnswer")
    @FormUrlEncoded
    Observable<BaseResponse<AnswerSubmitDataEntity>> submitAnswer(
            @Field("questionId") int questionId,
            @Field("answerIndex") int answerIndex);

    /**
     * 答题翻倍领取
     */
    @POST("answer/goldFanbei")
    @FormUrlEncoded
    Observable<BaseResponse<Float>> requestDoubleGold(@Field("questionId") int questionId);
}
