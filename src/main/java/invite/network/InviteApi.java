/*
 * Declares the Retrofit endpoints for hongbao lists and opening, the recom summary, share posters,
 * recom user data and the income list. Each call returns an Observable of a BaseResponse wrapper,
 * and no request is sent until something subscribes. POST methods marked FormUrlEncoded send their
 * @Field values as form body parameters, while the GET methods take no parameters.
 * InviteRepository creates the implementation and subscribes to these observables.
 */
package invite.network;

import com.landario.common_conmon.commomn_http.entity.BaseResponse;
import com.landario.module_invite.InviteRecomEntity;
import com.landario.module_invite.ShareContentEntity;
import com.landario.module_invite.discipledetail.totaldisciple.TotalDiscipleOutEntity;
import com.landario.module_invite.discipledetail.totalreward.TotalRewardEntity;
import com.belnelin.common_dear.bean.BaseEntity;
import com.belnelin.common_dear.bean.HongbaoEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface InviteApi {
    /**
     * Paging values go out as strings named pageNum and pageSize here, unlike the int pageIndex
     * and pageSize that the recom and income calls use.
     */
    @FormUrlEncoded
    @POST("user/hongbao/get")
    Observable<BaseResponse<List<HongbaoEntity>>> getHongbaoList(@Field("pageNum") String pageNum,
                                                         @Field("pageSize") String pageSize);

    @GET("user/recom/sum")
    Observable<BaseResponse<InviteRecomEntity>> getRecomSummary();

    @FormUrlEncoded
    @POST("user/recom/getQRCodePoster")
    Observable<BaseResponse<List<ShareContentEntity>>> getQrCodePoster(@Field("shareFor") int shareFor);

    @FormUrlEncoded
    @POST("user/recom/getUserRecomData")
    Observable<BaseResponse<TotalDiscipleOutEntity>> getUserRecomData(@Field("pageIndex") int pageIndex,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("sonUserId") String sonUserId);

    @FormUrlEncoded
    @POST("user/recom/incomList")
    Observable<BaseResponse<List<TotalRewardEntity>>> getIncomeList(@Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize);

    /**
     * Uses the same path as openAllHongbaoByType; the two differ by HTTP method, by the dataType
     * form field and by the response type.
     */
    @GET("user/hongbao/openAll")
    Observable<BaseResponse<HongbaoEntity>> openAllHongbao();

    @FormUrlEncoded
    @POST("user/hongbao/openAll")
    Observable<BaseResponse<BaseEntity>> openAllHongbaoByType(@Field("dataType") String dataType);

    @FormUrlEncoded
    @POST("user/hongbao/openOne")
    Observable<BaseResponse<BaseEntity>> openHongbao(@Field("hongbaoId") String hongbaoId);

    @FormUrlEncoded
    @POST("user/recom/confirmOrCancelSonUser")
    Observable<BaseResponse<BaseEntity>> confirmOrCancelSonUser(@Field("sonUserId") int sonUserId,
                                                     @Field("currentConfirmFlag") int currentConfirmFlag);

}
