package com.mellevel.bipolite.http.service

import com.mellevel.bipolite.kotlin.bean.CommissionCycleEntity
import com.mellevel.bipolite.kotlin.bean.CommissionCycleNewEntity
import com.mellevel.bipolite.kotlin.bean.CommissionDetailEntity
import com.mellevel.bipolite.kotlin.bean.CommissionListEntity
import com.mellevel.bipolite.kotlin.bean.CommissionOrgEntity
import com.mellevel.bipolite.kotlin.bean.CommissionOrganizationEntity
import com.mellevel.bipolite.kotlin.bean.PerformanceDetailItemEntity
import com.mellevel.bipolite.kotlin.bean.PositionListEntity
import com.mellevel.bipolite.kotlin.bean.RankEntity
import com.mellevel.bipolite.kotlin.bean.RankKpiEntity
import com.mellevel.data.common.BaseResponse
import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * @Description:   佣金数据model
 */

interface CommissionDataService {
    /***
     *  获取工资月份
     */
    @GET("dukang-commission/employeeCommission/years")
    fun getCommissionCycleList(@Query("coOrgId") coOrgId: String): Observable<BaseResponse<List<String>>>

    /***
     *  获取当前月的佣金数据
     */
    @GET("dukang-commission/employeeCommissions")
    fun getCommissionResultList(@Query("year") year: Int,
                                @Query("coOrgId") coOrgId: String,
                                @Query("employeeId") employeeId: String): Observable<BaseResponse<CommissionListEntity>>

    /***
     *  获取佣金周期(头部选择)
     */
    @GET("dukang-commission/employee/commissionCycleDetail/list/new")
    fun getCommissionCycleDetailListNew(@Query("coOrgId") coOrgId: String): Observable<BaseResponse<List<CommissionCycleNewEntity>>>

    /***
     *  获取佣金周期
     */

    @GET("dukang-commission/employee/commissionCycleDetail/list")
    fun getCommissionCycleDetailList(@Query("coOrgId") coOrgId: String,
                                     @Query("employeeId") employeeId: String,
                                     @Query("commissionOrgId") commissionOrgId: String): Observable<BaseResponse<List<CommissionCycleEntity>>>

    /***
     *  获取当前月的佣结果
     */
    @GET("dukang-commission/employeeCommission/detail")
    fun getCommissionResultDetail(@Query("coOrgId") coOrgId: String,
                                  @Query("employeeId") employeeId: String,
                                  @Query("cycleDetailId") cycleDetailId: String)
            : Observable<BaseResponse<List<CommissionDetailEntity>>>

    /***
     *  获取佣金路线
     */
    @GET("dukang-commission/route")
    fun getCommissionOrganizationRoute(
            @Query("coOrgId") coOrgId: String,
            @Query("commissionOrgnizationId") commissionOrgnizationId: String)
            : Observable<BaseResponse<List<CommissionOrganizationItemEntity>>>

    /***
     *  获取佣金组织
     */
    @POST("dukang-commission/commission_orgnizations")
    fun postCommissionOrganizationList(@Body requestBody: RequestBody,
                                @Query("offset") offset: Int,
                                @Query("limit") limit: Int
    ): Observable<BaseResponse<CommissionOrganizationEntity>>

    /***
     *  获取佣金组织(new)
     */

    @GET("dukang-commission/employee/commissionOrganization/list/new")
    fun getCommissionOrganizationListNew(
            @Query("employeeId") coOrgId: String,
            @Query("cycleDetailId") cycleDetailId: String
    ): Observable<BaseResponse<List<CommissionOrgEntity>>>

    /***
     *  获取佣金组织
     */

    @GET("dukang-commission/employee/commissionOrganization/list")
    fun getCommissionOrganizationList(@Query("employeeId") coOrgId: String
    ): Observable<BaseResponse<List<CommissionOrgEntity>>>

    /***
     *  获取职位列表
     */

    @POST("dukang-employee/positions")
    fun getPositionList(@Body requestBody: RequestBody, @Query("offset") offset: Int,
                        @Query("limit") limit: Int): Observable<BaseResponse<PositionListEntity>>


    /***
     *  获取职位详情
     */
    @GET("dukang-employee/position/{positionId}")
    fun getPositionDetail(@Path("positionId") positionId: String): Observable<BaseResponse<EmployeeOrganizationInfoEntity.PositionDetailEntity>>

    /***
     *  添加职位
     */

    @POST("dukang-employee/position")
    fun postAddPosition(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>


    /***
     *  修改职位
     */

    @PUT("dukang-employee/position/{positionId}")
    fun putEditPosition(@Path("positionId") positionId: String, @Body requestBody: RequestBody): Observable<BaseResponse<Any>>


    /***
     *  删除职位
     */

    @DELETE("dukang-employee/position/{positionId}")
    fun deletePosition(@Path("positionId") positionId: String): Observable<BaseResponse<Any>>
    /***
     *  获取龙虎榜
     */

    @POST("dukang-commission/employee/rank")
    fun postRankList(@Body requestBody: RequestBody
    ): Observable<BaseResponse<RankEntity>>
    /***
     *  判断是显示离职员工佣金明细
     */

    @GET("/dukang-coc/commission/showStatus")
    fun getCommissionShowStatus(@Query("coOrgId") coOrgId: String,
                                @Query("type") type: String
    ): Observable<BaseResponse<String>>

    /**
     * 个人作业佣金明细（不包括干预）
     */
    @GET("dukang-commission/employee/commissionAchievement/list")
    fun getCommissionAchievementList(@Query("employeeId") employeeId: String,
                                     @Query("cycleDetailId") cycleDetailId: String,
                                     @Query("commissionOrgId") commissionOrgId: String
    ): Observable<BaseResponse<List<PerformanceDetailItemEntity>>>


    /**
     * 个人作业佣金明细 详情
     */
    @GET("dukang-commission/employee/commissionAchievement")
    fun getCommissionAchievementDetail(@Query("commissionResultId") commissionResultId: String
    ): Observable<BaseResponse<PerformanceDetailItemEntity>>
    /***
     *  获取龙虎榜选择条件
     */

    @GET("dukang-commission/employee/rank/kpiList")
    fun getKpiList(@Query("employeeId") employeeId: String,
                   @Query("commissionOrgId") commissionOrgId: String
    ): Observable<BaseResponse<List<RankKpiEntity>>>


}
