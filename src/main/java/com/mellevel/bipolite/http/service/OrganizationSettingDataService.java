/*
 * Declares the Retrofit endpoints for organization settings: one settings read and three
 * resources, rank, laborcontractparties and costcenter. All three share one layout. The collection
 * path takes GET with a coOrgId query for the list, POST to create and PUT to update, and the path
 * with an id takes GET for detail and DELETE with coOrgId. Each call returns an RxJava 1
 * Observable of BaseResponse.
 */
package com.mellevel.bipolite.http.service;

import com.mellevel.bipolite.entity.organization_setting.OrganizationSettingEntity;
import com.mellevel.bipolite.entity.organization_setting.RankListEntity;
import com.mellevel.data.common.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrganizationSettingDataService {
    /**
     * The parameter named cooId is sent under the key coOrgId, as in every other list and delete
     * call here.
     */
    @GET("dukang-employee/employees/organization/infomation/setting")
    Observable<BaseResponse<OrganizationSettingEntity>> getOrganizationSetting(@Query("coOrgId") String cooId);

    @GET("dukang-employee/rank")
    Observable<BaseResponse<List<RankListEntity>>> getRankList(@Query("coOrgId") String cooId);

    @POST("dukang-employee/rank")
    Observable<BaseResponse> postAddRank(@Body RequestBody bodyRequest);

    /**
     * Uses the same path as postAddRank; only the HTTP method differs.
     */
    @PUT("dukang-employee/rank")
    Observable<BaseResponse> putAddRank(@Body RequestBody bodyRequest);

    @DELETE("dukang-employee/rank/{rankId}")
    Observable<BaseResponse> deleteRank(@Path("rankId") String rankId, @Query("coOrgId") String cooId);

    /**
     * Detail reads take only the id in the path, without the coOrgId query that the deletes add.
     */
    @GET("dukang-employee/rank/{rankId}")
    Observable<BaseResponse<RankListEntity>> getRankDetail(@Path("rankId") String rankId);

    @GET("dukang-employee/laborcontractparties")
    Observable<BaseResponse<List<RankListEntity>>> getLaborList(@Query("coOrgId") String cooId);

    @POST("dukang-employee/laborcontractparties")
    Observable<BaseResponse> postAddLabor(@Body RequestBody bodyRequest);

    @PUT("dukang-employee/laborcontractparties")
    Observable<BaseResponse> putAddLabor(@Body RequestBody bodyRequest);

    @DELETE("dukang-employee/laborcontractparties/{laborContractPartiesId}")
    Observable<BaseResponse> deleteLabor(@Path("laborContractPartiesId") String laborContractPartiesId, @Query("coOrgId") String cooId);

    @GET("dukang-employee/laborcontractparties/{laborContractPartiesId}")
    Observable<BaseResponse<RankListEntity>> getLaborDetail(@Path("laborContractPartiesId") String laborContractPartiesId);

    @GET("dukang-employee/costcenter")
    Observable<BaseResponse<List<RankListEntity>>> getCostList(@Query("coOrgId") String cooId);

    @POST("dukang-employee/costcenter")
    Observable<BaseResponse> postAddCost(@Body RequestBody bodyRequest);

    @PUT("dukang-employee/costcenter")
    Observable<BaseResponse> putAddCost(@Body RequestBody bodyRequest);

    @DELETE("dukang-employee/costcenter/{costCenterId}")
    Observable<BaseResponse> deleteCost(@Path("costCenterId") String costCenterId, @Query("coOrgId") String cooId);

    @GET("dukang-employee/costcenter/{costCenterId}")
    Observable<BaseResponse<RankListEntity>> getCostDetail(@Path("costCenterId") String costCenterId);
}
