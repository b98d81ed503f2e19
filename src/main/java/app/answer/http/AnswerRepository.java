/*
 * Wraps the Retrofit answer API in a lazily created shared instance and hands each request to
 * RxJavaUtil together with the caller's observer. Callers get a random question, the result of a
 * submitted answer or a doubled gold amount through that observer's callbacks rather than as a
 * return value. Each method only builds the call and passes it on.
 */
package app.answer.http;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.common_conmon.commomn_http.observer.BaseObserver;
import com.landario.common_conmon.commomn_http.util.RetrofitUtil;
import com.landario.common_conmon.commomn_http.util.RxJavaUtil;
import com.landario.module_answer.AnswerDataDetailEntity;
import com.landario.module_answer.AnswerSubmitDataEntity;

import io.reactivex.rxjava3.core.Observable;

/**
 * 答题接口请求
 * 
 */
public class AnswerRepository {

    public final AnswerApi mApi;

    public static AnswerRepository instance;

    /**
     * 单例模式
     */
    public static AnswerRepository getInstance() {
        // The check and the creation share one lock, so concurrent first calls build only one
        // instance.
        synchronized (AnswerRepository.class) {
            if (instance == null) {
                instance = new AnswerRepository();
            }
        }

        return instance;
    }

    public AnswerRepository() {
        // The Retrofit service is created once per repository and reused for every request below.
        mApi = RetrofitUtil.getInstance().createService(AnswerApi.class);
    }

    /**
     * 答题-random
     */
    public void loadRandomAnswer(BaseObserver<AnswerDataDetailEntity> observer) {
        Observable<BaseResponse<AnswerDataDetailEntity>> o = mApi.getRandomAnswer();
        RxJavaUtil.getInstance().toSubscribe(o, observer); // 网络请求
    }

    /**
     * 答题提交
     */
    public void submitAnswer(int id, int index, BaseObserver<AnswerSubmitDataEntity> observer) {
        // id and index go out as the form fields questionId and answerIndex.
        Observable<BaseResponse<AnswerSubmitDataEntity>> o = mApi.submitAnswer(id, index);
        RxJavaUtil.getInstance().toSubscribe(o, observer); // 网络请求
    }

    /**
     * 答题翻倍领取
     */
    public void requestDoubleGold(int questionId, BaseObserver<Float> observer) {
        // questionId is the only field sent, and the doubled amount comes back to the observer as
        // a Float.
        Observable<BaseResponse<Float>> o = mApi.requestDoubleGold(questionId);
        RxJavaUtil.getInstance().toSubscribe(o, observer); // 网络请求
    }
}
